/*
 * Represents one material row and derives display values from its raw fields. picUrls and the attr
 * pairs stay null until assemble runs; assemble parses the pic JSON and labels attr1 to attr3 with
 * names from shown MaterialAttr entries, then returns the same instance. parent links let rows
 * form a tree, which getRelationship turns into an id path. categoryText and typeText map code
 * strings to labels.
 */
package com.renberia.module.scm.supply.data.bean

import android.util.Log
import androidx.annotation.Keep
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

@Keep
data class MaterialBean(
    val id: Long,
    val parentId: Long,
    val repositoryMaterialWarehouseId: Long?,
    val materialName: String,
    val materialCode: String,
    val materialCategory: String,
    val type: String? = "",
    val specifications: String,
    val inventory: Double,
    val unit: String? = "",
    val pic: String? = "",

    val attr1:String? = null,
    val attr2:String? = null,
    val attr3:String? = null,

    val level : Int = 1,
    val sort: Int = 0,
    val num:Float? = 1f

) {
    /**
     * Holds the attribute's display name and value, set only by assemble.
     */
    var attr1Pair: Pair<String,String>? = null
    var attr2Pair: Pair<String,String>? = null
    var attr3Pair: Pair<String,String>? = null


    var isFold: Boolean = false
    var children : List<MaterialBean>? = null

    /**
     * getRelationship follows this link up to the root.
     */
    var parent : MaterialBean? = null

    var localLevel : Int = 0

    /**
     * A null or blank pic leaves picUrls untouched, and parse errors are caught and logged.
     */
    fun assemble(attrs : List<MaterialAttr>) : MaterialBean {
        pic?.let {
            if (it.isBlank()) {

            } else {
                try {
                    val picEle = JsonParser.parseString(pic)
                    // A JsonArray yields the non-blank path of every JsonPrimitive element and skips other
                    // elements.
                    if (picEle is JsonArray) {
                        val pics = mutableListOf<String>()
                        picEle.forEach {
                            if (it is JsonPrimitive) {
                                val path = it.asString
                                if (path != null && !path.isBlank()) {
                                    pics.add(path)
                                }
                            }
                        }
                        // Replaced even when nothing qualifies: ["a.jpg",""] gives [a.jpg], and []
                        // gives an empty list, not null.
                        picUrls = pics
                    } else if (picEle is JsonPrimitive) {
                        // A blank single value leaves picUrls unchanged.
                        val path = picEle.asString
                        if (path != null && !path.isBlank()) {
                            picUrls = listOf(path)
                        }
                    }


                    Log.d("devImage","assemble = ${picUrls}")
                } catch (e : Exception) {

                    // Malformed JSON ends here with picUrls unchanged.
                    Log.d("devImage","assemble = ${pic}",e)
                }
            }
        }

        if (attrs.isNotEmpty()) {
            attrs.forEach {
                if (it.isShow != 1) return@forEach

                // Each entry fills at most one pair, chosen by index; with duplicate indices the
                // last matching entry wins, and indices outside 1 to 3 are ignored.
                if (it.index == 1 && attr1 != null && !attr1.isBlank()) {
                    attr1Pair = Pair(it.name , attr1)
                    return@forEach
                }
                if (it.index == 2 && attr2 != null && !attr2.isBlank()) {
                    attr2Pair = Pair(it.name , attr2)
                    return@forEach
                }

                if (it.index == 3 && attr3 != null && !attr3.isBlank()) {
                    attr3Pair = Pair(it.name,attr3)
                    return@forEach
                }
            }
        }
        return this
    }

    var picUrls : List<String>? = null
    /**物料类别 ===== 1.装配；2.自制；3.采购；4.外协；5.其他*/
    val categoryText: String get() {
        // Unknown codes fall back to the raw code, while typeText returns an empty string for
        // them.
        return when (materialCategory) {
            "1" -> "装配"
            "2" -> "自制"
            "3" -> "采购"
            "4" -> "外协"
            "5" -> "其他"
            else -> materialCategory
        }
    }

    /**物料类型 ===== 1.零件、2.部件、3.成品、4.材料*/
    val typeText: String get() {
        type?.let {
            return when (it) {
                "1" -> "零件"
                "2" -> "部件"
                "3" -> "成品"
                "4" -> "材料"
                else -> ""
            }
        }
        return ""
    }

    /**
     * Joins ids from root down with #, so root 10, child 25, row 7 gives "10#25#7".
     */
    fun getRelationship(): String {
        if (parent != null) {
            return "${parent!!.getRelationship()}#${id}"
        }
        return "${id}"
    }
}
