/*
 * Emits the held step list once, wrapped as a success, into the collector that calls fetch.
 */
package ui.mine

import app.network.Result
import com.renberia.module.mes.common.data.bean.Step
import kotlinx.coroutines.flow.FlowCollector

class StepListFetcher(
    private val steps: List<Step>
) {
    suspend fun FlowCollector<Result<List<Step>>>.fetch() {
        emit(Result.Success(steps))
    }
}
