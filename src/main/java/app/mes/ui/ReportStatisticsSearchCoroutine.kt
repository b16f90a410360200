/*
 * Runs the report statistics search for the activity and rebuilds its list from the result. It
 * collects the flow returned by the view model's search. On Loading it shows a cancelable loading
 * dialog. On Success it replaces the adapter rows with a summary section followed by a detail
 * section. On Failure it shows the error. Both Success and Failure dismiss the loading dialog
 * first.
 */
package app.mes.ui

import app.loading.LoadingDialogFragment
import app.network.Result
import app.ui.listeners.DialogHelper
import com.renberia.module.mes.report.ReportStatisticsActivity
import com.renberia.module.mes.report.data.bean.ReportDetailInfo
import com.renberia.module.mes.report.data.bean.ReportStatisticsInfo
import report.ReportItem

/**
 * 报工统计查询协程逻辑。
 */
class ReportStatisticsSearchCoroutine(
    private val activity: ReportStatisticsActivity,
    private val params: Map<String, String>
) {
    suspend fun run() {
        val state = ReportStatisticsActivity.requireViewModel(activity).search(params)
        state.collect { result ->
            if (result is Result.Loading) {
                LoadingDialogFragment.helper.showCancelable(activity)
            } else if (result is Result.Success<*>) {
                LoadingDialogFragment.helper.dismissInActivity(activity)
                // The Success data is cast to a pair whose first list holds the summary statistics
                // and whose second list holds the detail rows.
                val attrPair = result.data as Pair<List<ReportStatisticsInfo>, List<ReportDetailInfo>>
                val statisticsInfoList = attrPair.first
                val detailInfos = attrPair.second
                // Clearing first means each Success replaces the list instead of adding to it, and
                // empty lists leave only the two header rows.
                activity.adapter.data.clear()
                // Rows go header, statistics, header, details, so 2 statistics and 3 details give
                // 7 rows. Header rows use type 0 with a title, statistics rows use 1 and detail
                // rows use 2.
                activity.adapter.data.add(ReportItem(0, "报工数量汇总", null, null, 0))
                for (statisticsInfo in statisticsInfoList) {
                    activity.adapter.data.add(ReportItem(1, null, statisticsInfo, null, 2))
                }
                activity.adapter.data.add(ReportItem(0, "报工明细", null, null, 0))
                for (detailInfo in detailInfos) {
                    activity.adapter.data.add(ReportItem(2, null, null, detailInfo, 2))
                }
                // The adapter is refreshed once, after every row has been added.
                activity.adapter.notifyDataSetChanged()
            } else if (result is Result.Failure) {
                LoadingDialogFragment.helper.dismissInActivity(activity)
                DialogHelper.INSTANCE.showError(activity, result.exception, null)
            }
        }
    }
}
