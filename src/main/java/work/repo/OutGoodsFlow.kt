/*
 * Loads the out-goods history for the order's id, writes it into that order and emits the same
 * object.
 */
package work.repo

import app.common.unwrapList
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<WorkOrderInfo>.outGoodsFlow(info: WorkOrderInfo) {
    val api = WorkRepository.service
    info.outGoodsHistory = api.getOutGoodsHistory(info.id).unwrapList()
    emit(info)
}
