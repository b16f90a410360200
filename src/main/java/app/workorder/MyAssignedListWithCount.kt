/*
 * Requests one page of the assigned list with the account token, page, page size and filters, and
 * emits the returned ContentResult.
 */
package app.workorder

import accountmanager.AccountManager
import app.workorder.api.WorkOrderApi
import com.renberia.lib.network.ContentResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ContentResult>.myAssignedListWithCount(page: Int, pageSize: Int, filters: Map<String, String>) {
    val token = AccountManager.instance.getTokenOrEmpty()
    val data =  WorkOrderApi.getInstance().myAssignedListWithCount(token, page, pageSize, filters)
    emit(data)
}
