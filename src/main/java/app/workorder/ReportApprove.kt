/*
 * Passes the account token and query map to the API's reportApprove call and emits the result as
 * Any?.
 */
package app.workorder

import accountmanager.AccountManager
import app.workorder.api.WorkOrderApi
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.reportApprove(query: Map<String, String>) {
    val token = AccountManager.instance.getTokenOrEmpty()
    val data = WorkOrderApi.getInstance().reportApprove(token, query)
    emit(data)
}
