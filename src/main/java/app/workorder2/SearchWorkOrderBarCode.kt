/*
 * Fetches work-order information for the given bar code and passes it to the search activity for
 * display. It follows the same flow pattern as the other loaders: a cancelable loading dialog
 * while pending, the dialog dismissed on either outcome, then the data or an error dialog.
 */
package app.workorder2

import kotlinx.coroutines.CoroutineScope
import app.loading.LoadingDialogFragment
import app.network.Result
import app.ui.listeners.DialogHelper
import com.renberia.module.mes.work.SearchWorkOrderActivity
import kotlinx.coroutines.flow.collect
import viewmodel.SearchWorkOrderViewModel

class SearchWorkOrderBarCode(private val activity: SearchWorkOrderActivity, private val barCode: String) : suspend (CoroutineScope) -> Unit {

    /**
     * Plain collect handles each emission in order to the end; a later emission does not cancel an
     * earlier one.
     */
    override suspend fun invoke(scope: CoroutineScope) = (activity.viewModel.value as SearchWorkOrderViewModel).getWorkOrderInfo(barCode).collect {
        when (it) {
            is Result.Loading -> LoadingDialogFragment.helper.showCancelable(activity)
            is Result.Success -> {
                LoadingDialogFragment.helper.dismissInActivity(activity)
                activity.showWorkOrderInfo(it.data)
            }
            is Result.Failure -> {
                LoadingDialogFragment.helper.dismissInActivity(activity)
                DialogHelper.INSTANCE.showError(activity, it.exception, null)
            }
        }
    }

}
