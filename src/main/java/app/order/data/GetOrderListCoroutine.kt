/*
 * Cold flow emitting one order-list response for the given query params.
 */
package app.order.data

import kotlinx.coroutines.flow.flow

fun getOrderListCoroutine(params: Map<String,String>) = flow {
    emit(api().getOrderList(params))
}
