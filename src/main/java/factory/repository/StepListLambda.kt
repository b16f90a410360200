/*
 * Flow block that emits the raw getStepList response, unlike stepListFlow, which unwraps it.
 */
package factory.repository

import kotlinx.coroutines.flow.FlowCollector

class StepListLambda : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(
            FactoryRepository.apiService.getStepList())
    }
}
