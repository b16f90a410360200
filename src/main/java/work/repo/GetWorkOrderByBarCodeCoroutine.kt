/*
 * Fetches a work order by bar code from the shared service and emits the raw response once.
 */
package work.repo

import kotlinx.coroutines.flow.FlowCollector

/** 根据条码请求 [WorkOrderApi.getByBarCode] 并向下游发射结果。 */
private class GetWorkOrderByBarCodeCoroutine(
    private val barCode: String,
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val response = WorkRepository.service.getByBarCode(barCode)
        collector.emit(response)
    }
}
