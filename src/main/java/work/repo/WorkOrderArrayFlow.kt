/*
 * Fetches the work order by id, applies its extra fields and stores it in slot 0 of the caller's
 * result array before emitting.
 */
package work.repo

import app.common.unwrapList
import app.work.manager.WorkOrderExtraFields
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Array<Any?>>.workOrderArrayFlow(id: String, res: Array<Any?>) {
    val api = WorkRepository.service
    val orders = api.findWorkOrdersByIds(id).unwrapList()
    // Only the first match is used; the rest are ignored.
    val workOrder = orders[0] as WorkOrderInfo
    WorkOrderExtraFields.instance.withExtraParams(workOrder)
    // slot 0 of the detail result holds the work order itself
    res[0] = workOrder
    emit(res)
}
