/*
 * Login result holding a token and account details read from the JSON key userInfo.
 */
package com.renberia.lib.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginResponse(
    @SerializedName("userInfo")
    val account: AccountInfo?,
    val token: String,
)
