/*
 * Holds one work report record that Gson builds from JSON. The `worker` and `approvalResult`
 * fields also accept the alternate JSON keys named in their annotations.
 */
package com.renberia.report.data.bean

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
    @SerializedName("worker", alternate = ["workers"])
    val worker: String,
    @SerializedName("approvalResult", alternate = ["approveResult"])
    val approvalResult: String,
    val reportStatus: String,
    val gs1: Float?,
    val gs2: Float?,
    val isApproved: Boolean = false,
)
