package app.report.data

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.StartWorkLambda(params: Map<String, String>) {
    // Emits one value. Exceptions from the call reach the collector.
    emit(ReportRepository.api.startWork(params))
}
