/*
 * Role attached to a user; only roleId is required, and the other fields are nullable.
 */
package com.renberia.lib.account

import androidx.annotation.Keep

@Keep
data class Role(
    val roleId: String,
    val roleName: String?,
    val roleKey: String?,
    val roleSort: String?,
)
