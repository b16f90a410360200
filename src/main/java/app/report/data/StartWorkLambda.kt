/*
 * Lets a flow builder take the start-work call as a named class.
 */
package app.report.data

import com.renberia.lib.network.ApiResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the raw start-work response for params once.
 */
class StartWorkLambda(private val params: Map<String, String>) : suspend (FlowCollector<ApiResult<Any>>) -> Unit {
    /**
     * Emits exactly once; a failed call throws to the collector instead of emitting.
     */
    override suspend operator fun invoke(collector: FlowCollector<ApiResult<Any>>) {
        collector.emit(ReportRepository.api.startWork(params))
    }
}
