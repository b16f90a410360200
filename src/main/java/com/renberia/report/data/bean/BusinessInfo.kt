/*
 * Inventory text with an optional unit; the location names default to empty, the unit to null.
 */
package com.renberia.report.data.bean

data class BusinessInfo(
    val inventory: String, // 库存
    val unit: String? = null,
    val warehouseName: String? = "",
    val areaName: String? = "",
    val shelvesName: String? = "",
    val locationName: String? = ""
)
