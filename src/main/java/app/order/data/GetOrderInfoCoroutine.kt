/*
 * Cold flow emitting one order-info response for the given key per collection.
 */
package app.order.data

import kotlinx.coroutines.flow.flow

fun getOrderInfoCoroutine(bo:String) = flow {
    emit(api().getOrderInfo(bo))
}
