/*
 * Requests the worker list with the current account token from WorkOrderService's API. The
 * ApiResult is emitted as received.
 */
package app.workorder

import accountmanager.AccountManager
import com.renberia.lib.network.ApiResult
import com.renberia.module.mes.common.data.bean.Worker
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiResult<List<Worker>>>.getWorkerList() {
    val api = WorkOrderService.api()
    val token = AccountManager.instance.getTokenOrEmpty()
    emit(api.getWorkerList(token))
}
