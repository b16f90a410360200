package app.workorder

import api.WorkOrderApi
import accountmanager.AccountManager
import app.common.unwrapList
import kotlinx.coroutines.flow.FlowCollector

/**
 * The params map is passed through unchanged; the response is emitted as a plain list.
 */
suspend fun FlowCollector<List<StatisticsColumn>>.getReportStatistics(
    params: Map<String, String>,
) {
    val api = WorkOrderApi.api()
    val token = AccountManager.getTokenOrEmpty()
    emit(api.getReportStatistics(token, params).unwrapList())
}
