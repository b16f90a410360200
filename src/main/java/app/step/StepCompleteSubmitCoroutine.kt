package app.step

import app.loading.LoadingDialogFragment
import app.network.Result
import app.network.state
import app.ui.listeners.DialogHelper
import app.workorder.stepComplete
import com.renberia.lib.network.ApiResult
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.report.ui.step.StepCompleteActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Marks the chosen step of the scanned work order complete, with the loading and result dialogs.
 */
class StepCompleteSubmitCoroutine(private val activity: StepCompleteActivity, private val step: Step) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke() {
        flow<Any?> { stepComplete(step.id) }
            .map { it as ApiResult<Any?> }
            .state()
            .collect {
                when (it) {
                    Result.Loading -> LoadingDialogFragment.helper.showCancelable(activity)
                    is Result.Failure -> {
                        LoadingDialogFragment.helper.dismissInActivity(activity)
                        DialogHelper.INSTANCE.showError(activity, it.exception, null)
                    }
                    is Result.Success -> {
                        LoadingDialogFragment.helper.dismissInActivity(activity)
                        DialogHelper.INSTANCE.showMessage(activity, "\u5de5\u5e8f\u5b8c\u6210\u6210\u529f", null)
                    }
                }
            }
    }
}
