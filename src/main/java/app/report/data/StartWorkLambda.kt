package app.report.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the raw start-work response for params once.
 */
class StartWorkLambda(private val params: Map<String, String>) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(ReportRepository.api.startWork(params))
    }
}
