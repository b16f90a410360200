/*
 * Holds one page of results: an integer total and a typed list of rows.
 */
package com.renberia.lib.network

import androidx.annotation.Keep

@Keep
data class PageResult<T>(val total: Int, val rows: List<T>)
