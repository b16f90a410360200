/*
 * Turns each state of a statistics search into changes on the owning activity: Loading shows a
 * cancelable loading dialog, Success dismisses it and rebuilds the adapter's items, and Failure
 * dismisses it and shows the exception in an error dialog. The step label comes from a
 * StringBuilder shared with the caller and is read only when a Success arrives.
 */
package app.report.search

import app.miroza.BadStatisticsAdapter
import app.miroza.CheckedItem
import app.loading.LoadingDialogFragment
import app.network.Result
import app.ui.listeners.DialogHelper
import com.renberia.report.data.bean.ReportStatisticsInfo
import com.renberia.report.ui.quality.BadStatisticsActivity
import kotlinx.coroutines.flow.FlowCollector

class BadStatisticsResultHandler(
    private val activity: BadStatisticsActivity,
    private val buildStep: StringBuilder,
) : FlowCollector<Result<List<ReportStatisticsInfo>>> {

    override suspend fun emit(value: Result<List<ReportStatisticsInfo>>) {
        when (value) {
            is Result.Loading -> LoadingDialogFragment.helper.showCancelable(activity)
            is Result.Success -> {
                LoadingDialogFragment.helper.dismissInActivity(activity)
                val list = value.data
                // Any text the caller added to the builder after construction appears in both the
                // header and footer titles.
                val step = buildStep.toString()
                (activity.adapter.value as BadStatisticsAdapter).run {
                    // Item types: 0 = header, 1 = statistics row, 2 = summary footer
                    items.clear()
                    items.add(CheckedItem(0, "", "【$step】报废返修查询列表"))
                    list.forEach {
                        items.add(CheckedItem(1, it, ""))
                    }
                    // The footer receives the whole result list, so three results give five items
                    // and an empty result gives only the header.
                    if (list.isNotEmpty()) {
                        items.add(
                            CheckedItem(
                                2,
                                list,
                                "【$step】报废返修查询统计"
                            )
                        )
                    }
                    refresh()
                }
            }
            is Result.Failure -> {
                LoadingDialogFragment.helper.dismissInActivity(activity)
                DialogHelper.INSTANCE.showError(activity, value.exception, null)
            }
        }
    }
}
