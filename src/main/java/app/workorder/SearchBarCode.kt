/*
 * Looks up a bar code through the API with the account token, passes the response through
 * unwrapData, and emits that value.
 */
package app.workorder

import accountmanager.AccountManager
import app.common.unwrapData
import app.workorder.api.WorkOrderApi
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.searchBarCode(barCode: String) {
    val token = AccountManager.instance.getTokenOrEmpty()
    val data = WorkOrderApi.getInstance().searchBarCode(token, barCode).unwrapData()
    emit(data)
}
