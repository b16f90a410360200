/*
 * Flow block that emits the raw getLocationList response for the stored areaId, once each time it
 * is collected.
 */
package factory.repository

import kotlinx.coroutines.flow.FlowCollector

class LocationListLambda(private val areaId: Long) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(
            FactoryRepository.apiService.getLocationList(areaId))
    }
}
