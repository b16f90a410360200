/*
 * Loads the device list into the view model's state: getDeviceList collects the repository's
 * device flow with a DeviceListCollector, which stores each successful result and shows failures
 * as a toast.
 */
package app.mes.steps

import app.errors.showToast
import app.network.Result
import com.renberia.module.mes.common.data.bean.DeviceInfo
import factory.repository.FactoryRepository
import kotlinx.coroutines.flow.FlowCollector

suspend fun BaseCommonViewModel.getDeviceList() {
    val deviceListFlow = FactoryRepository.getDeviceListFlow()
    // Suspends until the repository flow completes; each later success replaces the stored list.
    deviceListFlow.collect(DeviceListCollector(this))
}
class DeviceListCollector(
    private val viewModel: BaseCommonViewModel
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        if (value is Result.Success) {
            viewModel.stateHolder.store.updateState { st ->
                @Suppress("UNCHECKED_CAST")
                st.copy(deviceList = value.data as List<DeviceInfo>)
            }
        } else if (value is Result.Failure) {
            // A failure leaves the stored list unchanged, and any other result type is ignored.
            value.exception.showToast()
        }
    }
}
