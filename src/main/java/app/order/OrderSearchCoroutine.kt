/*
 * Validates the search form's bound fields, adds the selected status, and requests the order list
 * with them, showing the rows and their count. Non-blank values are copied into fields by key
 * during the find scan. The first blank binding with a non-blank message ends the scan and becomes
 * an immediate failure, while blank bindings with blank messages are optional.
 */
package app.order

import app.loading.LoadingDialogFragment
import app.network.ApiException
import app.network.Result
import app.network.state
import app.order.data.getOrderListCoroutine
import app.ui.listeners.DialogHelper
import com.renberia.module.scm.order.OrderSearchActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf

suspend fun searchOrders(activity: OrderSearchActivity){
    val viewModel = activity.viewModel
    val fields = mutableMapOf<String,String>()
    val errorFlow = viewModel.fieldBindings.find {
        val value = it.first.get()
        if (value.isNullOrBlank())
            !it.second.second.isBlank()
        else {
            fields[it.second.first] = value
            false
        }
    }
        ?.let {
            flowOf(Result.Failure(ApiException(-10000,it.second.second)))
        }
        ?: run{
            viewModel.selectedStatus.get()?.second?.let {
                if (!it.isBlank())
                    // Only the second part of the selected status pair is sent, and only when it
                    // is non-blank; with no selection the status key is left out.
                    fields["status"] = it
            }
            getOrderListCoroutine(fields).state()
        }
    errorFlow
        .collectLatest {
            when (it) {
                is Result.Loading ->
                    LoadingDialogFragment.helper.showCancelable(activity)
                is Result.Success -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    activity.listAdapter.setDiffNewData(it.data.toMutableList<Any>())
                    activity.headerBinding.setCount(it.data.size)
                    // Forces the count binding to apply now rather than on the next frame.
                    activity.headerBinding.executePendingBindings()
                }
                is Result.Failure -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    DialogHelper.INSTANCE.showError(activity, it.exception, null)
                }
            }
        }
}
