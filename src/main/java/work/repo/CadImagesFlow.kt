/*
 * Fetches the CAD images for a work order by its id, stores them on that same object and emits it.
 */
package work.repo

import app.common.unwrapList
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<WorkOrderInfo>.cadImagesFlow(info: WorkOrderInfo) {
    val api = WorkRepository.service
    info.cadImages = api.getCadImages(info.id).unwrapList()
    emit(info)
}
