/*
 * Requests report statistics with the account token and the caller's query params. Emits the list
 * that unwrapList produces, so collectors get a plain List instead of the wrapper.
 */
package app.workorder

import app.workorder.api.WorkOrderApi
import accountmanager.AccountManager
import app.common.unwrapList
import com.renberia.report.data.bean.ReportStatisticsInfo
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<ReportStatisticsInfo>>.getReportStatistics(
    params: Map<String, String>,
) {
    val api = WorkOrderApi.getInstance()
    val token = AccountManager.instance.getTokenOrEmpty()
    emit(api.getReportStatistics(token, params).unwrapList())
}
