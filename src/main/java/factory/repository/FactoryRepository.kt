/*
 * Builds cold flows over the lazily created WorkOrderService, so each collection sends a fresh
 * request. The fetch functions emit raw responses and the get...Flow variants pass them through
 * state(). stepListFlow instead unwraps the list and runs the call on Dispatchers.IO.
 */
package factory.repository

import app.common.unwrapList
import app.network.Result
import app.network.state
import com.renberia.module.mes.common.data.bean.DeviceInfo
import com.renberia.module.mes.common.data.bean.Step
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object FactoryRepository {
    fun getDeviceListFlow(): Flow<Result<List<DeviceInfo>>> {
        return flow {
            emit(apiService.getDeviceList())
        }.state()
    }

    /**
     * Without this name the getter would be getStepListFlow on the JVM and would clash with the
     * function of the same name below.
     */
    @get:JvmName("getSteps")
    val stepListFlow: Flow<List<Step>>
        get() = flow {
            emit(apiService.getStepList().unwrapList())
        }.flowOn(Dispatchers.IO)

    fun getStepListFlow() = fetchStepList().state()

    fun getWorkerListFlow() = fetchWorkerList().state()

    fun getWorkerList() = fetchWorkerList()

    fun getShelvesListFlow(areaId: Long) = flow { emit(apiService.getShelvesList(areaId)) }.state()

    fun fetchStepList() = flow { emit(apiService.getStepList()) }

    fun fetchWorkerList() = flow { emit(apiService.getWorkerList()) }

    fun fetchAreaList(warehouseId: Long) = flow { emit(apiService.getAreaList(warehouseId)) }

    fun fetchLocationList(shelvesId: Long) = flow { emit(apiService.getLocationList(shelvesId)) }

    // The service is created on first access.
    private val apiLazy = lazy(ApiServiceFactory)

    @JvmStatic
    val apiService: WorkOrderService
        get() {
            return apiLazy.value
        }
}
