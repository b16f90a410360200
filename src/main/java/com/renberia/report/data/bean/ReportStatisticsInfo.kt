package com.renberia.report.data.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 报工统计信息
 */
@Keep
data class ReportStatisticsInfo(
    val workerId:Int,
    val workerName:String?,
    var okCount:Float,
    var ngCount:Float,
    val reCount:Float,
    val totalCount:Float ,
    @SerializedName("ng4DigitRate")
    var ngRate:String?,
    @SerializedName("re4DigitRate")
    val reRate:String?,
    val gs1:Float,
    val gs2:Float,
    val totalGs:Float
)
