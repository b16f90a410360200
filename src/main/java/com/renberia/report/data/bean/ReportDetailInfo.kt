package com.renberia.report.data.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 报工详情信息
 */
@Keep
data class ReportDetailInfo(
    val remark:String?,
    val machine:String,
    @SerializedName(value = "worker", alternate = ["workers"])
    val worker:String?,
    val gs1:Float?,
    val gs2:Float?,
    val customer:String?,
    val identify:String,
    val drawingName:String?,
    val stepName:String?,
    val okCount:Float,
    val ngCount:Float,
    val reCount:Float,
    val totalCount:Float,
    val reportTime:String?,
    val confirmBy:String?
)
