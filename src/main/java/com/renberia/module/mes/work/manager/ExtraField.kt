/*
 * Holds one configurable extra field with its show and valid flags; value stays null until a
 * caller assigns an ObservableField.
 */
package com.renberia.module.mes.work.manager

import androidx.annotation.Keep
import androidx.databinding.ObservableField

@Keep
data class ExtraField(
    val id: Long = 0,
    val index: Int = 0,
    val name: String,
    val type: String = "string",
    val isShow: Int = 0,
    val isValid: Int = 0
) {
    var value: ObservableField<String> ?= null
}
