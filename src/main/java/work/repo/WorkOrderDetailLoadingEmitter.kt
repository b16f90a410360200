/*
 * Emits the Loading result once on each collection, with no network call and no stored state.
 */
package work.repo

import app.network.Result
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import kotlinx.coroutines.flow.FlowCollector

/** 发射 [Result.Loading]。 */
private class WorkOrderDetailLoadingEmitter {
    suspend fun collect(collector: FlowCollector<Result<WorkOrderInfo>>) {
        collector.emit(Result.Loading)
    }
}
