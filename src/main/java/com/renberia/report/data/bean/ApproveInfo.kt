/*
 * Immutable approval record whose first seven fields are required and whose remaining fields are
 * nullable.
 */
package com.renberia.report.data.bean

import androidx.annotation.Keep

@Keep
data class ApproveInfo (
    val approvalBy: String,
    val approvalTime: String,
    val approveBy: String,
    val byMachine: String,
    val customer: String,
    val id: String,
    val identify: String,
    val planQuantity: Float?,
    val quantity: Float?,
    val refuseReason: String?,
    val remark: String?,
    val reportBy: String?,
    val reportTime: String?,
    val stepId: String?,
    val stepName: String?,
    val stepReportId: String?,
    val type: String?,
    val workOrderId: String?,
    val workers: String?
)
