/*
 * Flow block that fetches the warehouse list and emits the result of unwrapList rather than the
 * raw response.
 */
package factory.repository

import app.common.unwrapList
import kotlinx.coroutines.flow.FlowCollector

class WarehouseListLambda : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(
            FactoryRepository.apiService.getWarehouseList()
                .unwrapList())
    }
}
