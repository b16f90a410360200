/*
 * Flow block that fetches workers and emits the result of unwrapList, while WorkerListLambda emits
 * the raw response of the same call.
 */
package factory.repository

import app.common.unwrapList
import kotlinx.coroutines.flow.FlowCollector

class WorkerListFlowLambda : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(
            FactoryRepository.apiService.getWorkerList()
                .unwrapList())
    }
}
