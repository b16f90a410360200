/*
 * Emits getReportStatistics' response for params after unwrapList is applied to it.
 */
package app.report.data

import app.common.unwrapList
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.GetReportStatisticsLambda(params: Map<String, String>) {
    emit(ReportRepository.api.getReportStatistics(params).unwrapList())
}
