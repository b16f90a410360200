/*
 * Holds a production-start screen's selections and scans them in from barcodes. On construction it
 * collects three repository flows that fill the device list, the step list and the worker list,
 * and on each success it preselects the first device and the first step. searchBarCode wraps the
 * repository's barcode lookup and, for each successful result, updates the work order, step,
 * device or worker state according to the result's kind. A scan whose id matches nothing held
 * locally becomes a Failure with code -1000.
 */
package app.report.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.intersectSteps
import app.network.ApiException
import app.network.Result
import com.renberia.module.mes.common.data.bean.DeviceInfo
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.common.data.bean.Worker
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import factory.repository.FactoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.renberia.report.data.bean.BarCodeResult
import work.repo.WorkRepository

class StartWorkViewModel : ViewModel() {

    /**
     * Full step list, replaced on each successful emission; step scans search it and scanned work
     * orders are filtered against it.
     */
    val allSteps: ArrayList<Step> = ArrayList()
    /**
     * Stays null until a scanned work order shares at least one step with allSteps.
     */
    var filteredSteps: List<Step>? = null

    @JvmField
    val selectedStep: MutableLiveData<Step> = MutableLiveData()
    val selectedStepLive: LiveData<Step> = selectedStep

    @JvmField
    var devices: ArrayList<DeviceInfo> = ArrayList()
    @JvmField
    val deviceData = MutableLiveData<DeviceInfo>()
    val deviceLive: LiveData<DeviceInfo> = deviceData

    private val workersData = MutableLiveData<List<Worker>>()
    val workersLive: LiveData<List<Worker>> = workersData

    @JvmField
    val workOrderData = MutableLiveData<WorkOrderInfo>()
    val workOrderLive: LiveData<WorkOrderInfo> = workOrderData

    init {
        // Each collector runs until viewModelScope is cancelled; non-Success emissions are
        // ignored, so the previous lists stay in place.
        viewModelScope.launch {
            FactoryRepository.getDeviceListFlow().collect {
                if (it is Result.Success) {
                    devices.clear()
                    devices.addAll(it.data)

                    // An empty device list leaves the current selection unchanged.
                    it.data.elementAtOrNull(0)?.let { info ->
                        deviceData.value = info
                    }
                }
            }
        }
        viewModelScope.launch {
            FactoryRepository.getStepListFlow().collect {
                if (it is Result.Success) {
                    allSteps.clear()
                    allSteps.addAll(it.data)

                    // Every successful emission resets the selection to the first step, overriding
                    // any step chosen earlier.
                    it.data.elementAtOrNull(0)?.let { step ->
                        selectedStep.value = step
                    }
                }
            }
        }
        viewModelScope.launch {
            FactoryRepository.getWorkerListFlow().collect {
                if (it is Result.Success) {
                    workersData.value = it.data
                }
            }
        }
    }

    /**
     * The returned flow is cold, so no state changes until it is collected; because LiveData.value
     * is set inside map, collection has to happen on the main thread.
     */
    suspend fun searchBarCode(barCode: String): Flow<Result<BarCodeResult>> {
        return WorkRepository.searchBarCode(barCode).map {
            if (it is Result.Success) {
                when (val scanResult = it.data) {
                    is BarCodeResult.WorkOrderResult -> {
                        // Keep only the work order's steps that are also known locally
                        val commonSteps = if (allSteps.isEmpty()) {
                            scanResult.data.steps
                        } else {
                            // If steps have not loaded yet, the order's steps are used unfiltered;
                            // an order with no steps yields null and leaves filteredSteps
                            // unchanged.
                            if (!scanResult.data.steps.isNullOrEmpty()) {
                                scanResult.data.steps
                                    ?.intersectSteps(allSteps) { step, other -> step.stepId() == other.stepId() }
                            } else {
                                null
                            }
                        }
                        if (!commonSteps.isNullOrEmpty()) {
                            filteredSteps = commonSteps
                            // For example, with step B selected and common steps [A, C], the
                            // selection moves to A; if B were among them, it would stay.
                            if (commonSteps.none { item -> item.stepId() == selectedStepLive.value?.stepId() }) {
                                selectedStep.value = commonSteps[0]
                            }
                        }
                        // The raw scanned text is copied onto the order before observers see it.
                        scanResult.data.scanText = scanResult.text
                        workOrderData.value = scanResult.data
                    }
                    is BarCodeResult.StepResult -> {
                        // Step ids are compared directly, while device and worker ids are
                        // converted with toString before being matched against the scanned id.
                        allSteps.find { item -> item.stepId() == scanResult.id }?.let { item ->
                            selectedStep.value = item
                        } ?: return@map Result.Failure(
                            ApiException(-1000, "未找到对应工艺")
                        )
                    }
                    is BarCodeResult.DeviceResult -> {
                        devices.find { item -> item.id.toString() == scanResult.id }?.let { item ->
                            deviceData.value = item
                        } ?: return@map Result.Failure(
                            ApiException(-1000, "未找到对应设备")
                        )
                    }
                    is BarCodeResult.WorkerResult -> {
                        // A null worker list, for example before workers have loaded, is treated
                        // the same as an unknown worker.
                        val worker = workersLive.value?.find { worker ->
                            worker.id.toString() == scanResult.id
                        }
                        if (worker != null) {
                            if (!worker.checked) {
                                worker.checked = true
                                // The worker is changed in place, so the same list is set again to
                                // notify observers; a worker who is already checked triggers no
                                // emission.
                                workersData.value = workersLive.value
                            }
                        } else {
                            return@map Result.Failure(
                                ApiException(-1000, "未找到该员工")
                            )
                        }
                    }
                    is BarCodeResult.UnknownResult -> {
                        return@map Result.Failure(
                            ApiException(-1000, "未知类型二维码，请升级版本")
                        )
                    }
                }
                // Handled scans pass the repository's original Success through unchanged.
                it
            } else {
                it
            }
        }
    }
}
