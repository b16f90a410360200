/*
 * Report record read by Gson; @Keep keeps field names so JSON keys still match after shrinking.
 */
package com.renberia.module.mes.work.data.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReportWorkInfo(
    val id: Long,
    val by: String,
    val type: String,
    val quantity: Float?,
    val stepReportId: Long,
    val time: String,
    val remark: String,
    val machine: String,
    val gx: String,
    @SerializedName(value = "worker", alternate = ["workers"]) val worker: String,
    @SerializedName(value = "approvalResult", alternate = ["approveResult"]) val approvalResult: String,
    val reportStatus: String,
    val gs1: Float?,
    val gs2: Float?,
    val isApproved: Boolean = false
)
