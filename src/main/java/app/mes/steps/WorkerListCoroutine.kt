/*
 * Stores the repository's worker list in the view model's state, unwrapping each emission into a
 * list first.
 */
package app.mes.steps

import app.common.unwrapList
import app.errors.showToast
import com.renberia.module.mes.common.data.bean.Worker
import factory.repository.FactoryRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

suspend fun BaseCommonViewModel.getWorkerList() {
    // catch sees only upstream errors, from the repository or unwrapList. It shows a toast and
    // ends the flow, and the stored list stays unchanged.
    val workerListFlow = FactoryRepository.getWorkerList().map { it.unwrapList() }.catch {e -> e.showToast()}
    
    workerListFlow.collect(WorkerListCollector(this))
}
class WorkerListCollector(
    private val viewModel: BaseCommonViewModel
) : FlowCollector<List<Worker>> {
    override suspend fun emit(value: List<Worker>) {
        viewModel.stateHolder.store.updateState { st ->
            st.copy(workerList = value)
        }
    }
}
