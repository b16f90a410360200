/*
 * Validates the outbound form, adds the selected storage location names and submits the map, then
 * reports the outcome through OutBoundSubmitResultHandler. Field validation runs first and stops
 * at the first required field that is empty. If it passes, a selected warehouse is still required;
 * without one, a local Failure with "仓库必填" is emitted and no network call is made. Area, shelves
 * and location are optional and each is added only when selected. Success clears the scan fields,
 * the material binding and the view model form from the dialog callback.
 */
package app.purchase.ui

import app.binding3.ReportSearchBindingBase
import app.loading.LoadingDialogFragment
import app.network.ApiException
import app.network.Result
import app.supply.data.SupplyRepository
import app.ui.listeners.DialogHelper
import com.renberia.module.scm.supply.OutBoundActivity
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf

/**
 * 出库提交的工作封装
 */
open class OutBoundSubmitJob(private val activity: OutBoundActivity,
                             private val binding: ReportSearchBindingBase) {
    suspend operator fun invoke() {
        val viewModel = activity.viewModel
        val map: MutableMap<String, String> = mutableMapOf()

        // 逐项校验表单，带提示语的字段为空时直接返回失败
        var collection: Flow<Result<Any>>? = null
        // Each rule holds the map key first and a prompt second; a non-blank prompt makes the
        // field required.
        for ((field, rule) in viewModel.fieldRules) {
            var value = field.get()
            // Only a quantity of "0" counts as empty here; no placeholder text is checked.
            if (rule.first == "quantity" && value == "0") {
                value = ""
            }
            if (!value.isNullOrBlank()) {
                map[rule.first] = value
            } else if (rule.second.isNotBlank()) {
                collection = flowOf(Result.Failure(ApiException(-10000, rule.second)))
                break
            }
        }
        // A level counts as selected when it is neither null nor RepositoryInfo.EMPTY, and its
        // name goes into the map. Example: warehouse W, area EMPTY, shelves S and no location give
        // repositoryWarehouseStr=W and repositoryShelvesStr=S, with no area or location key.
        val flow: Flow<Result<Any>> = collection ?: if (viewModel.warehouseInfo.get() != null && viewModel.warehouseInfo.get() != RepositoryInfo.EMPTY) {
            // The !! relies on the check just above; each get() reads the field again.
            map["repositoryWarehouseStr"] = viewModel.warehouseInfo.get()!!.name
            if (viewModel.areaInfo.get() != null && viewModel.areaInfo.get() != RepositoryInfo.EMPTY) {
                map["repositoryAreaStr"] = viewModel.areaInfo.get()!!.name
            }
            if (viewModel.shelvesInfo.get() != null && viewModel.shelvesInfo.get() != RepositoryInfo.EMPTY) {
                map["repositoryShelvesStr"] = viewModel.shelvesInfo.get()!!.name
            }
            if (viewModel.locationInfo.get() != null && viewModel.locationInfo.get() != RepositoryInfo.EMPTY) {
                map["repositoryLocationStr"] = viewModel.locationInfo.get()!!.name
            }
            SupplyRepository.outBound(map)
        } else {
            flowOf(Result.Failure(ApiException(-10000, "仓库必填")))
        }
        // Both local failures and repository results pass through the same handler, so validation
        // errors appear via showError.
        flow.collectLatest(OutBoundSubmitResultHandler(activity, binding)::invoke)
    }

    class OutBoundSubmitResultHandler(

        private val activity: OutBoundActivity,
        private val binding: ReportSearchBindingBase,
    ) {
        suspend operator fun invoke(result: Result<Any>) {
            when (result) {
                is Result.Success -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    // The form is reset only inside the callback passed to showMessage, not
                    // directly on success.
                    DialogHelper.INSTANCE.showMessage(activity, "出库成功！") {
                        binding.layoutOrderScan.setText("")
                        binding.layoutCustomerScan.setText("")
                        binding.bindingComponent.setMaterial(null)
                        binding.bindingComponent.executePendingBindings()
                        activity.viewModel.resetForm()
                        false
                    }
                }
                is Result.Failure -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    DialogHelper.INSTANCE.showError(activity, result.exception, null)
                }
                Result.Loading -> {
                    LoadingDialogFragment.helper.showCancelable(activity)
                }
            }
        }
    }
}
