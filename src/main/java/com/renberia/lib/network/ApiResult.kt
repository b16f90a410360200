package com.renberia.lib.network

import androidx.annotation.Keep

/**
 * The {code, msg, data} envelope of every call; code 200 means success.
 */
@Keep
data class ApiResult<out T>(val code: Int, val msg: String?, val data: T?)
