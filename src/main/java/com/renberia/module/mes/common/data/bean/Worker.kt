/*
 * Holds a worker's id, name and optional dept, with a mutable checked flag that starts false.
 */
package com.renberia.module.mes.common.data.bean

import androidx.annotation.Keep

@Keep
data class Worker(
    val id: Int,
    val name: String,
    val dept: String? = "",
    var checked: Boolean = false
)
