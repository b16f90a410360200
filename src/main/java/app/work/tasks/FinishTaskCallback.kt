/*
 * Sets a dialog's onConfirm to a handler that sends one task request for the work order's
 * assignment and the signed-in user. On success it reloads the fragment's list, and on failure it
 * shows the error. The request is the call lambda on a flow collector, by default
 * assignComplete(orderId, userId); subclasses pass another call.
 */
package app.work.tasks

import accountmanager.AccountManager
import androidx.lifecycle.lifecycleScope
import app.loading.LoadingDialogFragment
import app.network.Result
import app.network.state
import app.ui.listeners.DialogHelper
import app.workorder.assignComplete
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.renberia.lib.network.ApiResult
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Confirm of "是否确定完成任务？": completes the assigned task (or makes [call] on it), then reloads
 * the task list.
 */
open class FinishTaskCallback @JvmOverloads constructor(
    private val fragment: WorkOrderListFragment,
    private val info: WorkOrderInfo,
    private val popup: QMUIQuickAction,
    private val call: suspend FlowCollector<Any?>.(String, String) -> Unit = { orderId, userId -> assignComplete(orderId, userId) }
) : (DialogHelper.DialogCallbacks) -> Unit {
    override fun invoke(callbacks: DialogHelper.DialogCallbacks) {
        // The coroutine uses the fragment's view lifecycle scope, so it is cancelled when the view
        // is destroyed even if the fragment remains.
        callbacks.onConfirm = {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                // With no account info, the request still goes out with an empty userId.
                val userId = AccountManager.instance.accountInfo?.userId ?: ""
                // A null assignId is sent as an empty orderId; each emitted value is cast to
                // ApiResult before state() turns the stream into the Result cases below.
                flow<Any?> { call(info.assignId ?: "", userId) }.map { it as ApiResult<Any?> }.state().collect {
                    when (it) {
                        Result.Loading -> LoadingDialogFragment.helper.showInFragment(fragment)
                        is Result.Success -> {
                            LoadingDialogFragment.helper.dismissInFragment(fragment)
                            fragment.refresh()
                        }
                        is Result.Failure -> {
                            LoadingDialogFragment.helper.dismissInFragment(fragment)
                            DialogHelper.showFragmentError(fragment, it.exception)
                        }
                    }
                }
            }
            false
        }
    }
}
