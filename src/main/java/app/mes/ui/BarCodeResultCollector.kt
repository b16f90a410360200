/*
 * Shows the loading dialog in StartWorkFragment while a barcode search runs and closes it when the
 * search ends. A Failure also shows its exception.
 */
package app.mes.ui

import app.loading.LoadingDialogFragment
import app.network.Result
import app.ui.listeners.DialogHelper
import kotlinx.coroutines.flow.FlowCollector

class BarCodeResultCollector(
    private val fragment: StartWorkFragment,
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        if (value is Result.Loading) {
            LoadingDialogFragment.helper.showInFragment(fragment)
        } else if (value is Result.Success<*>) {
            // The found data is not read here; Success only closes the dialog.
            LoadingDialogFragment.helper.dismissInFragment(fragment)
        } else if (value is Result.Failure) {
            LoadingDialogFragment.helper.dismissInFragment(fragment)
            DialogHelper.showFragmentError(fragment, value.exception)
        }
    }
}
