/*
 * Looks up a scanned code through the work service and applies the answer to the report screen. A
 * blank or null code queries by bar code with altCode, and any other code queries by work order
 * id. Each result from the state-wrapped flow drives the loading dialog: Loading shows it, and
 * Success or Failure dismisses it. A plain value is routed by the prefix of altCode, while an
 * object is parsed as a work order whose steps, current step and fields are published to the view
 * model before remaining quantities are fetched.
 */
package app.mes.ui

import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.common.data.bean.Worker
import com.renberia.module.mes.report.ReportWorkActivity
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import com.google.android.material.chip.Chip
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import app.loading.LoadingDialogFragment
import app.network.Result
import app.network.state
import app.common.intersectSteps
import app.ui.listeners.DialogHelper
import app.work.manager.WorkOrderExtraFields
import app.report.viewmodel.ReportEvent
import app.report.viewmodel.ReportViewModel
import work.repo.WorkRepository
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

suspend fun searchCode(code: String?, activity: ReportWorkActivity, altCode: String) {
    val viewModel: ReportViewModel = activity.deviceViewModel
    val repo: WorkRepository = WorkRepository
    var result: Flow<Result<*>>
    // Whitespace-only codes count as blank, so " " also falls back to the bar code lookup with
    // altCode.
    if (code == null || code.isBlank()) {
        result = flow { emit(repo.service.getByBarCode(altCode)) }.state()
    } else {
        result = flow { emit(repo.service.getWorkOrderById(code)) }.state()
    }
    result.collect(object : FlowCollector<Result<*>> {
        override suspend fun emit(value: Result<*>) {
            if (value is Result.Success<*>) {
                LoadingDialogFragment.helper.dismissInActivity(activity)
                val data = value.data
                if (data is JsonPrimitive) {
                    // A plain value is dispatched by the prefix of the scanned code
                    val orderId = (data as JsonElement).asString
                    // Prefix matching is case-sensitive, so "workproc_7" matches no branch and
                    // only the dialog dismissal happens; "EQUIPMENT_12" would select the device
                    // with the returned string.
                    if (altCode.startsWith("WORKPROC_", false)) {
                        activity.deviceViewModel
                            .handleEvent(ReportEvent.SelectStep(activity, orderId))
                    } else if (altCode.startsWith("EQUIPMENT_", false)) {
                        activity.deviceViewModel
                            .handleEvent(ReportEvent.SelectDevice(activity, orderId))
                    } else if (altCode.startsWith("STAFF_", false)) {
                        val chipGroup = activity.binding.chipGroup
                        for (i in 0 until chipGroup.childCount) {
                            val view = chipGroup.getChildAt(i)
                            if (view is Chip) {
                                val worker = view.tag as? Worker
                                // Worker ids are compared as strings with the returned value;
                                // every matching chip is checked, and chips that do not match keep
                                // their current state.
                                if (worker != null && worker.id.toString() == orderId) {
                                    view.isChecked = true
                                }
                            }
                        }
                    }
                } else {
                    val viewModel = activity.deviceViewModel
                    val data = data as JsonElement
                    val workOrderInfo = GsonUtils.getGson().fromJson(
                        data.toString(),
                        WorkOrderInfo::class.java
                    )
                    val orderSteps = workOrderInfo.steps
                    var steps =
                        if (orderSteps != null) {
                            // Only order steps whose stepId also appears in fallbackSteps are
                            // kept; an order with no steps at all uses fallbackSteps unchanged.
                            orderSteps.intersectSteps(viewModel.fallbackSteps) { a, b -> a.stepId() == b.stepId() }
                        } else null
                    if (steps == null) {
                        steps = viewModel.fallbackSteps
                    }
                    // An empty intersection publishes nothing, so the previous work order and
                    // steps stay in place.
                    if (steps.isNotEmpty()) {
                        val v = viewModel.viewState.value
                        val step = if (v != null) v.step else null
                        viewModel.steps = steps
                        // The step already selected in the view state survives if it is still
                        // offered; otherwise the first step becomes current in both the order and
                        // the view state.
                        if (step != null && steps.contains(step)) {
                            workOrderInfo.currentStep = step
                        } else {
                            workOrderInfo.currentStep = steps.first() as Step
                            val mutableViewState = viewModel.mutableViewState
                            val v2 = mutableViewState.getValue()
                            // A null view state stays null rather than being created here.
                            val reportViewState3 = if (v2 != null) v2.copy(
                                step = steps.first() as Step
                            ) else null
                            mutableViewState.setValue(reportViewState3)
                        }
                        val mutableWorkOrder = viewModel.mutableWorkOrder
                        // Extra params are applied before the order is posted, so observers of
                        // mutableWorkOrder receive it with them.
                        WorkOrderExtraFields.instance.withExtraParams(workOrderInfo)
                        mutableWorkOrder.setValue(workOrderInfo)
                        viewModel.fetchRemain()
                    }
                    // The order number label shows altCode even when no steps were published.
                    activity.binding.tvWorkOrderNum.setText(altCode)
                }
            } else if (value is Result.Failure) {
                LoadingDialogFragment.helper.dismissInActivity(activity)
                // The loading dialog is dismissed before the error dialog opens, so the two are
                // not shown together.
                DialogHelper.INSTANCE.showError(activity, value.exception, null)
            } else if (value is Result.Loading) {
                LoadingDialogFragment.helper.showCancelable(activity)
            }
        }
    })
}
