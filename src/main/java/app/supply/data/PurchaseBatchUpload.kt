/*
 * Sends records as one JSON array to purchaseBatch and emits the response.
 */
package app.supply.data

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

/**
 * 批量采购：JSON 数组提交（使用 Gson 序列化）
 */
internal suspend fun FlowCollector<Any?>.purchaseBatchUpload(records: List<Map<String, String>>) {
    val gson = Gson()
    val jsonArray = gson.toJsonTree(records)
    val api = SupplyRepository.getApi()
    // The result is emitted as Any?, so collectors must cast it themselves.
    emit(api.purchaseBatch(jsonArray))
}
