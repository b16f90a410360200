package app.repository.suspend

import kotlinx.coroutines.flow.FlowCollector

class LikeSupplierListSuspend(private val keyword: String) {

    /**
     * Unchecked cast: the collector must accept whatever likeSupplierList returns; one emission.
     */
    suspend operator fun invoke(response: FlowCollector<*>) {
        (response as FlowCollector<Any>).emit(CommonRepository.workOrderService().likeSupplierList(keyword))
    }

}
