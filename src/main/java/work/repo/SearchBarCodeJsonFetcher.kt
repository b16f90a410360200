/*
 * Cold flow emitting the bar-code lookup reply, passed through unwrapData, per collection.
 */
package work.repo

import app.common.unwrapData
import kotlinx.coroutines.flow.flow

fun searchBarCodeJson(barCode: String) = flow {
    emit(WorkRepository.service.getByBarCode(barCode).unwrapData())
}
