package com.renberia.report.data.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 查询的筛选项
 *
 * @property name [String] 字段名
 * @property alias [String] 字段名的别名
 * @property value [String] 字段值
 * @property isFuzzy [Boolean] 是否模糊搜索
 * @property values [List] 多条搜索值
 *
 */
@Keep
@Parcelize
data class QueryParam(val name: String,
                      val alias: String="",
                      val value: String? = "",
                      val values: List<String>? = null,
                      val isFuzzy: Boolean = false) : Parcelable
