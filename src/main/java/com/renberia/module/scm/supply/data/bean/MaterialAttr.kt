/*
 * Describes one attribute slot by index, label, type and isShow flag; DEFAULT uses index 0.
 */
package com.renberia.module.scm.supply.data.bean

import androidx.annotation.Keep

@Keep
data class MaterialAttr(val index:Int, val name: String, val type: String, val isShow:Int) {
    companion object {
        @JvmField
        val DEFAULT = MaterialAttr(0, "", "string", 1)
    }
}
