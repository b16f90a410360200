/*
 * When collected, emits one Failure that wraps the stored throwable, so the error reaches
 * downstream as a result value.
 */
package work.repo

import app.network.Result
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import kotlinx.coroutines.flow.FlowCollector

/** 捕获异常并发射 [Result.Failure]。 */
private class WorkOrderDetailCatchHandler(
    private val cause: Throwable,
) {
    suspend fun collect(collector: FlowCollector<Result<WorkOrderInfo>>) {
        collector.emit(Result.Failure(cause))
    }
}
