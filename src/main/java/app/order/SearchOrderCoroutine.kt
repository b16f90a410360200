/*
 * Fetches one order by its number and drives the screen from the resulting state stream. A
 * cancelable loading dialog shows while loading and closes on failure or success. On success the
 * order is copied into the input fields and the view model.
 */
package app.order

import app.loading.LoadingDialogFragment
import app.network.Result
import app.network.state
import app.order.data.getOrderInfoCoroutine
import com.renberia.module.scm.order.OrderSearchActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun searchOrderCoroutine(orderNo: String, activity: OrderSearchActivity) {
    getOrderInfoCoroutine(orderNo).state().collectLatest {
        // On failure the dialog closes and the page keeps its previous values.
        if(it is Result.Failure){
            LoadingDialogFragment.helper.dismissInActivity(activity)
        }
        else if(it == Result.Loading){
            LoadingDialogFragment.helper.showCancelable(activity)
        }else if(it is Result.Success){
            LoadingDialogFragment.helper.dismissInActivity(activity)
            activity.binding.mInputLayout1.setText(it.data.customerNo ?: "")
            activity.binding.mInputLayout2.setText(it.data.materialCode ?: "")
            // 将所有内容填充到页面上
            activity.viewModel.contractNo.set(it.data.contractNo ?: "")
            activity.viewModel.customerNo.set(it.data.customerNo ?: "")
            activity.viewModel.workCenter.set(it.data.name ?: "")
            activity.viewModel.materialCode.set(it.data.materialCode ?: "")
            activity.viewModel.lineCode.set(it.data.materialName ?: "")
            // Picks the first status option whose second element equals the order status; with no
            // match the selection becomes null.
            activity.viewModel.selectedStatus.set(activity.viewModel.statusOptions.find { status-> status.second==it.data.status })
        }
    }
}
