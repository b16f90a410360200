/*
 * Account record joining permissions and a nested UserInfo profile with optional group and
 * provider fields.
 */
package com.renberia.lib.account

import androidx.annotation.Keep

@Keep
data class AccountInfo(
    val userId: String = "",
    var permissions: List<String>?,
    var user: UserInfo,
    var postGroup: String? = null,
    var roleGroup: String? = null,
    var providerName: String? = null,
    var providerId: Int,
)
