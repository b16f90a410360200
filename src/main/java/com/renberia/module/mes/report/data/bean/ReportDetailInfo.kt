/*
 * Carries one report line: the part, step, machine and worker, its OK, NG and RE counts with their
 * total, and its unit price and total price.
 */
package com.renberia.module.mes.report.data.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the worker property from either the worker key or the workers key, so both payload
 * shapes map to the same field.
 */
@Keep
data class ReportDetailInfo(

    /** 备注 */
    val remark: String?,

    /** 机器 */
    val machine: String,

    /**
     * 报工人
     */
    @SerializedName("worker", alternate = ["workers"])
    val worker: String?,

    /**
     * gs1
     */
    val gs1: Float?,

    /**
     * gs2
     */
    val gs2: Float?,

    /**
     * 客户代码
     */
    val customer: String?,

    /**
     * 编号
     */
    val identify: String,

    /**
     * 图号
     */
    val drawingName: String?,

    /**
     * 工序号
     */
    val stepName: String?,

    /**
     * OK数
     */
    val okCount: Float,

    /**
     * NG数
     */
    val ngCount: Float,

    /**
     * RE数
     */
    val reCount: Float,

    /**
     * 总报工数
     */
    val totalCount: Float,

    /**
     * 报工时间
     */
    val reportTime: String?,


    val confirmBy: String?,

    /**
     * 单价
     */
    val price: Float?,

    /**
     * 总价
     */
    val totalPrice: String?,
)
