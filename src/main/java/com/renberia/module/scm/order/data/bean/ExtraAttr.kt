/*
 * Describes one extra attribute with a bindable value that data-class equality and copy ignore.
 */
package com.renberia.module.scm.order.data.bean

import androidx.annotation.Keep
import androidx.databinding.ObservableField

@Keep
data class ExtraAttr(
    val index: Int,
    val name: String,
    val type: String,
    val isShow: Int
) {
    var value: ObservableField<String>? = null
}
