/*
 * Carries the username and password credentials sent for a login.
 */
package com.renberia.lib.account

import androidx.annotation.Keep

@Keep
data class LoginRequest(
    val username: String,
    val password: String,
)
