/*
 * Holds a throwable and, when collected, emits exactly one Failure wrapping it, so downstream
 * receives the error as data.
 */
package work.repo

import app.network.Result
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import kotlinx.coroutines.flow.FlowCollector

/** 根据异常发射 [Result.Failure]。 */
private class WorkOrderDetailErrorEmitter(
    private val cause: Throwable,
) {
    suspend fun collect(collector: FlowCollector<Result<WorkOrderInfo>>) {
        collector.emit(Result.Failure(cause))
    }
}
