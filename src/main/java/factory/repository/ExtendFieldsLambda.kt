/*
 * Flow block that fetches the extend fields through the shared service and emits the raw response.
 */
package factory.repository

import kotlinx.coroutines.flow.FlowCollector

class ExtendFieldsLambda : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(
            FactoryRepository.apiService.getExtendFields())
    }
}
