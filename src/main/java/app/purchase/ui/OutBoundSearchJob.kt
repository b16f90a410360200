/*
 * Looks up a work order by a scanned barcode and applies each emitted result to OutBoundActivity.
 * Loading shows a cancelable loading dialog. Success fills the order-scan field with the material
 * code and searches that material. Failure dismisses the dialog, runs the material search with an
 * empty code and may show the error text.
 */
package app.purchase.ui

import app.loading.LoadingDialogFragment
import app.network.ApiException
import app.network.Result
import app.supply.data.SupplyRepository
import app.ui.listeners.DialogHelper
import com.renberia.module.scm.common.data.bean.SearchLike
import com.renberia.module.scm.supply.OutBoundActivity
import kotlinx.coroutines.flow.collectLatest

open class OutBoundSearchJob(private val keyword: String,
                             private val activity: OutBoundActivity) {
    suspend operator fun invoke() {
        // collectLatest cancels a handler call still running when a newer result arrives.
        SupplyRepository.getWorkOrderByBarCode(keyword)
            .collectLatest(OutBoundSearchResultHandler(activity)::invoke)
    }

    class OutBoundSearchResultHandler(private val activity: OutBoundActivity) {
        suspend operator fun invoke(result: Result<SearchLike>) {
            when (result) {
                is Result.Success<SearchLike> -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    // A null material code clears the field, while the raw possibly-null code goes
                    // to searchMaterial.
                    activity.binding.layoutOrderScan.setText(result.data.materialCode ?: "")
                    activity.searchMaterial(result.data.materialCode)
                }
                is Result.Failure -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    activity.searchMaterial("")
                    // Only an ApiException whose code is not 200 produces a dialog; any other
                    // failure shows no message. A null message is shown as an empty string.
                    if (result.exception is ApiException && result.exception.code != 200) {
                        DialogHelper.INSTANCE.showMessage(activity, (result.exception as ApiException).message?:"", null)
                    }
                }
                Result.Loading -> {
                    LoadingDialogFragment.helper.showCancelable(activity)
                }
            }
        }
    }
}
