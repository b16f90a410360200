/*
 * Reacts to a quality-testing result. Loading shows a cancelable loading dialog. Failure dismisses
 * it and shows the error, leaving the passed MaterialDialog open. Success closes both the loading
 * dialog and the passed dialog, then shows a message whose callback is a ReasonDialogCancelAction
 * for the activity.
 */
package app.report.search

import com.afollestad.materialdialogs.MaterialDialog
import app.loading.LoadingDialogFragment
import app.network.Result
import app.ui.listeners.DialogHelper
import com.renberia.report.ui.quality.QualityTestingActivity
import kotlinx.coroutines.flow.FlowCollector

class QualityTestingResultCollector(
    private val activity: QualityTestingActivity,
    private val dialog: MaterialDialog,
) : FlowCollector<Result<Boolean?>> {

    override suspend fun emit(value: Result<Boolean?>) {
        when (value) {
            is Result.Success -> {
                LoadingDialogFragment.helper.dismissInActivity(activity)
                dialog.dismiss()
                DialogHelper.INSTANCE.showMessage(
                    activity, "报工审批质检成功", ReasonDialogCancelAction(activity) as (android.content.DialogInterface) -> Boolean
                )
            }
            is Result.Failure -> {
                LoadingDialogFragment.helper.dismissInActivity(activity)
                DialogHelper.INSTANCE.showError(activity, value.exception, null)
            }
            is Result.Loading -> LoadingDialogFragment.helper.showCancelable(activity)
        }
    }
}
