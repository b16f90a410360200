/*
 * Holds the state of a work report screen: the device, step and work order the user picks, and the
 * lists they are picked from. The constructor starts three coroutines in viewModelScope: the
 * device-list fetch and the step and worker loaders. handleEvent resolves device and step
 * selections either by id or through a bottom-sheet picker. Choosing a step while a work order is
 * loaded sets its currentStep and calls fetchRemain. fetchRemain keeps at most one
 * remaining-quantity request running and writes its result back into the work order.
 */
package app.report.viewmodel

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import app.network.Result
import app.network.state
import app.report.data.ReportRepository
import app.report.data.ReportWorkLambda
import com.renberia.lib.network.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.renberia.module.mes.common.data.bean.DeviceInfo
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.common.data.bean.Worker
import com.renberia.module.mes.report.manager.ReportManager
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ReportViewModel : ViewModel() {
    /**
     * Job of the latest fetchRemain request. fetchRemain cancels it before launching another, so
     * only one remaining-quantity request runs at a time.
     */
    private var remainJob: Job? = null
    /**
     * Step list offered by SelectStep. When it is null or empty, fallbackSteps is used instead,
     * and Clear resets it to null.
     */
    var steps: List<Step>? = null

    /**
     * FetchDeviceListCoroutine replaces this list on each successful load. It is a plain list, so
     * changes notify no observer, and picker indices refer to its current order.
     */
    val devices = ArrayList<DeviceInfo>()
    val fallbackSteps = ArrayList<Step>()
    val workers = MutableLiveData<List<Worker>>()

    /**
     * Starts with an empty ReportViewState so that copy() in the handlers always has a value to
     * work on. viewState is the read-only view of it.
     */
    val mutableViewState = MutableLiveData<ReportViewState>(ReportViewState())
    val viewState: LiveData<ReportViewState> = mutableViewState
    val mutableWorkOrder = MutableLiveData<WorkOrderInfo?>()
    val workOrder: LiveData<WorkOrderInfo?> = mutableWorkOrder

    init {
        // The config update runs before the loaders start. Each loader runs in its own coroutine,
        // so a slow one doesn't hold back the others, and all are cancelled when the view model is
        // cleared.
        ReportManager.updateConfig(true)
        viewModelScope.launch { FetchDeviceListCoroutine(this@ReportViewModel).run() }
        viewModelScope.launch { ReportStepListLoader(this@ReportViewModel).run() }
        viewModelScope.launch { ReportWorkerListLoader(this@ReportViewModel).run() }
    }

    /**
     * 事件入口
     */
    fun handleEvent(event: ReportEvent) {
        // SelectDevice with a non-blank id looks the device up by its id's string form. With a
        // null or blank id, a single-choice bottom sheet lists the device names. An empty device
        // list only shows a toast.
        if (event is ReportEvent.SelectDevice) {
            if (devices.isNotEmpty()) {
                val searchID = event.id
                if (!searchID.isNullOrBlank()) {
                    // For example, id "12" matches the device whose id.toString() is "12". No
                    // match shows a toast and leaves the state unchanged.
                    devices.firstOrNull { it.id.toString() == searchID }?.let {
                        mutableViewState.value = viewState.value?.copy(device = it)
                    } ?: ToastUtils.showShort("\u672a\u53d1\u73b0\u53ef\u7528\u8bbe\u5907")
                } else {
                    MaterialDialog(
                        event.title,
                        BottomSheet(LayoutMode.WRAP_CONTENT)
                    ).also {
                        // initialSelection is the current device's index in devices. It is -1 when
                        // no device is selected or the selected one is no longer in the list,
                        // because indexOf returns -1.
                        it.listItemsSingleChoice(
                            items = devices.map { it.name }.toList(),
                            initialSelection = viewState.value?.device?.let { devices.indexOf(it) } ?: -1
                        ) { _, index, _ -> mutableViewState.value = viewState.value?.copy(device = devices[index]) }
                        it.show()
                    } // PickerDialog
                } // if else
            } else {
                ToastUtils.showShort("\u672a\u53d1\u73b0\u53ef\u7528\u8bbe\u5907")
            }
        } else if (event is ReportEvent.SelectStep) {
            // Uses steps when it holds items, otherwise fallbackSteps. The picker below lists and
            // indexes this same data list.
            val data = steps.run {
                if (isNullOrEmpty()) {
                    fallbackSteps
                } else {
                    this
                } // if else
            } // run
            if (data.isNotEmpty()) {
                val searchID = event.id
                if (!searchID.isNullOrBlank()) {
                    // A matched step always goes into the view state. Only if a work order is
                    // loaded does it also become currentStep; the mutated object is re-posted so
                    // observers are notified, and its remaining quantity is refetched.
                    data.firstOrNull { it.stepId() == searchID }?.let {
                        mutableViewState.value = viewState.value?.copy(step = it)
                        mutableWorkOrder.value?.let { value ->
                            value.currentStep = it
                            mutableWorkOrder.value = value
                            fetchRemain()
                        } // if let
                    } ?: ToastUtils.showShort("\u672a\u53d1\u73b0\u53ef\u9009\u5de5\u827a")
                } else {
                    MaterialDialog(
                        event.title,
                        BottomSheet(LayoutMode.WRAP_CONTENT)
                    ).also {
                        // Picking an item re-enters handleEvent with that step's id, so picker and
                        // id selection share the lookup and work-order update path above.
                        it.listItemsSingleChoice(
                            items = data.map { it.stepName }.toList(),
                            initialSelection = viewState.value?.step?.let { data.indexOf(it) } ?: -1
                        ) { _, index, _ -> handleEvent(ReportEvent.SelectStep(event.title, data[index].stepId())) }
                        it.show()
                    } // PickerDialog
                } // if else
            } else {
                ToastUtils.showShort("\u5de5\u827a\u5217\u8868\u4e3a\u7a7a")
            } // if else
        } else if (event is ReportEvent.Clear) {
            // Clear drops the work order and the step list but leaves the device and step in
            // viewState as they were.
            mutableWorkOrder.value = null
            steps = null
        } // if else
    } // handleEvent

    /**
     * 提交报工
     */
    @Suppress("UNCHECKED_CAST")
    fun submit(params: Map<String, String>): Flow<Result<Any>> =
        flow<Any?> { ReportWorkLambda(params) }.map { it as ApiResult<Any?> }.state()

    /**
     * Cancels any running request, then launches a new one only if a work order with a currentStep
     * id is loaded. Otherwise remainJob stays null.
     */
    fun fetchRemain() {
        remainJob?.run {
            cancel()
            remainJob = null
        }
        mutableWorkOrder.value?.let {
            it.currentStep?.stepId()?.let { stepId ->
                val workOrderId = it.id
                // The work order object is captured here. Before writing, the collector checks its
                // ids against the live LiveData value.
                remainJob = viewModelScope.launch {
                    FetchRemainCoroutine(stepId, workOrderId, this@ReportViewModel, it).run()
                }
            }
        }
    }

    /**
     * Carries the step id, work order id and captured work order into the collector, so a late
     * result can be matched against the current selection.
     */
    private class FetchRemainCoroutine(
        private val stepId: String,
        private val workOrderId: String,
        private val viewModel: ReportViewModel,
        private val workOrder: WorkOrderInfo
    ) {
        suspend fun run() {
            ReportRepository.getRemainFlow(stepId, workOrderId)
                .collect(RemainCollector(stepId, workOrderId, viewModel, workOrder))
        }

        private class RemainCollector(
            private val stepId: String,
            private val workOrderId: String,
            private val viewModel: ReportViewModel,
            private val workOrder: WorkOrderInfo
        ) : FlowCollector<Result<Number>> {
            override suspend fun emit(value: Result<Number>) {
                when (value) {
                    is Result.Success -> {
                        viewModel.mutableWorkOrder.value?.let { state ->
                            // only apply the result while step and work order are still the current ones
                            if (stepId == state.currentStep?.stepId() && workOrderId == state.id) {
                                // Only when the fetched number differs from the current remain (0
                                // when unset) is it written as a Float and the work order
                                // re-posted. This avoids redundant LiveData updates.
                                if ((workOrder.currentStep?.remain ?: 0) != value.data) {
                                    workOrder.currentStep?.remain = value.data.toFloat()
                                    viewModel.mutableWorkOrder.value = workOrder
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

    }

    /**
     * UI selection state. The handlers replace it through copy() rather than mutating it, so
     * LiveData observers receive a new value.
     */
    data class ReportViewState(
        var device: DeviceInfo? = null,
        var step: Step? = null,
    )
}
