/*
 * Validates the inbound form held in the activity's view model, turns it into a key-value map and
 * submits it, then reports the outcome through InBoundSubmitResultHandler. Validation stops at the
 * first required field that is empty and emits one local Failure instead of calling the
 * repository. A successful submit shows a confirmation whose callback clears the scan fields, the
 * material header and the view model.
 */
package app.purchase.ui

import app.binding3.ScanFormBinding
import app.loading.LoadingDialogFragment
import app.network.ApiException
import app.network.Result
import app.supply.data.SupplyRepository
import app.ui.listeners.DialogHelper
import com.renberia.module.scm.supply.InBoundActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf

/**
 * 入库提交的工作封装
 */
open class InBoundSubmitJob(private val activity:InBoundActivity,
                            private val binding: ScanFormBinding
) {
    suspend operator fun invoke() {
        val viewModel = activity.viewModel
        val map: MutableMap<String, String> = mutableMapOf()
        // 逐项校验表单，带提示语的字段为空时直接返回失败
        var collection: Flow<Result<Any>>? = null
        // Each entry pairs an observable field with a rule whose first item is the map key and
        // whose second is a prompt; a non-blank prompt marks the field as required.
        for ((field, rule) in viewModel.fieldList) {
            var value = field.get()
            // A repository field still showing the placeholder "请选择", or a quantity of "0", counts
            // as empty, so a required quantity of "0" fails validation.
            if (rule.first.startsWith("repository") && value == "请选择"
                || rule.first == "quantity" && value == "0") {
                value = ""
            }
            // Empty optional fields are left out of the map.
            if (!value.isNullOrBlank()) {
                map[rule.first] = value
            } else if (rule.second.isNotBlank()) {
                // The rule's prompt becomes the exception message, which the Failure branch of the
                // handler shows through showError.
                collection = flowOf(Result.Failure(ApiException(-10000, rule.second)))
                break
            }
        }
        // SupplyRepository.inBound is called only when every required field passed.
        val flow: Flow<Result<Any>> = collection ?: run {
            SupplyRepository.inBound(map)
        }
        flow.collectLatest(InBoundSubmitResultHandler(activity, binding)::invoke)
    }

    class InBoundSubmitResultHandler(private val activity: InBoundActivity,
                                     private val binding: ScanFormBinding) {
        suspend operator fun invoke(result: Result<Any>) {
            when (result) {
                is Result.Success -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    // The form is reset only inside the callback passed to showMessage, not
                    // directly on success.
                    DialogHelper.INSTANCE.showMessage(activity, "入库成功！") {
                        binding.barcodeLayout.setText("")
                        binding.batchLayout.setText("")
                        binding.headerBinding.setMaterial(null)
                        binding.headerBinding.executePendingBindings()
                        activity.viewModel.reset()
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
