/*
 * Immutable value holding a Long id, a name and a type string.
 */
package com.renberia.report.data.bean

import androidx.annotation.Keep

@Keep
data class ExtendField(
    val id: Long,
    val name: String,
    val type: String
)
