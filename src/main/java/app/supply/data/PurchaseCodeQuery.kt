/*
 * Looks up data by a purchase code and emits the API response as-is.
 */
package app.supply.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * 根据采购码查询
 */
internal suspend fun FlowCollector<Any?>.purchaseCodeQuery(purchaseCode: String) {
    val api = SupplyRepository.getApi()
    emit(api.getByPurchaseCode(purchaseCode))
}
