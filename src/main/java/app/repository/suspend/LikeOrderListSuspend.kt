package app.repository.suspend

import kotlinx.coroutines.flow.FlowCollector

class LikeOrderListSuspend(private val keyword: String) {

    /**
     * Unchecked cast: the collector must accept whatever likeOrderList returns; one emission.
     */
    suspend operator fun invoke(response: FlowCollector<*>) {
        (response as FlowCollector<Any>).emit(CommonRepository.workOrderService().likeOrderList(keyword))
    }

}
