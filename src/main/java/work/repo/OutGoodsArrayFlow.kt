package work.repo

import app.common.unwrapList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mutates the caller's array in place, so all emitters share one result.
 */
suspend fun FlowCollector<Array<Any?>>.outGoodsArrayFlow(id: String, res: Array<Any?>) {
    val api = WorkRepository.service
    // slot 3 of the detail result holds the out-goods history
    res[3] = api.getOutGoodsHistory(id).unwrapList()
    emit(res)
}
