/*
 * Requests MiroZa entries with the account token and the caller's query params from the shared
 * WorkOrderApi instance. Emits the list that unwrapList yields.
 */
package app.workorder

import app.workorder.api.WorkOrderApi
import accountmanager.AccountManager
import app.common.unwrapList
import com.renberia.report.data.bean.MiroZa
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<MiroZa>>.getMiroZaList(
    params: Map<String, String>,
) {
    val api = WorkOrderApi.getInstance()
    val token = AccountManager.instance.getTokenOrEmpty()
    emit(api.getMiroZaList(token, params).unwrapList())
}
