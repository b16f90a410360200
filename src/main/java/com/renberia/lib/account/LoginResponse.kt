package com.renberia.lib.account

import androidx.annotation.Keep
import m7.b_2

/**
 * Kept from shrinking; account is nullable, so a token may arrive without it.
 */
@Keep
data class LoginResponse(
    @b_2("userInfo")
    val account: AccountInfo?,
    val token: String,
)
