/*
 * Forwards a worker-list flow to its collector, storing each successful list in the view model's
 * workers before passing it on; other results go through untouched.
 */
package ui.mine

import app.network.Result
import com.renberia.module.mes.common.data.bean.Worker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

class WorkerListFlow(
    private val flow: Flow<Result<List<Worker>>>,
    private val viewModel: MineViewModel
) : Flow<Result<List<Worker>>> {

    override suspend fun collect(collector: FlowCollector<Result<List<Worker>>>) {
        flow.onEach {
            if (it is Result.Success) {
                viewModel.workers = it.data
            }
        }.collect(collector)
    }
}
