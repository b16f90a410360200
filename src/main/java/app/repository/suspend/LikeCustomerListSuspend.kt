package app.repository.suspend

import kotlinx.coroutines.flow.FlowCollector

class LikeCustomerListSuspend(private val keyword: String) {

    /**
     * Unchecked cast: the collector must accept whatever likeCustomerList returns; one emission.
     */
    suspend operator fun invoke(response: FlowCollector<*>) {
        (response as FlowCollector<Any>).emit(CommonRepository.workOrderService().likeCustomerList(keyword))
    }

}
