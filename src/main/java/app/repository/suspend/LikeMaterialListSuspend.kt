/*
 * Wraps the likeMaterialList call on the work order service as a suspend function value that can
 * serve as a flow block; each invocation emits that result.
 */
package app.repository.suspend

import com.renberia.lib.network.ApiResult
import com.renberia.module.scm.common.data.bean.SearchLike
import kotlinx.coroutines.flow.FlowCollector

class LikeMaterialListSuspend(private val keyword: String) : suspend (FlowCollector<ApiResult<List<SearchLike>>>) -> Unit {

    override suspend operator fun invoke(response: FlowCollector<ApiResult<List<SearchLike>>>) {
        (response as FlowCollector<Any>).emit(CommonRepository.workOrderService().likeMaterialList(keyword))
    }

}
