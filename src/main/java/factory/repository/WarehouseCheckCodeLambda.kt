/*
 * Flow block that looks up a work order by the stored barcode through SupplyRepository's API
 * rather than FactoryRepository's, and emits the unwrapped data.
 */
package factory.repository

import app.supply.data.SupplyRepository
import app.common.unwrapData
import kotlinx.coroutines.flow.FlowCollector

class WarehouseCheckCodeLambda(private val checkCode: String) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(
            SupplyRepository.getApi()
                .getWorkOrderByBarCode(checkCode)
                .unwrapData())
    }
}
