/*
 * Wraps an upstream stream of work-order results so that collecting it runs the upstream through a
 * filtering collector. Only successful results whose three detail lists are all present reach
 * downstream, and no value is changed.
 */
package work.repo

import app.network.Result
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 过滤上游工单结果的流。 */
private class FilteredWorkOrderFlow(
    private val upstream: Flow<Result<WorkOrderInfo>>,
) : Flow<Result<WorkOrderInfo>> {
    override suspend fun collect(collector: FlowCollector<Result<WorkOrderInfo>>) {
        upstream.collect(FilteredWorkOrderCollector(collector))
    }

    /** 仅当 [Result.Success] 且 cadImages / outGoodsHistory / reportList 均非空时才向外发射。 */
    private class FilteredWorkOrderCollector(
        private val collector: FlowCollector<Result<WorkOrderInfo>>,
    ) : FlowCollector<Result<WorkOrderInfo>> {
        override suspend fun emit(value: Result<WorkOrderInfo>) {
            // Loading and failure values fall through this check and are dropped, so downstream
            // sees only successes.
            if (value is Result.Success) {
                val data = value.data
                if (data.cadImages != null &&
                    data.outGoodsHistory != null &&
                    data.reportList != null
                ) {
                    collector.emit(value)
                }
            }
        }
    }
}
