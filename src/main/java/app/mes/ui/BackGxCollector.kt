/*
 * Turns each Result of the work-order rollback request into UI on BackWorkActivity. Loading opens
 * a cancelable loading dialog. Success closes it, clears the view model's work order and shows a
 * success message. Failure closes it and shows the exception.
 */
package app.mes.ui

import app.loading.LoadingDialogFragment
import app.network.Result
import app.ui.listeners.DialogHelper
import com.renberia.module.mes.report.BackWorkActivity
import kotlinx.coroutines.flow.FlowCollector

class BackGxCollector(
    private val activity: BackWorkActivity,
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        if (value is Result.Success<*>) {
            LoadingDialogFragment.helper.dismissInActivity(activity)
            activity.viewModel.setWorkOrder(null)
            DialogHelper.INSTANCE.showMessage(activity, "回退工单成功", null)
        } else if (value is Result.Failure) {
            LoadingDialogFragment.helper.dismissInActivity(activity)
            DialogHelper.INSTANCE.showError(activity, value.exception, null)
        } else if (value is Result.Loading) {
            LoadingDialogFragment.helper.showCancelable(activity)
        }
    }
}
