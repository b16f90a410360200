/*
 * Checks the order form's bound fields, then either emits an immediate failure or submits them,
 * and drives the loading dialog and result dialogs from that flow. The find predicate also
 * collects: it copies each non-blank value into fields under its key. It stops at the first blank
 * binding with a non-blank message, which becomes the error, while blank bindings with blank
 * messages are optional.
 */
package app.order

import app.loading.LoadingDialogFragment
import app.network.ApiException
import app.network.Result
import app.network.state
import app.ui.listeners.DialogHelper
import app.order.data.addOrderCoroutine
import com.renberia.module.scm.order.OrderAddActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf

suspend fun submitOrderAdd(activity: OrderAddActivity){
    val viewModel = activity.viewModel
    val fields = mutableMapOf<String,String>()
    val errorFlow = viewModel.fieldBindings.find {
        var value = it.first.get()
        // 数量为0时按未填写处理
        if (it.second.first == "quantity" && value == "0")
            value = ""
        if (value.isNullOrBlank())
            !it.second.second.isBlank()
        else {
            fields[it.second.first] = value
            false
        }
    }
        ?.let {
            // The flow emits only this failure, so no Loading state is shown and no request is
            // sent.
            flowOf(Result.Failure(ApiException(-10000,it.second.second)))
        }
        ?: run {
            viewModel.extraAttrs.get()?.forEach {
                val data = it.value?.get()
                if (!data.isNullOrBlank())
                    // Non-blank extra attributes go under attr plus their index, e.g. index 2
                    // becomes attr2.
                    fields["attr${it.index}"] = data
            }
            addOrderCoroutine(listOf(fields)).state()
        }

    errorFlow
        .collectLatest {
            when (it) {
                is Result.Failure -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    DialogHelper.INSTANCE.showError(activity, it.exception, null)
                }
                Result.Loading ->
                    LoadingDialogFragment.helper.showCancelable(activity)
                is Result.Success -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    DialogHelper.INSTANCE.showMessage(activity,"添加订单成功！") {
                        // The dialog callback clears the form and both scan inputs for the next
                        // entry.
                        viewModel.resetFields()
                        activity.binding.scanInputLayout.setText("")
                        activity.binding.scanSupplierLayout.setText("")
                        false
                    }
                }
                else -> {}
            }
        }
}
