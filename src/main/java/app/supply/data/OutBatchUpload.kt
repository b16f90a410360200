/*
 * Sends records as one JSON array to outBatch and emits the response.
 */
package app.supply.data

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

/**
 * 批量出库：JSON 数组提交（使用 Gson 序列化）
 */
internal suspend fun FlowCollector<Any?>.outBatchUpload(records: List<Map<String, String>>) {
    val gson = Gson()
    // Map keys become JSON field names, and values stay strings.
    val jsonArray = gson.toJsonTree(records)
    val api = SupplyRepository.getApi()
    emit(api.outBatch(jsonArray))
}
