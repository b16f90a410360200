package work.repo

import app.common.unwrapList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fills the caller's array in place and emits that same array.
 */
suspend fun FlowCollector<Array<Any?>>.cadImagesArrayFlow(id: String, res: Array<Any?>) {
    val api = WorkRepository.service
    // slot 1 of the detail result holds the CAD images
    res[1] = api.getCadImages(id).unwrapList()
    emit(res)
}
