/*
 * Converts the request map into a Gson JSON tree, passes it to the shared service's create call,
 * and emits that one response to the collector unchanged.
 */
package work.repo

import com.google.gson.JsonElement
import kotlinx.coroutines.flow.FlowCollector
import com.blankj.utilcode.util.GsonUtils

/** 将请求参数转为 JSON 后调用 [WorkRepository.service].createWorkOrder，并向下游发射结果。 */
class AddWorkOrderCoroutine(
    private val requestBody: Map<String, Any>,
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val gson = GsonUtils.getGson()
        val requestBodyJson: JsonElement = gson.toJsonTree(requestBody)
        val response = WorkRepository.service.createWorkOrder(requestBodyJson)
        collector.emit(response)
    }
}
