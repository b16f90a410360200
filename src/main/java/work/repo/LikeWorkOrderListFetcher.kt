/*
 * Exposes a cold flow emitting one search-by-identify reply per collection.
 */
package work.repo

import kotlinx.coroutines.flow.flow

fun likeWorkOrderList(barCode: String) = flow {
    emit(WorkRepository.service.searchByIdentify(barCode))
}
