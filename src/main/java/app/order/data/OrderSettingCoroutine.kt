/*
 * Cold flow emitting one order-setting response each time it is collected.
 */
package app.order.data

import kotlinx.coroutines.flow.flow

fun orderSettingCoroutine() = flow {
    emit(api().orderSetting())
}
