/*
 * Fetches material settings from the API and emits the response unchanged.
 */
package app.supply.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * 物料设置查询
 */
internal suspend fun FlowCollector<Any?>.materialSettingQuery() {
    val api = SupplyRepository.getApi()
    emit(api.getMaterialSetting())
}
