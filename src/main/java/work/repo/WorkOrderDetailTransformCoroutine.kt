/*
 * Adapts an upstream stream of plain work orders into result values. Collecting it collects the
 * upstream and wraps each emitted work order in Success, one for one.
 */
package work.repo

import app.network.Result
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 将上游 [WorkOrderInfo] 包装为 [Result.Success] 并向下游发射。 */
private class WorkOrderDetailTransformCoroutine(
    private val upstream: Flow<WorkOrderInfo>,
) {
    suspend fun collect(collector: FlowCollector<Result<WorkOrderInfo>>) {
        upstream.collect(TransformCollector(collector))
    }

    /** 对单个 [WorkOrderInfo] 值发射 [Result.Success]。 */
    private class TransformCollector(
        private val collector: FlowCollector<Result<WorkOrderInfo>>,
    ) : FlowCollector<WorkOrderInfo> {
        /**
         * Nothing is filtered here, and an exception thrown upstream propagates out of collect.
         */
        override suspend fun emit(value: WorkOrderInfo) {
            collector.emit(Result.Success(value))
        }
    }
}
