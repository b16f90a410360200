/*
 * Immutable pair of a count and a reason string, kept from shrinking.
 */
package com.renberia.report.data.bean

import androidx.annotation.Keep

@Keep
data class MiroZa(
    val count: Int,
    val reason: String,
)
