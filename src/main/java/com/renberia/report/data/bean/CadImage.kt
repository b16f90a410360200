/*
 * Immutable wrapper around one required string, cads, kept from shrinking.
 */
package com.renberia.report.data.bean

import androidx.annotation.Keep

@Keep
data class CadImage(
    val cads: String,
)
