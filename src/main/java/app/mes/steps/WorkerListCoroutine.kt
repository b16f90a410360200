package app.mes.steps

import factory.repository.FactoryRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

suspend fun BaseCommonViewModel.getWorkerList() {
    // An upstream error goes to handleError and ends the flow, so collect returns instead of
    // throwing.
    val workerListFlow = FactoryRepository.getWorkerList().catch {e ->handleError(e)}
    
    workerListFlow.collect(WorkerListCollector(this))
}
class WorkerListCollector(
    private val viewModel: BaseCommonViewModel
) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        viewModel.stateHolder.store.emit { st ->
            val newChoices = buildMap {
                putAll(st.choosable)
                put(BaseCommonFragment.Choosable.WORKER, value)
            }
            st.copy(choosable = newChoices)
        }
    }
}
