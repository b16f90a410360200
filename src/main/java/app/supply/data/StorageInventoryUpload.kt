/*
 * Posts one parameter map as a JSON object to storageInventory and emits the response.
 */
package app.supply.data

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

/**
 * 库存盘点：JSON 对象提交（使用 Gson 序列化）
 */
internal suspend fun FlowCollector<Any?>.storageInventoryUpload(params: Map<String, String>) {
    val gson = Gson()
    // This is a JSON object here, unlike the arrays in the batch uploads.
    val jsonParams = gson.toJsonTree(params)
    val api = SupplyRepository.getApi()
    emit(api.storageInventory(jsonParams))
}
