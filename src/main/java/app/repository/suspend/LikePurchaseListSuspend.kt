package app.repository.suspend

import kotlinx.coroutines.flow.FlowCollector

class LikePurchaseListSuspend(private val keyword: String) {

    /**
     * Unchecked cast: the collector must accept whatever likePurchaseList returns; one emission.
     */
    suspend operator fun invoke(response: FlowCollector<*>) {
        (response as FlowCollector<Any>).emit(CommonRepository.workOrderService().likePurchaseList(keyword))
    }

}
