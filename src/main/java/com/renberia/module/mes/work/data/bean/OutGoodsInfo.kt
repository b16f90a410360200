/*
 * Outgoing quantity tied to a work order id, with optional text fields; @Keep preserves field
 * names.
 */
package com.renberia.module.mes.work.data.bean

import androidx.annotation.Keep

@Keep
data class OutGoodsInfo(
    val id: Int,
    val workOrderId: Int,
    val quantity: Float,
    val remark: String?,
    val createBy: String?,
    val createTime: String?,
    val bill: String?
)
