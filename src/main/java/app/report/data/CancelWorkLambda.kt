/*
 * Emits cancelWork's result for the given work name and tag.
 */
package app.report.data

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.CancelWorkLambda(workName: String, workTag: String) {
    emit(ReportRepository.api.cancelWork(workName, workTag))
}
