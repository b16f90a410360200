package app.common

import com.renberia.lib.network.ApiResult

/** Extension forms of CommonUtilsKt.unwrapData and unwrapList for Kotlin callers. */
@Suppress("UNCHECKED_CAST")
fun <T> ApiResult<T>.unwrapData(): T = CommonUtilsKt.unwrapData(this) as T

@Suppress("UNCHECKED_CAST")
fun <T> ApiResult<List<T>>.unwrapList(): List<T> = CommonUtilsKt.unwrapList(this) as List<T>
