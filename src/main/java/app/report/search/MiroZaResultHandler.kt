/*
 * Applies search results for the MiroZa screen. Loading shows a cancelable loading dialog. Success
 * dismisses it and passes the list of string-keyed MiroZa groups to the activity's adapter
 * unchanged. Failure dismisses it and shows the exception in an error dialog.
 */
package app.report.search

import app.loading.LoadingDialogFragment
import app.network.Result
import com.renberia.report.data.bean.MiroZa
import app.ui.listeners.DialogHelper
import com.renberia.report.ui.quality.MiroZaActivity
import kotlinx.coroutines.flow.FlowCollector

class MiroZaResultHandler(
    private val activity: MiroZaActivity,
) : FlowCollector<Result<List<Pair<String, List<MiroZa>>>>> {

    override suspend fun emit(value: Result<List<Pair<String, List<MiroZa>>>>) {
        when (value) {
            is Result.Loading -> LoadingDialogFragment.helper.showCancelable(activity)
            is Result.Success -> {
                LoadingDialogFragment.helper.dismissInActivity(activity)
                activity.getAdapter().setList(value.data)
            }
            is Result.Failure -> {
                LoadingDialogFragment.helper.dismissInActivity(activity)
                DialogHelper.INSTANCE.showError(activity, value.exception, null)
            }
        }
    }
}
