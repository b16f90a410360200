package app.purchase.ui

import app.loading.LoadingDialogFragment
import app.network.Result
import app.supply.data.SupplyRepository
import app.utils.CoroutineUtils
import com.renberia.module.scm.supply.PurchaseActivity

class PurchaseSearchMaterial(private val keyword: String, private val activity: PurchaseActivity) {

    suspend fun search() {
        // The loading dialog shows while the lookup runs and is hidden on either outcome.
        CoroutineUtils.collectLatest(SupplyRepository.instance.getMaterialInfoWithAttrs(keyword)) {
            when (it) {
                Result.Loading -> {
                    LoadingDialogFragment.helper.show(activity)
                }
                is Result.Success -> {
                    LoadingDialogFragment.helper.hide(activity)
                    activity.binding.materialItem.viewModel = it.data
                    // Applies the binding immediately rather than on the next frame.
                    activity.binding.materialItem.executePendingBindings()
                    activity.binding.materialItem.materialCardLayout.setOnClickListener(
                        PurchaseClickHandler(
                            activity,
                            1
                        )
                    )
                }
                is Result.Failure -> {
                    LoadingDialogFragment.helper.hide(activity)
                    // A failed lookup only clears the material card and shows no error dialog.
                    activity.binding.materialItem.viewModel = null
                    activity.binding.materialItem.executePendingBindings()
                }
            }
        }
    }
}
