package work.repo

import app.common.unwrapList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mutates res in place and emits it, so other filled slots remain.
 */
suspend fun FlowCollector<Array<Any?>>.reportWorkArrayFlow(id: String, res: Array<Any?>) {
    val api = WorkRepository.service
    // slot 2 of the detail result holds the report list
    res[2] = api.getWorkOrderHistory(id).unwrapList()
    emit(res)
}
