package factory.repository

import com.renberia.module.scm.supply.data.bean.RepositoryInfo

/**
 * Joins the warehouse list with the material check: first is the checked material, second the
 * warehouses it can be stored in.
 */
class WarehouseMerger : suspend (Any?, Any?) -> Pair<Any?, List<RepositoryInfo>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(warehouses: Any?, material: Any?): Pair<Any?, List<RepositoryInfo>> =
        Pair(material, warehouses as List<RepositoryInfo>)
}
