/*
 * Loads the work-order history for the order's id into its report list, then emits the same order
 * object.
 */
package work.repo

import app.common.unwrapList
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<WorkOrderInfo>.reportWorkFlow(info: WorkOrderInfo) {
    val api = WorkRepository.service
    info.reportList = api.getWorkOrderHistory(info.id).unwrapList()
    emit(info)
}
