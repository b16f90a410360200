package app.workorder

import api.WorkOrderApi
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unlike the list calls, this request is sent without a token.
 */
suspend fun FlowCollector<Result<Unit>>.assignComplete(orderId: String, userId: String) {
    val api = WorkOrderApi.api()
    emit(api.assignComplete(orderId, userId))
}
