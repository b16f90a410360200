/*
 * Sends records as one JSON array to inBatch and emits the response.
 */
package app.supply.data

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

/**
 * 批量入库：JSON 数组提交（使用 Gson 序列化）
 */
internal suspend fun FlowCollector<Any?>.inBatchUpload(records: List<Map<String, String>>) {
    val gson = Gson()
    // Each map becomes one JSON object; an empty list yields an empty array.
    val jsonArray = gson.toJsonTree(records)
    val api = SupplyRepository.getApi()
    emit(api.inBatch(jsonArray))
}
