package app.supply.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询物料关联 BOM 列表
 */
internal suspend fun FlowCollector<Any?>.materialBomQuery(materialId: Long) {
    // The id is passed unchecked, so zero or negative values reach the API unchanged.
    val api = SupplyRepository.getApi()
    emit(api.getMaterialBomList(materialId))
}
