/*
 * Checks the purchase form, adds any filled extra attributes and uploads the form as a one-item
 * purchase batch, then reports the result. The first failing field pair becomes a local failure
 * with that pair's message, so validation errors and server errors reach the same error dialog. On
 * success, the code and name inputs, the material card and the view model are reset from the
 * message dialog's callback.
 */
package app.purchase.ui

import app.binding3.MaterialFormBinding
import app.loading.LoadingDialogFragment
import app.network.ApiException
import app.network.Result
import app.network.state
import app.supply.data.SupplyRepository
import app.ui.listeners.DialogHelper
import kotlinx.coroutines.flow.collectLatest
import com.renberia.module.scm.supply.PurchaseActivity
import kotlinx.coroutines.flow.flowOf

class PurchaseSubmit(private val activity: PurchaseActivity, private val binding: MaterialFormBinding) {

    suspend fun submit() {
        val viewModel = activity.viewModel
        val params = mutableMapOf<String, String>()
        // the first blank field that carries an error message stops the upload
        (viewModel.fieldPairs.firstOrNull { p ->
            val value = p.first.get()
            if (value.isNullOrBlank()) {
                return@firstOrNull p.second.second.isNotBlank() || p.second.first == "quantity" && value == "0"
            }
            // A quantity of "0" always stops the upload, even when the pair's message is blank; in
            // that case the failure carries an empty message.
            if (p.second.first == "quantity" && value == "0") return@firstOrNull true
            params[p.second.first] = value
            false
        }.let { pair ->
            if (pair == null) {
                // Reached only when no pair matched; blank optional fields are absent from params.
                val extraAttrs = viewModel.items.get()
                extraAttrs?.forEach {
                    val valueGetter = it.value
                    val textValue = valueGetter?.get()
                    if (!textValue.isNullOrBlank()) {
                        // Keys follow the item index, so index 3 gives "attr3"; blank attribute
                        // values are skipped.
                        params["attr${it.index}"] = textValue
                    }
                }
                // The single form is wrapped in a list for the batch upload.
                SupplyRepository.purchaseBatchUpload(listOf(params))
                    .state()
            } else {
                flowOf(Result.Failure(ApiException(-10000, pair.second.second)))
            }
        }).collectLatest {
            when (it) {
                Result.Loading -> {
                    LoadingDialogFragment.helper.showCancelable(activity)
                }
                is Result.Success -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    DialogHelper.INSTANCE.showMessage(activity, "下采购单成功！") {
                        binding.codeLayout.setText("")
                        binding.nameLayout.setText("")
                        binding.materialItem?.setMaterial(null)
                        binding.materialItem?.executePendingBindings()
                        activity.viewModel.reset()
                        false
                    }
                }
                is Result.Failure -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    DialogHelper.INSTANCE.showError(activity, it.exception, null)
                }
            }

        }
    }
}
