/*
 * Checks the activity's material form, then submits it and shows the outcome in dialogs. Filled
 * fields become request parameters. A validation error and the request states both arrive as one
 * Result flow, so a single collector handles the loading dialog, the success message and the
 * errors.
 */
package app.purchase.ui

import app.loading.LoadingDialogFragment
import app.network.ApiException
import app.network.Result
import app.network.state
import app.supply.data.addMaterial
import app.ui.listeners.DialogHelper
import com.renberia.module.scm.supply.AddMaterialActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import java.util.LinkedHashMap

suspend fun AddMaterialSubmit(activity: AddMaterialActivity) {
    val viewModel = activity.viewModel

    // Keeps parameters in fieldList order.
    val params = LinkedHashMap<String, String>()
    // Message of the first empty field that has one; it stops the submit
    var errorMessage: String? = null
    for (field in viewModel.fieldList) {
        // A Pair value sends its second part, so Pair("Box", 12) gives "12"; any other type counts
        // as blank.
        val text = when (val value = field.first.get()) {
            is String -> value
            is Pair<*, *> -> value.second.toString()
            else -> ""
        }
        if (text.isNotBlank()) {
            params[field.second.first] = text
            continue
        }
        // A blank field without a message is optional and is skipped.
        if (field.second.second.isNotBlank()) {
            errorMessage = field.second.second
            break
        }
    }

    val data =
        if (errorMessage != null) {
            // No request is sent; this one-item flow sends the error, with code -10000, to the
            // same failure branch.
            flowOf(Result.Failure(ApiException(-10000, errorMessage)))
        } else {
            addMaterial(params).state()
        }
    data.collectLatest {
        when (it) {
            Result.Loading -> LoadingDialogFragment.helper.showCancelable(activity)
            is Result.Success -> {
                LoadingDialogFragment.helper.dismissInActivity(activity)

                DialogHelper.INSTANCE.showMessage(
                    activity,
                    "添加物料成功！"
                ) {
                    // Runs from the message dialog's callback, so the form is cleared only after
                    // the user sees the success message.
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
