/*
 * Emits the API's result of cancelling a user's assignment on an order.
 */
package app.workorder

import app.workorder.api.WorkOrderApi
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.assignCancel(orderId:String,userId:String) {
    val api = WorkOrderApi.getInstance()
    emit(api.assignCancel(orderId, userId))
}
