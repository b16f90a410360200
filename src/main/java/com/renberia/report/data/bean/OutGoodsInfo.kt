/*
 * Outgoing goods entry linked to a work order by workOrderId, with a Float quantity and nullable
 * text fields.
 */
package com.renberia.report.data.bean

data class OutGoodsInfo (
	val id: Int,
	val workOrderId: Int,
	val quantity: Float, //数量
	val remark: String?,
	val createBy: String?,
	val createTime: String?,
	val bill: String?
)
