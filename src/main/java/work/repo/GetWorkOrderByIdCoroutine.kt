/*
 * Looks up a work order by its id through the shared service and emits the response once.
 */
package work.repo

import kotlinx.coroutines.flow.FlowCollector

/** 根据工单 id 请求 [WorkOrderApi.getWorkOrderById] 并向下游发射原始响应。 */
private class GetWorkOrderByIdCoroutine(
    private val workOrderId: String,
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val response = WorkRepository.service.getWorkOrderById(workOrderId)
        collector.emit(response)
    }
}
