/*
 * Carries one search result row made only of nullable strings; Gson reads materialCode from either
 * a materialCode or a materialNum key, and @Keep stops shrinking from removing or renaming the
 * class.
 */
package com.renberia.module.scm.common.data.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchLike(
    val materialName: String?,
    @SerializedName(value = "materialCode", alternate = ["materialNum"])
    val materialCode: String?,
    val customerNo: String?,
    val name: String?,
    val purchaseOrderCode: String?,
    val contractNo: String?,

    val orderNo: String?,
    val code: String?,
    val quantity: String?,
    val inventory: String?,
    val repositoryMaterialInventoryId: String?,
    val specifications: String?
)
