/*
 * Runs a request about one Step as a cold flow and maps its loading, success and failure states
 * onto the activity's dialogs. The request is the call lambda, given step.id, and by default it
 * calls stepComplete; a subclass can pass another call and another success suffix in done.
 */
package app.step

import androidx.fragment.app.FragmentActivity
import app.loading.LoadingDialogFragment
import app.network.Result
import app.network.state
import app.ui.listeners.DialogHelper
import app.workorder.stepComplete
import com.renberia.lib.network.ApiResult
import com.renberia.module.mes.common.data.bean.Step
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Marks the chosen step of the scanned work order complete (or makes [call] on it), with the
 * loading and result dialogs; the success message ends with [done].
 */
open class StepCompleteSubmitCoroutine @JvmOverloads constructor(
    private val activity: FragmentActivity,
    private val step: Step,
    private val call: suspend FlowCollector<Any?>.(String) -> Unit = { stepComplete(it) },
    private val done: String = "完成成功"
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flow body runs call on the collector, each emitted value is cast to ApiResult, and
        // state() then wraps the stream into the Result cases handled below.
        flow<Any?> { call(step.id) }.map { it as ApiResult<Any?> }.state().collect {
            when (it) {
                // Non-cancelable, so the user cannot close it while the request runs.
                Result.Loading -> LoadingDialogFragment.helper.showNonCancelable(activity)
                is Result.Success -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    // With stepName "切割" and the default done, the message reads "工序【切割】完成成功".
                    DialogHelper.showSimpleMessage(activity, "工序【${step.stepName}】$done")
                }
                is Result.Failure -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    DialogHelper.INSTANCE.showError(activity, it.exception, null)
                }
            }
        }
    }
}
