/*
 * Validates the inventory form, builds request parameters and uploads a stock count, then reports
 * the outcome on the inventory screen. Field rules are scanned in order. The first required field
 * left blank becomes a local failure that carries its message; otherwise the filled values and the
 * chosen storage location ids go to the repository. Either way a single flow is collected, so
 * local and server failures reach the same error dialog. Success clears the scan input, the
 * material card and the form from the message dialog's callback.
 */
package app.purchase.ui

import app.binding3.ScanInputBaseBinding
import app.loading.LoadingDialogFragment
import app.network.ApiException
import app.network.Result
import app.network.state
import app.supply.data.SupplyRepository
import app.ui.listeners.DialogHelper
import kotlinx.coroutines.flow.collectLatest
import com.renberia.module.scm.supply.InventoryActivity
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import kotlinx.coroutines.flow.flowOf

class InventorySubmit(private val activity: InventoryActivity, private val binding: ScanInputBaseBinding) {
    suspend fun submit() {
        val viewModel = activity.viewModel
        // Filled during the rule scan, keyed by each rule's parameter name.
        val params = mutableMapOf<String, String>()
        (viewModel.fieldRules.firstOrNull { p ->
            // an inventory count of "0" counts as not filled in
            val value = if (p.first.get() == "0" && p.second.first == "inventoryCount") {
                ""
            } else p.first.get()
            // A blank field stops the scan only when its rule carries a non-blank message; a blank
            // message marks the field optional, and it is left out of params. For example, an
            // inventoryCount of "0" with a message turns into "" and stops the scan with that
            // message.
            if (value.isNullOrBlank()) {
                return@firstOrNull p.second.second.isNotBlank()
            }
            params[p.second.first] = value
            // Returning false keeps scanning. A match stops the scan early, so fields after it are
            // never copied into params.
            false
        }.let { pair ->
            if (pair == null) {
                val warehouseInfo = viewModel.warehouseInfo.get()
                // Area, shelves and location ids are sent only when a warehouse is chosen. Each of
                // them is added on its own when it is set and not EMPTY.
                if (warehouseInfo != null && warehouseInfo != RepositoryInfo.EMPTY) {
                    params["repositoryWarehouseId"] = warehouseInfo.repositoryWarehouseId.toString()
                    val areaInfo = viewModel.areaInfo.get()
                    if (areaInfo != null && areaInfo != RepositoryInfo.EMPTY) {
                        params["repositoryAreaId"] = areaInfo.repositoryAreaId.toString()
                    }
                    val shelvesInfo = viewModel.shelvesInfo.get()
                    if (shelvesInfo != null && shelvesInfo != RepositoryInfo.EMPTY) {
                        params["repositoryShelvesId"] = shelvesInfo.repositoryShelvesId.toString()
                    }
                    val locationInfo = viewModel.locationInfo.get()
                    if (locationInfo != null && locationInfo != RepositoryInfo.EMPTY) {
                        params["repositoryLocationId"] = locationInfo.repositoryLocationId.toString()
                    }
                    SupplyRepository.storageInventoryUpload(params).state()
                } else flowOf(Result.Failure(ApiException(-10000, "仓库必填")))
            } else {
                // The matched rule's message becomes the failure message, with the same local code
                // as the warehouse check.
                flowOf(Result.Failure(ApiException(-10000, pair.second.second)))
            }
        }).collectLatest {
            when (it) {
                Result.Loading -> {
                    LoadingDialogFragment.helper.showCancelable(activity)
                }
                is Result.Success -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    DialogHelper.INSTANCE.showMessage(activity, "盘点成功！") {
                        binding.scanInput.setText("")
                        binding.materialCardLayout.setMaterial(null)
                        binding.materialCardLayout.executePendingBindings()
                        // The form reset runs inside the message dialog's callback, not at the
                        // moment the dialog is shown.
                        activity.viewModel.resetForm()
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
