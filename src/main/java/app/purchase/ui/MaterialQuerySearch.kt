package app.purchase.ui

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.loading.LoadingDialogFragment
import app.network.Result
import app.network.state
import app.supply.data.MaterialBomQuery
import app.supply.data.SupplyRepository
import com.renberia.module.scm.supply.MaterialQueryActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

/**
 * Fills the header from the scanned code, then loads the BOM list only when the material has a
 * warehouse id.
 */
private suspend fun MaterialQuerySearch(activity: MaterialQueryActivity, code: String) {
    val viewModel = activity.getScanViewModel()

    SupplyRepository.instance.getMaterialInfoWithAttrs(code)
        .collectLatest { value ->
            Log.e("jordan", "searchBomList $value")
            when (value) {
                is Result.Loading -> LoadingDialogFragment.helper.show(activity)

                is Result.Success -> {
                    activity.headerBinding.setMaterial(value.data)
                    activity.headerBinding.materialCard.setMaterial(value.data)
                    activity.headerBinding.refresh()

                    // Load the BOM list only when the material is bound to a warehouse
                    when (val mbId = value.data.repositoryMaterialWarehouseId) {
                        // With no warehouse id there is no second request, so the dialog shown on
                        // Loading is closed here.
                        null -> {
                            LoadingDialogFragment.helper.hide(activity)
                        }
                        else -> activity.lifecycleScope.g {
                            flow {
                                MaterialBomQuery(this, mbId)
                            }.state().collectLatest {
                                Log.e("jordan", "searchBomList $it")
                                // The BOM query's Loading is ignored because the dialog from the
                                // material lookup is still open.
                                when(it){
                                    is Result.Loading -> {}
                                    is Result.Success -> {
                                        LoadingDialogFragment.helper.hide(activity)
                                        activity.adapter.setList(it.data)
                                    }
                                    is Result.Failure -> {
                                        // An empty list on failure keeps rows from an earlier
                                        // material from staying on screen.
                                        activity.adapter.setList(emptyList())
                                        LoadingDialogFragment.helper.hide(activity)
                                    }
                                }
                            }
                        }

                    }
                }
                is Result.Failure -> {
                    LoadingDialogFragment.helper.hide(activity)
                    // A failed lookup clears the header and card so no earlier material stays
                    // shown.
                    activity.headerBinding.setMaterial(null)
                    activity.headerBinding.materialCard.setMaterial(null)
                    activity.adapter.e0(emptyList())
                    activity.headerBinding.refresh()
                }
            }
        }
}
