package app.stepcancel

import app.loading.LoadingDialogFragment
import app.network.Result
import app.network.state
import app.ui.listeners.DialogHelper
import app.workorder.stepCancel
import com.renberia.lib.network.ApiResult
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.report.ui.step.StepCancelActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Undoes the completion of the chosen step of the scanned work order, with the loading and result dialogs.
 */
class CancelStepCoroutine(
    private val activity: StepCancelActivity,
    private val step: Step
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow<Any?> { stepCancel(step.id) }.map { it as ApiResult<Any?> }.state().collect {
            when (it) {
                Result.Loading -> LoadingDialogFragment.helper.showNonCancelable(activity)
                is Result.Success -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    DialogHelper.showSimpleMessage(activity, "工序【${step.stepName}】取消完成成功")
                }
                is Result.Failure -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    DialogHelper.INSTANCE.showError(activity, it.exception, null)
                }
            }
        }
    }
}
