/*
 * User profile nested in AccountInfo; Gson maps the JSON key phonenumber onto phone, and roles
 * holds the user's Role entries.
 */
package com.renberia.lib.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserInfo(
    val userId: String,
    val userName: String = "",
    val nickName: String = "",
    val email: String?,
    @SerializedName("phonenumber")
    val phone: String,
    val sex: String = "",
    val roles: List<Role>? = null,
    val createTime: String?,
    val deptName: String?,
    var providerId: Int,
    var faceId: String?,
)
