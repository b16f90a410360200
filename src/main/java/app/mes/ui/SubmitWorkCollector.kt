/*
 * Drives the dialogs of StartWorkDialogFragment from each start-work Result. Loading shows the
 * loading dialog. Failure closes it and shows the exception. Success closes it and asks for
 * confirmation.
 */
package app.mes.ui

import app.loading.LoadingDialogFragment
import app.network.Result
import app.ui.listeners.DialogHelper
import com.renberia.module.mes.common.data.bean.Step
import kotlinx.coroutines.flow.FlowCollector

/**
上工请求完成后，会在 flow 收集器中更新UI，如下
 */
class SubmitWorkCollector(
    private val fragment: StartWorkDialogFragment,
    private val step: Step
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        if (value is Result.Success<*>) {
            LoadingDialogFragment.helper.dismissInFragment(fragment)
            // The confirmation that names the step appears only while the fragment is attached to
            // an activity. Once it is detached, a Success just closes the loading dialog. The
            // button callback is ConfirmBuilderAction.
            fragment.activity?.let { activity ->
                DialogHelper.INSTANCE.confirm(
                    activity,
                    "提示",
                    "工序【${step.stepName}】开始上工成功",
                    "",
                    "确定",
                    ConfirmBuilderAction(fragment) as (DialogHelper.DialogCallbacks) -> Unit
                )
            }
        } else if (value is Result.Failure) {
            LoadingDialogFragment.helper.dismissInFragment(fragment)
            DialogHelper.showFragmentError(fragment, value.exception)
        } else if (value is Result.Loading) {
            LoadingDialogFragment.helper.showInFragment(fragment)
        }
    }
}
