package app.step

import app.loading.LoadingDialogFragment
import app.network.Result
import app.network.state
import app.ui.listeners.DialogHelper
import app.workorder.stepComplete
import com.renberia.lib.network.ApiResult
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.report.ui.step.StepCompleteActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Marks the chosen step of the scanned work order complete, with the loading and result dialogs.
 */
class StepCompleteSubmitCoroutine(
    private val activity: StepCompleteActivity,
    private val step: Step
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow<Any?> { stepComplete(step.id) }.map { it as ApiResult<Any?> }.state().collect {
            when (it) {
                Result.Loading -> LoadingDialogFragment.helper.showNonCancelable(activity)
                is Result.Success -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    DialogHelper.showSimpleMessage(activity, "工序【${step.stepName}】完成成功")
                }
                is Result.Failure -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    DialogHelper.INSTANCE.showError(activity, it.exception, null)
                }
            }
        }
    }
}
