/*
 * Sends the account token and query map to the API's qualityTesting call and emits its result
 * untyped.
 */
package app.workorder

import accountmanager.AccountManager
import app.workorder.api.WorkOrderApi
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.qualityTesting(query: Map<String, String>) {
    val token = AccountManager.instance.getTokenOrEmpty()
    val data = WorkOrderApi.getInstance().qualityTesting(token, query)
    emit(data)
}
