/*
 * Names a storage slot by warehouse, area, shelf and location IDs; -1 means unset.
 */
package com.renberia.module.scm.supply.data.bean

import androidx.annotation.Keep

@Keep
data class RepositoryInfo(
    val name: String = "",
    val repositoryWarehouseId: Long = -1, // 仓库ID
    val repositoryAreaId: Long = -1, // 库区ID
    val repositoryShelvesId: Long = -1, // 货架ID
    val repositoryLocationId: Long = -1, // 货位ID
) {
    companion object {
        /**
         * Static field for Java callers; the placeholder keeps every ID at -1.
         */
        @JvmField
        val EMPTY = RepositoryInfo("请选择")

    }
}
