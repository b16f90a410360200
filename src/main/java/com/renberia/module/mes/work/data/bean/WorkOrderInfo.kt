/*
 * Carries one work order's fields; currentStep, barCode, numLine, scanText, the three record lists
 * and extraParamsList are mutable and can be set after construction. Its one method derives a
 * single image address from materialUrl, which may hold a JSON array or a single JSON value.
 */
package com.renberia.module.mes.work.data.bean

import androidx.annotation.Keep
import com.renberia.module.mes.common.data.bean.Step
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class WorkOrderInfo(
    val id: String,
    val customer: String,
    val customerId: String? = null, // 客户ID
    val customerNo: String? = null, // 客户编号
    val materialCode: String?,
    val materialUrl: String?,
    val drawingName: String,
    val identify: String,
    val parentIdentify: String?,
    val planQuantity: Float,
    val completeQuantity: Float,
    val createBy: String,
    val createTime: String,
    val orderTime: String? = "",
    var currentStep: Step?,
    val currentStepId: String?, // 对应上面的currentStep
    val planCompleteDate: String?,
    val steps: List<Step>?,
    val params: String? = null,
    val paramsMap: Map<String, String>? = null,
    var barCode: String? = null,
    val hasChild: Boolean = false,
    val assignId: String? = null,
    val assignStatus: Int = 0,
    val assignCode: String? = "",
    val assignTime: String? = "",
    val assignBy: String? = "",
    val releaseBy: String? = "",
    val releaseTime: String? = "",
    val priority: Int = 0,
    val status: Int = 0,
    val warningDays: Int?,
    var numLine: Int = 0, // 行号
    var scanText: String = "", // 扫描文本
    var reportList: List<ReportWorkInfo>?, // 报工记录
    var outGoodsHistory: List<OutGoodsInfo>?, // 领料历史
    var cadImages: List<CadImage>?, // 图纸图片
    var extraParamsList: List<Pair<String, String>>? = null,
) {
    // 从materialUrl的JSON中取第一个非空的图片地址
    fun getMaterialImage(): String? {
        // Null or blank text returns null without parsing.
        return if (!materialUrl.isNullOrBlank()) {
            try {
               // Malformed JSON throws here and ends in the catch, giving null.
               val element = JsonParser.parseString(materialUrl)
               return if(element is JsonArray){
                   // The first JsonPrimitive item with a non-blank value wins, and later items are not read.
                   for (item in element) {
                       // Nested arrays, objects and JSON nulls are skipped because they are not
                       // primitives.
                       if (item is JsonPrimitive) {
                           // A numeric or boolean item yields its text, so 12 gives "12".
                           val url = item.asString
                           if (!url.isNullOrBlank()) return url
                       }
                   }
                   // Reached for an empty array or one with no usable item, such as [null, ""].
                   null
               } else if (element is JsonPrimitive) {
                    // A quoted value such as "a.png" gives a.png.
                    val url = element.asString
                    if(url.isNullOrBlank()) null else url
                }  else {
                    null
                }
            } catch (ignore: Exception) {
                null
            }
        } else {
            null
        }
    }
}
