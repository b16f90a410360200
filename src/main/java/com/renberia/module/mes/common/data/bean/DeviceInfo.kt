/*
 * Immutable pair of an Int id and a name, kept by @Keep.
 */
package com.renberia.module.mes.common.data.bean

import androidx.annotation.Keep

@Keep
data class DeviceInfo(val id: Int, val name: String)
