/*
 * Emits the held worker list once, wrapped as a success, into the collector that calls fetch.
 */
package ui.mine

import app.network.Result
import com.renberia.module.mes.common.data.bean.Worker
import kotlinx.coroutines.flow.FlowCollector

class WorkerListFetcher(
    private val workers: List<Worker>
) {
    suspend fun FlowCollector<Result<List<Worker>>>.fetch() {
        emit(Result.Success(workers))
    }
}
