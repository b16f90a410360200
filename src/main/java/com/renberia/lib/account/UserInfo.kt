package com.renberia.lib.account

import androidx.annotation.Keep
import m7.b_2

/**
 * Kept from shrinking; phone is non-null, unlike email, and roles defaults to null.
 */
@Keep
data class UserInfo(
    val userId: String,
    val userName: String = "",
    val nickName: String = "",
    val email: String?,
    @b_2("phonenumber")
    val phone: String,
    val sex: String = "",
    val roles: List<Role>? = null,
    val createTime: String?,
    val deptName: String?,
    var providerId: Int,
    var faceId: String?,
)
