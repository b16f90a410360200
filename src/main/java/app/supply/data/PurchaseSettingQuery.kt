/*
 * Fetches purchase settings from the API and emits the response unchanged.
 */
package app.supply.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * 采购设置查询
 */
internal suspend fun FlowCollector<Any?>.purchaseSettingQuery() {
    val api = SupplyRepository.getApi()
    emit(api.purchaseSetting())
}
