/*
 * Carries an inventory figure, its unit and storage place names; place names default to empty
 * strings, unit to null.
 */
package com.renberia.module.scm.supply.data.bean

import androidx.annotation.Keep

@Keep
data class BusinessInfo(
    val inventory: String,
    //计量单位
    val unit: String? = null,
    //仓库名称
    val warehouseName: String? = "",
    //所在区域
    val areaName: String? = "",
    //货架名称
    val shelvesName: String? = "",
    //货位名称
    val locationName: String? = "",
)
