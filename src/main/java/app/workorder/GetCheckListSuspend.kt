/*
 * Fetches the approval check list for one order number and step code using the current token, and
 * emits the ApiResult unchanged so the collector handles failures.
 */
package app.workorder

import app.workorder.api.WorkOrderApi
import accountmanager.AccountManager
import com.renberia.lib.network.ApiResult
import com.renberia.report.data.bean.ApproveInfo
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiResult<List<ApproveInfo>>>.getCheckList(
    orderNo: String,
    stepCode: String,
) {
    val api = WorkOrderApi.getInstance()
    // The token is read again on every call rather than cached.
    val token = AccountManager.instance.getTokenOrEmpty()
    // The fourth argument is always -1; callers cannot set it.
    emit(api.getCheckList(token, orderNo, stepCode, -1))
}
