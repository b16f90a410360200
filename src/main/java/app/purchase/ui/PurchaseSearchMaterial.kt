/*
 * Fetches a material with its attributes by keyword and shows it in the purchase screen's material
 * card. A cancelable loading dialog is shown while the request runs, and the card is cleared on
 * failure.
 */
package app.purchase.ui

import app.loading.LoadingDialogFragment
import app.network.Result
import app.supply.data.SupplyRepository
import kotlinx.coroutines.flow.collectLatest
import com.renberia.module.scm.supply.PurchaseActivity

class PurchaseSearchMaterial(private val keyword: String, private val activity: PurchaseActivity) {

    suspend fun search() {
        SupplyRepository.getMaterialInfoWithAttrs(keyword).collectLatest {
            when (it) {
                Result.Loading -> {
                    LoadingDialogFragment.helper.showCancelable(activity)
                }
                is Result.Success -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    // materialItem is nullable, so each of these steps is skipped when the card
                    // binding is absent.
                    activity.binding.materialItem?.setMaterial(it.data)
                    activity.binding.materialItem?.executePendingBindings()
                    // The clear icon gets a new PurchaseClickHandler on every successful search.
                    activity.binding.materialItem?.clearIcon?.setOnClickListener(
                        PurchaseClickHandler(
                            activity,
                            1
                        )
                    )
                }
                is Result.Failure -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    // Failures show no message; the card is only emptied.
                    activity.binding.materialItem?.setMaterial(null)
                    activity.binding.materialItem?.executePendingBindings()
                }
            }
        }
    }
}
