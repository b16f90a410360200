/*
 * Fetches the BOM list linked to one material by id and emits the typed ApiResult to the
 * collector.
 */
package app.supply.data

import com.renberia.lib.network.ApiResult
import com.renberia.module.scm.supply.data.bean.MaterialBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询物料关联 BOM 列表
 */
internal suspend fun FlowCollector<ApiResult<List<MaterialBean>>>.materialBomQuery(materialId: Long) {
    val api = SupplyRepository.getApi()
    emit(api.getMaterialBomList(materialId))
}
