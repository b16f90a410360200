/*
 * Submits a start-work request built from params and shows the result for one step in the
 * fragment. StartWorkLambda(params) is handed straight to flow, and the flow is mapped to Result
 * states by state() and collected. On Loading, a loading dialog is shown in the child fragment
 * manager. On Success or Failure, that dialog is dismissed, then a step message or the error is
 * shown.
 */
package app.mes.ui

import android.content.DialogInterface
import app.loading.LoadingDialogFragment
import app.network.Result
import app.network.state
import app.report.data.StartWorkLambda
import app.ui.listeners.DialogHelper
import kotlinx.coroutines.flow.flow
import com.renberia.module.mes.common.data.bean.Step

/**
 * 开始上工提交协程逻辑。
 */
class StartWorkSubmitCoroutine(
    private val fragment: StartWorkFragment,
    private val params: Map<String, String>,
    private val step: Step
) {
    suspend fun run() {
        flow(StartWorkLambda(params)).state()
            .collect { result ->
                when (result) {
                    is Result.Success -> {
                        // The loading dialog is dismissed before the message so that it does not
                        // cover it.
                        LoadingDialogFragment.helper.dismissExisting(fragment.childFragmentManager)
                        // For a step named X the text reads 工序【X】开始上工成功, and the callback passed
                        // is ReworkDialogDismissHandler for this fragment.
                        DialogHelper.INSTANCE.showFragmentMessage(
                            this@StartWorkSubmitCoroutine.fragment,
                            "工序【${this@StartWorkSubmitCoroutine.step.stepName}】开始上工成功",
                            ReworkDialogDismissHandler(this@StartWorkSubmitCoroutine.fragment) as (DialogInterface) -> Boolean
                        )
                    }

                    is Result.Failure -> {
                        LoadingDialogFragment.helper.dismissExisting(fragment.childFragmentManager)
                        DialogHelper.showFragmentError(this@StartWorkSubmitCoroutine.fragment, result.exception)
                    }

                    Result.Loading -> {
                        // The dialog is shown in the same child fragment manager that the dismiss
                        // calls in the Success and Failure branches use.
                        LoadingDialogFragment.helper.show(fragment.childFragmentManager, true)
                    }
                }
            }
    }
}
