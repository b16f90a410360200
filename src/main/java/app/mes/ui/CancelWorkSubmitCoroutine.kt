/*
 * Sends the cancel-work request for one work order step and updates the fragment as the request
 * progresses. The request flow goes through state() and is collected. On Loading, a loading dialog
 * is shown in the fragment's child fragment manager. On Success or Failure, that dialog is
 * dismissed first, then a step message or the error is shown. run suspends, so it must be called
 * from a coroutine, and it returns only when collection of the flow ends.
 */
package app.mes.ui

import android.content.DialogInterface
import app.loading.LoadingDialogFragment
import app.network.Result
import app.network.state
import app.report.data.CancelWorkLambda
import app.ui.listeners.DialogHelper
import com.renberia.lib.network.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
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
     * The request uses the work order id and the step's stepId, and the success text uses the
     * step's name.
     */
    suspend fun run() {
        (flow { CancelWorkLambda(workOrder.id, step.stepId()) } as Flow<ApiResult<Any?>>).state()
            .collect { result ->
                when (result) {
                    is Result.Success -> {
                        // The loading dialog is dismissed before the message so that it does not
                        // stay on top of it.
                        LoadingDialogFragment.helper.dismissExisting(fragment.childFragmentManager)
                        // For a step named X the text reads 工序【X】取消上工成功, and
                        // ConfirmDialogDismissHandler for this fragment is passed as the
                        // DialogInterface-to-Boolean callback.
                        DialogHelper.INSTANCE.showFragmentMessage(
                            this@CancelWorkSubmitCoroutine.fragment,
                            "工序【${this@CancelWorkSubmitCoroutine.step.stepName}】取消上工成功",
                            ConfirmDialogDismissHandler(this@CancelWorkSubmitCoroutine.fragment) as (DialogInterface) -> Boolean
                        )
                    }

                    is Result.Failure -> {
                        LoadingDialogFragment.helper.dismissExisting(fragment.childFragmentManager)
                        DialogHelper.showFragmentError(this@CancelWorkSubmitCoroutine.fragment, result.exception)
                    }

                    Result.Loading -> {
                        LoadingDialogFragment.helper.show(fragment.childFragmentManager, true)
                    }
                }
            }
    }
}
