package app.supply.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the raw response without buildResult, so call failures propagate to the collector.
 */
fun getBusinessList(businessCode: String): Flow<Any?> {
    return flow {
        emit(SupplyRepository.getApi().getBusinessList(businessCode))
    }
}
