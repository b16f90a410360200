package com.renberia.lib.network

import androidx.annotation.Keep
import com.renberia.module.mes.work.data.bean.WorkOrderInfo

/**
 * The task list envelope: a page of work orders plus content, the total still to process.
 */
@Keep
data class ContentResult(
    val code: Int,
    val msg: String?,
    val data: List<WorkOrderInfo>?,
    val content: String?
)
