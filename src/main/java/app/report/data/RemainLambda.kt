/*
 * Emits remain's result for the given user id and remain type.
 */
package app.report.data

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.RemainLambda(userId: String, remainType: String) {
    emit(ReportRepository.api.remain(userId, remainType))
}
