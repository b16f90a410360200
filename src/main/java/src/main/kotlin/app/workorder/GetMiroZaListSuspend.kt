package app.workorder

import api.WorkOrderApi
import accountmanager.AccountManager
import app.common.unwrapList
import kotlinx.coroutines.flow.FlowCollector

/**
 * The params map is passed through unchanged alongside the token.
 */
suspend fun FlowCollector<List<MiroZa>>.getMiroZaList(
    params: Map<String, String>,
) {
    val api = WorkOrderApi.api()
    val token = AccountManager.getTokenOrEmpty()
    emit(api.getMiroZaList(token, params).unwrapList())
}
