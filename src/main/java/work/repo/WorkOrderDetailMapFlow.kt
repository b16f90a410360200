/*
 * Maps each upstream array of combined responses to a successful work-order result. Slot 0
 * supplies the work order, and slots 1, 2 and 3 fill its CAD images, report list and out-goods
 * history in that order.
 */
package work.repo

import app.network.Result
import com.renberia.module.mes.work.data.bean.CadImage
import com.renberia.module.mes.work.data.bean.OutGoodsInfo
import com.renberia.module.mes.work.data.bean.ReportWorkInfo
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 将组合后的数组映射为工单详情结果的流。 */
class WorkOrderDetailMapFlow(
    private val upstream: Flow<Array<Any?>>,
) : Flow<Result<WorkOrderInfo>> {
    override suspend fun collect(collector: FlowCollector<Result<WorkOrderInfo>>) {
        upstream.collect(WorkOrderDetailMapCollector(collector))
    }

    /** 将并行接口结果组装为 [WorkOrderInfo] 并发射 [Result.Success]。 */
    private class WorkOrderDetailMapCollector(
        private val collector: FlowCollector<Result<WorkOrderInfo>>,
    ) : FlowCollector<Array<Any?>> {
        override suspend fun emit(value: Array<Any?>) {
            // This cast throws unless slot 0 is a WorkOrderInfo. The same object is then mutated
            // and emitted.
            val info = value[0] as WorkOrderInfo
            // A safe cast stores null when the slot is null or is not a List.
            info.cadImages = value[1] as? List<CadImage>
            info.reportList = value[2] as? List<ReportWorkInfo>
            info.outGoodsHistory = value[3] as? List<OutGoodsInfo>
            collector.emit(Result.Success(info))
        }
    }
}
