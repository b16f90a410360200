/*
 * Requests the machine list through WorkOrderService's API with the current account token. The
 * ApiResult is emitted unchanged for collectors to inspect.
 */
package app.workorder

import accountmanager.AccountManager
import com.renberia.lib.network.ApiResult
import com.renberia.report.data.bean.Machine
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiResult<List<Machine>>>.getMachineList() {
    val api = WorkOrderService.api()
    val token = AccountManager.instance.getTokenOrEmpty()
    emit(api.getMachineList(token))
}
