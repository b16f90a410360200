/*
 * Requests the step list with the current account token. Emits the raw ApiResult, so callers see
 * the response wrapper themselves.
 */
package app.workorder

import accountmanager.AccountManager
import com.renberia.lib.network.ApiResult
import com.renberia.module.mes.common.data.bean.Step
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiResult<List<Step>>>.getStepList() {
    val api = WorkOrderService.api()
    val token = AccountManager.instance.getTokenOrEmpty()
    emit(api.getStepList(token))
}
