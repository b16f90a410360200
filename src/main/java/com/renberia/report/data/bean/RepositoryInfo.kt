/*
 * Names a storage location and holds its warehouse, area, shelf and location ids, each defaulting
 * to -1.
 */
package com.renberia.report.data.bean

import androidx.annotation.Keep

@Keep
data class RepositoryInfo(
    val name: String = "",
    val repositoryWarehouseId: Long = -1,
    val repositoryAreaId: Long = -1,
    val repositoryShelvesId: Long = -1,
    val repositoryLocationId: Long = -1,
){
    companion object {
        /**
         * `EMPTY` sets only the name, so all four ids stay at -1.
         */
        val EMPTY = RepositoryInfo("请选择")
    }
}
