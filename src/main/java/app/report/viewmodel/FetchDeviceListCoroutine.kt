/*
 * Collects the repository's device-list flow into the report view model. On each success it
 * replaces the shared devices list and preselects the first device in the view state. Loading and
 * failure results are ignored.
 */
package app.report.viewmodel

import app.network.Result
import com.renberia.module.mes.common.data.bean.DeviceInfo
import factory.repository.FactoryRepository
import kotlinx.coroutines.flow.FlowCollector

internal class FetchDeviceListCoroutine(private val viewModel: ReportViewModel) {
    suspend fun run() {
        FactoryRepository.getDeviceListFlow().collect(DeviceListCollector(viewModel))
    }

    internal class DeviceListCollector(private val viewModel: ReportViewModel) :
        FlowCollector<Result<List<DeviceInfo>>> {
        override suspend fun emit(value: Result<List<DeviceInfo>>) {
            when (value) {
                is Result.Success -> {
                    viewModel.devices.clear()
                    viewModel.devices.addAll(value.data)
                    // getOrNull(0) sets the device to null for an empty list instead of throwing,
                    // and a null view state stays null.
                    viewModel.mutableViewState.value = viewModel.mutableViewState.value?.copy(device = value.data.getOrNull(0))
                }
                else -> {}
            }
        }
    }
}
