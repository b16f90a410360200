package app.workorder2

import app.loading.LoadingDialogFragment
import app.network.Result
import app.ui.listeners.DialogHelper
import com.renberia.module.mes.work.SearchWorkOrderActivity
import kotlinx.coroutines.flow.collect

class SearchWorkOrderBarCode(private val activity: SearchWorkOrderActivity, private val barCode: String) {

    /**
     * collect, unlike collectLatest, handles every emission to completion, in order.
     */
    suspend operator fun invoke() = activity.viewModel.getWorkOrderInfo(barCode).collect {
        when (it) {
            is Result.Loading -> LoadingDialogFragment.showLoading(activity)
            is Result.Success -> {
                LoadingDialogFragment.dismiss(activity)
                // Only a Success updates the display. A Failure shows an error and leaves any
                // earlier result on screen.
                activity.showWorkOrderInfo(it.data)
            }
            is Result.Failure -> {
                LoadingDialogFragment.dismiss(activity)
                DialogHelper.showError(activity, it.exception, null)
            }
        }
    }

}
