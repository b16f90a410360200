package app.workorder2

import app.binding.AddWorkOrderItemBinding
import app.loading.LoadingDialogFragment
import app.network.Result
import app.ui.listeners.DialogHelper
import app.utils.KeyboardHandler
import com.renberia.module.mes.work.AddWorkOrderActivity
import kotlinx.coroutines.flow.collectLatest

class AddWorkOrderSubmit(
    private val activity: AddWorkOrderActivity,
    private val queryMap: Map<String, Any?>
) {

    /**
     * queryMap is fixed when this object is built, so each submit needs a new instance.
     */
    suspend operator fun invoke() = activity.viewModel.addWorkOrder(queryMap).collectLatest { result ->
        when (result) {
            Result.Loading -> LoadingDialogFragment.show(activity)
            is Result.Success -> {
                LoadingDialogFragment.dismiss(activity)
                // The form is reset only inside this callback, after the success message is shown.
                DialogHelper.showMessage(activity, "添加工单成功") {
                    activity.binding.etOrderNo.setText("")
                    activity.binding.etProductName.setText("")
                    activity.binding.etQuantity.setText("")
                    activity.binding.etStartDate.setText("")
                    activity.binding.etEndDate.setText("")
                    activity.binding.etRemark.setText("")
                    activity.binding.etWorkshop.setText("")
                    // Every child of llList is bound as an item_add_work_order row. A child
                    // without etValue would make bind throw.
                    val childCount = activity.binding.llList.childCount
                    if (childCount>0){
                        for (i in 0 until childCount){
                            val itemView = activity.binding.llList.getChildAt(i)
                            AddWorkOrderItemBinding.bind(itemView).etValue.setText("")
                        }
                    }
                    // The keyboard is hidden after the fields are cleared.
                    KeyboardHandler.hideKeyboardAll(activity)
                    activity.binding.scrollView.smoothScrollTo(0, 250)
                    false
                }
            }
            is Result.Failure -> {
                LoadingDialogFragment.dismiss(activity)
                DialogHelper.showError(activity, result.exception, null)
            }
        }
    }

}
