/*
 * Emits getMyReportWordList's result for the user id and keyword as one value.
 */
package app.report.data

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.GetMyReportWordListLambda(userId: String, keyword: String) {
    emit(ReportRepository.api.getMyReportWordList(userId, keyword))
}
