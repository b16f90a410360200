/*
 * Emits the held machine list once, wrapped as a success, into the collector that calls fetch.
 */
package ui.mine

import app.network.Result
import com.renberia.report.data.bean.Machine
import kotlinx.coroutines.flow.FlowCollector

class MachineListFetcher(
    private val machines: List<Machine>
) {
    suspend fun FlowCollector<Result<List<Machine>>>.fetch() {
        emit(Result.Success(machines))
    }
}
