/*
 * Looks up a work order by the scanned keyword and feeds the result into the inbound screen.
 * Loading shows a cancelable loading dialog. Success fills the quantity and barcode fields and
 * starts a material search. Failure clears the material by searching with an empty code, and may
 * show the server message.
 */
package app.purchase.ui

import app.loading.LoadingDialogFragment
import app.network.ApiException
import app.network.Result
import app.supply.data.SupplyRepository
import app.ui.listeners.DialogHelper
import kotlinx.coroutines.flow.collectLatest
import com.renberia.module.scm.supply.InBoundActivity

class InBoundSearchPurchase(private val keyword: String, private val activity: InBoundActivity) {

    suspend fun search() {
        SupplyRepository.getWorkOrderByBarCode(keyword).collectLatest {
            when (it) {
                Result.Loading -> {
                    LoadingDialogFragment.helper.showCancelable(activity)
                }
                is Result.Success -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    // A null or blank quantity is shown as "0": "" becomes "0", while "12" is
                    // kept.
                    activity.viewModel.quantity.set(
                        if (it.data.quantity.isNullOrBlank()) "0" else it.data.quantity
                    )
                    activity.binding.barcodeLayout.setText(it.data.materialCode ?: "")
                    // The material code may be null here, and then the barcode field is set to an
                    // empty string.
                    activity.searchMaterial(it.data.materialCode)
                }
                is Result.Failure -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    activity.searchMaterial("")
                    // Failures that are not ApiException show no dialog; only the loading dialog
                    // is closed and the material is cleared.
                    if (it.exception is ApiException) {
                        val exception = it.exception as ApiException
                        when (exception.code) {
                            200 -> {
                                // a 200 code needs no message dialog
                            }
                            else -> {
                                DialogHelper.INSTANCE.showMessage(
                                    activity,
                                    exception.message ?: "",
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
