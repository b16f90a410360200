package factory.repository

import app.common.unwrapList
import app.network.state
import com.renberia.module.mes.common.data.bean.Step
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object FactoryRepository {
    fun getDeviceListFlow(): Any {
        return flow {
            emit(apiService.getDeviceList())
        }.state()
    }

    /**
     * Each read builds a new cold flow, so every collection makes its own request on
     * Dispatchers.IO.
     */
    val stepListFlow: Flow<List<Step>>
        get() = flow {
            emit(apiService.getStepList().unwrapList())
        }.flowOn(Dispatchers.IO)

    // The service is created on first access.
    private val apiLazy = lazy(ApiServiceFactory)

    /**
     * Default lazy is synchronized, so concurrent first reads still share one service.
     */
    @JvmStatic
    val apiService: WorkOrderService
        get() {
            return apiLazy.value
        }
}
