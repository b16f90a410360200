/*
 * Carries one order's contract, customer, product, quantity, delivery and progress fields, and
 * turns its status code into a display label.
 */
package com.renberia.module.scm.order.data.bean

import androidx.annotation.Keep

@Keep
data class OrderBean(
    //合同号
    val contractNo: String? = "",
    //订单号
    val orderNo: String,
    //交货日期
    val deliveryDate: String,
    //客户名称
    val name: String?,
    //客户代码
    val customerNo: String?,
    //成品代码
    val materialCode: String?,
    //成品名称
    val materialName: String?,
    //订单数量
    val quantity: String,
    //订单状态
    val status: String?,
    //送货单号
    val deliverNo: String?,
    //成品单号
    val finishNo: String?,
    //生产进度
    val rate: Int
) {
    /**
     * Codes "1" to "4" map to the four status labels, so "2" gives 生产中; a null or any other code
     * gives an empty string.
     */
    fun getStatusText() = when (status) {
        "1" -> "待生产"
        "2" -> "生产中"
        "3" -> "部分发货"
        "4" -> "已完成"
        else -> ""
    }
}
