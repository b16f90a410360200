/*
 * Flow block that emits the raw getAreaList response for the stored factoryId, once each time it
 * is collected.
 */
package factory.repository

import kotlinx.coroutines.flow.FlowCollector

class AreaListLambda(private val factoryId: Long) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(
            FactoryRepository.apiService.getAreaList(factoryId))
    }
}
