package app.mes.ui

import app.loading.LoadingDialogFragment
import app.network.Result
import app.network.state
import app.report.data.ReportWorkLambda
import app.ui.listeners.DialogHelper

/**
 * 报工提交协程逻辑。
 */
class ReportWorkSubmitCoroutine(
    private val fragment: ReportWorkDialogFragment,
    private val params: Map<String, String>
) {
    suspend fun run() {
        // Loading uses the fragment-scoped show and dismiss pair, not childFragmentManager.
        fragment.reportViewModel.state(ReportWorkLambda(params))
            .collect { result ->
                when (result) {
                    is Result.Success -> {
                        LoadingDialogFragment.dismissInFragment(fragment)
                        // activity is null once the fragment is detached. The success dialog is
                        // then skipped, but loading has already been dismissed.
                        fragment.activity?.let {
                            DialogHelper.showConfirmDialog(
                                it,
                                "提示",
                                "报工成功",
                                "",
                                "确定",
                                ConfirmDialogConfigurer(fragment)
                            )
                        }
                    }

                    is Result.Failure -> {
                        LoadingDialogFragment.dismissInFragment(fragment)
                        DialogHelper.showFragmentError(fragment, result.error)
                    }

                    Result.Loading -> {
                        LoadingDialogFragment.showInFragment(fragment)
                    }
                }
            }
    }
}
