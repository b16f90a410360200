package app.purchase.ui

import app.loading.LoadingDialogFragment
import app.network.Result
import app.network.state
import app.supply.data.BusinessListCoroutine
import app.supply.data.SupplyRepository
import com.renberia.module.scm.supply.BusinessActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

private suspend fun BusinessSearch(activity: BusinessActivity, code: String) {
    val viewModel = activity.getScanViewModel()

    // The lookup is collected to completion before the business list request starts with the same
    // code.
    SupplyRepository.instance.getMaterialInfoWithAttrs(code)
        .collectLatest { value ->
            when (value) {
                is Result.Loading -> LoadingDialogFragment.helper.show(activity)

                is Result.Success -> {
                    activity.headerBinding.setMaterial(value.data)
                    activity.headerBinding.includedCard.setMaterial(value.data)
                    activity.headerBinding.refresh()
                }
                is Result.Failure -> {
                    // The dialog is not hidden here; the list request below closes it.
                    activity.headerBinding.setMaterial(null)
                    activity.headerBinding.includedCard.setMaterial(null)
                    activity.headerBinding.refresh()
                }
            }
        }

    flow { BusinessListCoroutine(this, code) }.state().collectLatest {
        when (it) {
            is Result.Loading -> {}
            is Result.Success -> {
                LoadingDialogFragment.helper.hide(activity)

                activity.listAdapter.setDiffNewData(it.data)
                // The header gets the row count, so three rows pass 3.
                activity.headerBinding.setPosition(it.data.size)
                activity.headerBinding.refresh()

            }
            is Result.Failure -> {
                LoadingDialogFragment.helper.hide(activity)
                androidx.activity.n.t(it.exception)
            }
        }
    }
}
