/*
 * Submits a work report built from params and shows the outcome in the dialog fragment. The
 * request flow is mapped to Result states by state() and collected. On Loading, a loading dialog
 * is shown inside the fragment. On Success or Failure, that dialog is dismissed, then a confirm
 * dialog or the error is shown. The loading dialog is shown and dismissed through the fragment
 * itself, not its child fragment manager.
 */
package app.mes.ui

import app.loading.LoadingDialogFragment
import app.network.Result
import app.network.state
import app.report.data.ReportWorkLambda
import app.ui.listeners.DialogHelper
import com.renberia.lib.network.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 报工提交协程逻辑。
 */
class ReportWorkSubmitCoroutine(
    private val fragment: ReportWorkDialogFragment,
    private val params: Map<String, String>
) {
    suspend fun run() {
        (flow { ReportWorkLambda(params) } as Flow<ApiResult<Any?>>).state()
            .collect { result ->
                when (result) {
                    is Result.Success -> {
                        LoadingDialogFragment.helper.dismissInFragment(fragment)
                        // The confirm dialog needs the host activity. If activity is null, no
                        // confirmation appears, although the loading dialog has already been
                        // dismissed.
                        fragment.activity?.let {
                            // The arguments are the title, the message, an empty string and the
                            // button text, with ConfirmDialogConfigurer for this fragment passed
                            // as the function that receives the DialogCallbacks.
                            DialogHelper.INSTANCE.confirm(
                                it,
                                "提示",
                                "报工成功",
                                "",
                                "确定",
                                ConfirmDialogConfigurer(fragment) as (DialogHelper.DialogCallbacks) -> Unit
                            )
                        }
                    }

                    is Result.Failure -> {
                        LoadingDialogFragment.helper.dismissInFragment(fragment)
                        // The Failure's exception is passed to the fragment-level error display.
                        DialogHelper.showFragmentError(fragment, result.exception)
                    }

                    Result.Loading -> {
                        LoadingDialogFragment.helper.showInFragment(fragment)
                    }
                }
            }
    }
}
