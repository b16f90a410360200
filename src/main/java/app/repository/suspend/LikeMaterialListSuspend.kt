package app.repository.suspend

import kotlinx.coroutines.flow.FlowCollector

class LikeMaterialListSuspend(private val keyword: String) {

    /**
     * Unchecked cast: the collector must accept whatever likeMaterialList returns; one emission.
     */
    suspend operator fun invoke(response: FlowCollector<*>) {
        (response as FlowCollector<Any>).emit(CommonRepository.workOrderService().likeMaterialList(keyword))
    }

}
