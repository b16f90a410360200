package com.renberia.module.mes.report.data.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * ngRate and reRate are read from the "ng4DigitRate" and "re4DigitRate" keys. They are kept as
 * nullable strings, not numbers. okCount, ngCount and ngRate are var, so they can change after
 * parsing.
 */
@Keep
data class ReportStatisticsInfo(

    /** 员工id */
    val workerId: Int,

    /** 员工姓名 */
    val workerName: String?,

    /** OK数 */
    var okCount: Float,

    /** NG数 */
    var ngCount: Float,

    /** RE数 */
    val reCount: Float,

    /** 总报工数 */
    val totalCount: Float,

    /** 总金额 */
    val totalPrice: Float?,

    /** NG率, 允许有空, 保留4位小数  */
    @SerializedName("ng4DigitRate")
    var ngRate: String?,

    /** RE率, 允许有空, 保留4位小数 */
    @SerializedName("re4DigitRate")
    val reRate: String?,

    /** GS1 */
    val gs1: Float,

    /** GS2 */
    val gs2: Float,

    /** 总gs */
    val totalGs: Float,

)
