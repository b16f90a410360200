/*
 * Looks up a bill number through SupplyRepository and applies each emitted result to the
 * InBoundActivity. Loading shows a cancelable loading dialog, and Success or Failure dismisses it.
 * A success fills the quantity and barcode fields and searches the returned material, while a
 * failure runs the material search with an empty code.
 */
package app.purchase.ui

import app.loading.LoadingDialogFragment
import app.network.Result
import app.supply.data.SupplyRepository
import com.renberia.module.scm.common.data.bean.SearchLike
import com.renberia.module.scm.supply.InBoundActivity
import kotlinx.coroutines.flow.collectLatest

open class InBoundSearchJob(private val billNo: String, private val activity: InBoundActivity) {
    suspend operator fun invoke() {
        // collectLatest cancels a handler call still running when a newer result arrives, so only
        // the latest state is applied.
        SupplyRepository.searchByBillNo(billNo).collectLatest(InBoundSearchResultHandler(activity)::invoke)
    }

    class InBoundSearchResultHandler(private val activity: InBoundActivity) {
        suspend operator fun invoke(result: Result<SearchLike>) {
            when (result) {
                is Result.Success -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    // A null or blank quantity is stored as "0", so after a success the field
                    // never holds null or blank.
                    activity.viewModel.quantity.set(if (result.data.quantity.isNullOrBlank()) "0" else result.data.quantity)
                    activity.binding.barcodeLayout.setText(result.data.materialCode ?: "")
                    activity.searchMaterial(result.data.materialCode)
                }
                is Result.Failure -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    activity.searchMaterial("")
                }
                Result.Loading -> {
                    LoadingDialogFragment.helper.showCancelable(activity)
                }
            }
        }

    }

}
