/*
 * Forwards a machine-list flow to its collector, storing each successful list in the view model's
 * machines before passing it on; other results go through untouched.
 */
package ui.mine

import app.network.Result
import com.renberia.report.data.bean.Machine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

class MachineListFlow(
    private val flow: Flow<Result<List<Machine>>>,
    private val viewModel: MineViewModel
) : Flow<Result<List<Machine>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<Machine>>>) {
        flow.onEach {
            if (it is Result.Success) {
                viewModel.machines = it.data
            }
        }.collect(collector)
    }
}
