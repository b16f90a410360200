/*
 * Immutable record of a field's Long id, name and type string.
 */
package com.renberia.module.mes.common.data.bean

import androidx.annotation.Keep

@Keep
data class ExtendField(val id: Long, val name: String, val type: String)
