/*
 * Calls stepComplete with the account token and inst, emitting the response; any thrown exception
 * propagates to the flow's collector.
 */
package app.workorder

import accountmanager.AccountManager
import app.workorder.api.WorkOrderApi
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.stepComplete(inst: String) {
    val token = AccountManager.instance.getTokenOrEmpty()
    val data = WorkOrderApi.getInstance().stepComplete(token, inst)
    emit(data)
}
