/*
 * Flow block that emits the raw getWorkerList response, as FactoryRepository.fetchWorkerList does.
 */
package factory.repository

import kotlinx.coroutines.flow.FlowCollector

class WorkerListLambda : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(
            FactoryRepository.apiService.getWorkerList())
    }
}
