/*
 * Production order record in which every field, quantity included, is held as a String.
 */
package com.renberia.report.data.bean

import androidx.annotation.Keep

/**
 * Only contractNo has a default, so callers may leave it out.
 */
@Keep
data class OrderBean(
    val contractNo: String = "", // 合同号
    val orderNo: String, // 生产订单号
    val deliveryDate: String, // 交货日期
    val name: String, // 生产订单名称
    val customerNo: String, // 客户代码
    val materialCode: String, // 物料代码
    val materialName: String, // 物料名称
    val quantity: String,

    )
