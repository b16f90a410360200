/*
 * Loads the extra work-order fields from the view model and adds one labelled input row per field
 * to the activity's list container. The class is itself a suspend function of a CoroutineScope, so
 * a caller launches it and it collects the result flow. A cancelable loading dialog covers the
 * request, and both success and failure close it before rows or an error dialog appear.
 */
package app.workorder2

import kotlinx.coroutines.CoroutineScope
import android.text.InputType
import app.binding.AddWorkOrderItemBinding
import app.loading.LoadingDialogFragment
import app.network.Result
import app.ui.listeners.DialogHelper
import com.renberia.module.mes.work.AddWorkOrderActivity
import com.renberia.report.R
import kotlinx.coroutines.flow.collectLatest
import viewmodels.LiveDataViewModel

class AddWorkOrderLoadExtendFields(private val activity: AddWorkOrderActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * collectLatest cancels handling of an older emission when a newer one arrives.
     */
    override suspend fun invoke(scope: CoroutineScope) = (activity.viewModel.value as LiveDataViewModel).getExtendFields().collectLatest { result ->
        when (result) {
            Result.Loading -> LoadingDialogFragment.helper.showCancelable(activity)
            is Result.Success -> {
                LoadingDialogFragment.helper.dismissInActivity(activity)
                // Rows are appended to whatever llList already holds; nothing is removed first.
                result.data.forEach {
                    // llList is passed as parent only for layout params; attachToRoot is false, so
                    // the addView below attaches each row once.
                    val item = AddWorkOrderItemBinding.bind(
                        activity.layoutInflater.inflate(
                            R.layout.item_add_work_order,
                            activity.binding.llList,
                            false
                        )
                    )
                    "${it.name}:".also { s -> item.tvLabel.text = s }
                    "请输入${it.name}".also { s -> item.etValue.hint = s }
                    // The field's id rides on the input's tag, so the view alone identifies its
                    // field.
                    it.id.also { codeId -> item.etValue.tag = codeId }
                    // Only an exact, case-sensitive "number" gives a decimal numeric keyboard;
                    // "Number" or null falls back to plain text.
                    item.etValue.inputType = if (it.type == "number") {
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    } else {
                        InputType.TYPE_CLASS_TEXT
                    }
                    activity.binding.llList.addView(item.root)
                }
            }
            is Result.Failure -> {
                LoadingDialogFragment.helper.dismissInActivity(activity)
                DialogHelper.INSTANCE.showError(activity, result.exception, null)
            }
        }
    }

}
