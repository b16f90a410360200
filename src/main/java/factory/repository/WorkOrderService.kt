/*
 * Declares the Retrofit GET calls for factory base data: devices, steps, workers, extended fields
 * and the warehouse tree. Each call suspends and returns its list wrapped in ApiResult.
 */
package factory.repository

import com.renberia.lib.network.ApiResult
import com.renberia.module.mes.common.data.bean.DeviceInfo
import com.renberia.module.mes.common.data.bean.ExtendField
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.common.data.bean.Worker
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import retrofit2.http.GET
import retrofit2.http.Query

/** 工厂基础数据：设备、工序、员工、仓库层级与扩展字段 */
interface WorkOrderService {
    @GET("app/mes/machines")
    suspend fun getDeviceList(): ApiResult<List<DeviceInfo>>

    @GET("app/mes/steps")
    suspend fun getStepList(): ApiResult<List<Step>>

    @GET("app/mes/workers")
    suspend fun getWorkerList(): ApiResult<List<Worker>>

    @GET("app/scm/warehouse/list")
    suspend fun getWarehouseList(): ApiResult<List<RepositoryInfo>>

    /**
     * Warehouse levels are fetched from the top down: areas by a warehouse id, then shelves by an
     * area id, then locations by a shelves id, each id taken from the list one level up.
     */
    @GET("app/scm/area/list")
    suspend fun getAreaList(@Query("warehouseId") warehouseId: Long): ApiResult<List<RepositoryInfo>>

    @GET("app/scm/shelves/list")
    suspend fun getShelvesList(@Query("areaId") areaId: Long): ApiResult<List<RepositoryInfo>>

    @GET("app/scm/location/list")
    suspend fun getLocationList(@Query("shelvesId") shelvesId: Long): ApiResult<List<RepositoryInfo>>

    @GET("app/mes/getExtendFields")
    suspend fun getExtendFields(): ApiResult<List<ExtendField>>
}
