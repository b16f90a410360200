/*
 * Fills the business screen for a material code in two steps. First it collects the material
 * lookup and binds its header, and only after that flow ends does it load the business list. The
 * loading dialog is shown by the first flow and closed by the second, so it stays up through both
 * requests, even when the material lookup fails.
 */
package app.purchase.ui

import app.errors.ErrorToasts
import app.loading.LoadingDialogFragment
import app.network.Result
import app.network.state
import app.supply.data.getBusinessList
import app.supply.data.SupplyRepository
import com.renberia.module.scm.supply.BusinessActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun BusinessSearch(activity: BusinessActivity, code: String) {
    SupplyRepository.getMaterialInfoWithAttrs(code)
        .collectLatest { value ->
            when (value) {
                is Result.Loading -> LoadingDialogFragment.helper.showCancelable(activity)

                is Result.Success -> {
                    // The header and its nested card are bound separately; executePendingBindings
                    // applies both at once.
                    activity.headerBinding.setMaterial(value.data)
                    activity.headerBinding.includedCard.setMaterial(value.data)
                    activity.headerBinding.executePendingBindings()
                }
                is Result.Failure -> {
                    activity.headerBinding.setMaterial(null)
                    activity.headerBinding.includedCard.setMaterial(null)
                    activity.headerBinding.executePendingBindings()
                }
            }
        }

    // Loading is ignored because the material lookup has already shown the dialog.
    getBusinessList(code).state().collectLatest {
        when (it) {
            is Result.Loading -> {}
            is Result.Success -> {
                LoadingDialogFragment.helper.dismissInActivity(activity)

                activity.listAdapter.setDiffNewData(it.data.toMutableList())
                // The header shows the number of loaded rows, for example 3 for three entries.
                activity.headerBinding.setPosition(it.data.size)
                activity.headerBinding.executePendingBindings()

            }
            is Result.Failure -> {
                LoadingDialogFragment.helper.dismissInActivity(activity)
                app.errors.ErrorToasts.show(it.exception)
            }
        }
    }
}
