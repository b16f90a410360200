package app.workorder

import api.WorkOrderApi
import accountmanager.AccountManager
import com.renberia.lib.network.ApiResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiResult<List<Problem>>>.getCheckList(
    orderNo: String,
    stepCode: String,
) {
    val api = WorkOrderApi.api()
    val token = AccountManager.getTokenOrEmpty()
    // The fourth argument is always -1; callers cannot set it.
    emit(api.getCheckList(token, orderNo, stepCode, -1))
}
