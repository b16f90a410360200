package app.mes.steps

import app.network.Result
import factory.repository.FactoryRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends for as long as the repository flow keeps emitting.
 */
suspend fun BaseCommonViewModel.getDeviceList() {
    val deviceListFlow = FactoryRepository.getDeviceListFlow()
    deviceListFlow.collect(DeviceListCollector(this))
}
class DeviceListCollector(
    private val viewModel: BaseCommonViewModel
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        // Only Success and Failure are handled. Any other result leaves the state unchanged.
        if (value is Result.Success) {
            viewModel.stateHolder.store.emit { st ->
                val data = value.data as FactoryDeviceBean
                // Existing choices are copied first so that only the DEVICE entry is replaced. A
                // null result stores an empty list.
                val newChoices = buildMap {
                    putAll(st.choosable)
                    put(BaseCommonFragment.Choosable.DEVICE, data.result ?: emptyList<Map<String, Any>>())
                }
                st.copy(choosable = newChoices)
            }
        } else if (value is Result.Failure) {
            handleError(value.exception)
        }
    }
}
