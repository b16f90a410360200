/*
 * Flow block that emits the raw getShelvesList response for the stored warehouseId, once each time
 * it is collected.
 */
package factory.repository

import kotlinx.coroutines.flow.FlowCollector

class ShelvesListLambda(private val warehouseId: Long) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(
            FactoryRepository.apiService.getShelvesList(warehouseId))
    }
}
