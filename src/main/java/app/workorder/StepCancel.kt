/*
 * Calls the API's stepCancel with the account token and the given id, emitting its response;
 * nothing here catches errors.
 */
package app.workorder

import accountmanager.AccountManager
import app.workorder.api.WorkOrderApi
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.stepCancel(id: String) {
    val token = AccountManager.instance.getTokenOrEmpty()
    val data = WorkOrderApi.getInstance().stepCancel(token, id)
    emit(data)
}
