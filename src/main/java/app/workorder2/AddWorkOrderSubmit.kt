/*
 * Submits the work-order form map through the view model and, on success, clears the form so
 * another order can be entered. Like the field loader, it is a suspend function of a
 * CoroutineScope that collects the result flow, with a cancelable loading dialog while the request
 * is pending and an error dialog on failure. The reset of the fixed fields and the extra-field
 * rows lives in the callback passed with the success message.
 */
package app.workorder2

import kotlinx.coroutines.CoroutineScope
import app.binding.AddWorkOrderItemBinding
import app.loading.LoadingDialogFragment
import app.network.Result
import app.ui.listeners.DialogHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.renberia.module.mes.work.AddWorkOrderActivity
import kotlinx.coroutines.flow.collectLatest
import viewmodels.LiveDataViewModel

class AddWorkOrderSubmit(
    private val activity: AddWorkOrderActivity,
    private val queryMap: Map<String, Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = (activity.viewModel.value as LiveDataViewModel).addWorkOrder(queryMap).collectLatest { result ->
        when (result) {
            Result.Loading -> LoadingDialogFragment.helper.showCancelable(activity)
            is Result.Success -> {
                LoadingDialogFragment.helper.dismissInActivity(activity)
                DialogHelper.INSTANCE.showMessage(activity, "添加工单成功") {
                    activity.binding.etOrderNo.setText("")
                    activity.binding.etDrawingName.setText("")
                    activity.binding.etPlanQuantity.setText("")
                    activity.binding.etWorkOrder.setText("")
                    activity.binding.etParentWorkOrder.setText("")
                    activity.binding.etMaterialCode.setText("")
                    activity.binding.etCustomer.setText("")
                    // Every child of llList is bound as an item row, so each must come from the
                    // item layout; with three rows the loop clears indices 0, 1 and 2.
                    val childCount = activity.binding.llList.childCount
                    if (childCount>0){
                        for (i in 0 until childCount){
                            val itemView = activity.binding.llList.getChildAt(i)
                            AddWorkOrderItemBinding.bind(itemView).etValue.setText("")
                        }
                    }
                    // Closes the keyboard that may still be open from typing in the form.
                    KeyboardUtils.hideSoftInput(activity)
                    // Scrolls the form to vertical offset 250 rather than to the very top.
                    activity.binding.scrollView.smoothScrollTo(0, 250)
                    false
                }
            }
            is Result.Failure -> {
                LoadingDialogFragment.helper.dismissInActivity(activity)
                DialogHelper.INSTANCE.showError(activity, result.exception, null)
            }
        }
    }

}
