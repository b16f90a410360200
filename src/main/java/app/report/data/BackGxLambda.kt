/*
 * Emits one value: the result of calling backGx with gx.
 */
package app.report.data

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.BackGxLambda(gx: String) {
    emit(ReportRepository.api.backGx(gx))
}
