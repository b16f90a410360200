/*
 * Immutable material record with a Double inventory; only unit is nullable and has a default.
 */
package com.renberia.report.data.bean

import androidx.annotation.Keep

@Keep
data class MaterialBean(
    val materialName: String,
    val materialCode: String,
    val materialCategory: String,
    val specifications: String,
    val inventory: Double,
    val unit: String? = ""
)
