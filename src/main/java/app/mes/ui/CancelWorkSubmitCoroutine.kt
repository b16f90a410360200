package app.mes.ui

import app.loading.LoadingDialogFragment
import app.network.Result
import app.network.state
import app.report.data.CancelWorkLambda
import app.ui.listeners.DialogHelper
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.work.data.bean.WorkOrderInfo

/**
 * 取消上工提交协程。
 */
class CancelWorkSubmitCoroutine(
    private val fragment: CancelWorkFragment,
    private val workOrder: WorkOrderInfo,
    private val step: Step
) {
    /**
     * Cancels by work order id and step id. Only the step name appears in the success message.
     */
    suspend fun run() {
        fragment.viewModel.state(CancelWorkLambda(workOrder.id, step.stepId()))
            .collect { result ->
                when (result) {
                    is Result.Success -> {
                        LoadingDialogFragment.dismissExisting(fragment.childFragmentManager)
                        // Closing this dialog is handled by ConfirmDialogDismissHandler, unlike
                        // starting work, which uses ReworkDialogDismissHandler.
                        DialogHelper.showFragmentMessage(
                            this@CancelWorkSubmitCoroutine.fragment,
                            "工序【${this@CancelWorkSubmitCoroutine.step.stepName}】取消上工成功",
                            ConfirmDialogDismissHandler(this@CancelWorkSubmitCoroutine.fragment)
                        )
                    }

                    is Result.Failure -> {
                        // The loading dialog is also dismissed on failure, so the error is not
                        // shown beneath it.
                        LoadingDialogFragment.dismissExisting(fragment.childFragmentManager)
                        DialogHelper.showFragmentError(this@CancelWorkSubmitCoroutine.fragment, result.error)
                    }

                    Result.Loading -> {
                        LoadingDialogFragment.show(fragment.childFragmentManager, true)
                    }
                }
            }
    }
}
