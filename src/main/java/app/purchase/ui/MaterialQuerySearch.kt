package app.purchase.ui

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.loading.LoadingDialogFragment
import app.network.Result
import app.network.state
import app.supply.data.materialBomQuery
import app.supply.data.SupplyRepository
import com.renberia.module.scm.supply.MaterialQueryActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

/**
 * Binds a material's header for a code and, if the material has a warehouse link, loads its BOM
 * tree into the adapter. The material lookup shows the loading dialog. Each branch that ends the
 * work closes it: a lookup failure, a material without a warehouse id, or either outcome of the
 * BOM query. The BOM query runs in a coroutine launched on the activity's lifecycleScope, so the
 * activity's lifecycle owns it, not this collector.
 */
suspend fun MaterialQuerySearch(activity: MaterialQueryActivity, code: String) {
    SupplyRepository.getMaterialInfoWithAttrs(code)
        .collectLatest { value ->
            Log.e("jordan", "searchBomList $value")
            when (value) {
                is Result.Loading -> LoadingDialogFragment.helper.showCancelable(activity)

                is Result.Success -> {
                    activity.getHeaderBinding().setMaterial(value.data)
                    activity.getHeaderBinding().materialCard.setMaterial(value.data)
                    activity.getHeaderBinding().executePendingBindings()

                    // Load the BOM list only when the material is bound to a warehouse
                    when (val mbId = value.data.repositoryMaterialWarehouseId) {
                        // With no warehouse id there is nothing to query, so the dialog is closed
                        // here.
                        null -> {
                            LoadingDialogFragment.helper.dismissInActivity(activity)
                        }
                        else -> activity.lifecycleScope.launchWhenCreated {
                            flow {
                                materialBomQuery(mbId)
                            }.state().collectLatest {
                                Log.e("jordan", "searchBomList $it")
                                when(it){
                                    is Result.Loading -> {}
                                    is Result.Success -> {
                                        LoadingDialogFragment.helper.dismissInActivity(activity)
                                        activity.getAdapter().setTreeData(it.data)
                                    }
                                    is Result.Failure -> {
                                        // The list is cleared so a failed query does not leave
                                        // another material's BOM on screen.
                                        activity.getAdapter().setList(emptyList())
                                        LoadingDialogFragment.helper.dismissInActivity(activity)
                                    }
                                }
                            }
                        }

                    }
                }
                is Result.Failure -> {
                    // The header and the list are both cleared so no data from an earlier search
                    // stays visible.
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    activity.getHeaderBinding().setMaterial(null)
                    activity.getHeaderBinding().materialCard.setMaterial(null)
                    activity.getAdapter().setList(emptyList())
                    activity.getHeaderBinding().executePendingBindings()
                }
            }
        }
}
