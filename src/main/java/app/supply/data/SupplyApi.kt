/*
 * Declares the supply-chain endpoints as suspend functions, each returning the ApiResult envelope.
 * Storage places narrow step by step: warehouses take no parameter, areas take a warehouseId,
 * shelves an areaId and locations a shelvesId. Reads pass a code or id as a query parameter, while
 * writes post a JsonElement body that the caller has already built.
 */
package app.supply.data

import com.google.gson.JsonElement
import com.renberia.lib.network.ApiResult
import com.renberia.module.scm.common.data.bean.SearchLike
import com.renberia.module.scm.order.data.bean.ExtraAttr
import com.renberia.module.scm.supply.data.bean.BusinessInfo
import com.renberia.module.scm.supply.data.bean.MaterialAttr
import com.renberia.module.scm.supply.data.bean.MaterialBean
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** 仓库、物料、出入库、盘点与采购接口 */
interface SupplyApi {
    @GET("app/scm/warehouse/list")
    suspend fun getWarehouseList(): ApiResult<List<RepositoryInfo>>

    @GET("app/scm/area/list")
    suspend fun getAreaList(@Query("warehouseId") warehouseId: Long): ApiResult<List<RepositoryInfo>>

    @GET("app/scm/shelves/list")
    suspend fun getShelvesList(@Query("areaId") areaId: Long): ApiResult<List<RepositoryInfo>>

    @GET("app/scm/location/list")
    suspend fun getLocationList(@Query("shelvesId") shelvesId: Long): ApiResult<List<RepositoryInfo>>

    /**
     * Looks up one material by its code; getBusinessList takes the same code and returns a list of
     * BusinessInfo.
     */
    @GET("app/scm/material/info")
    suspend fun getMaterialInfo(@Query("materialCode") materialCode: String): ApiResult<MaterialBean>

    @GET("app/scm/material/setting")
    suspend fun getMaterialSetting(): ApiResult<List<MaterialAttr>>

    /**
     * The body is raw JSON, so this interface does not check its field names; the same holds for
     * the four posts below.
     */
    @POST("app/scm/material")
    suspend fun addMaterial(@Body material: JsonElement): ApiResult<Any>

    @GET("app/scm/material/bom")
    suspend fun getMaterialBomList(@Query("id") materialId: Long): ApiResult<List<MaterialBean>>

    @GET("app/scm/storage/business")
    suspend fun getBusinessList(@Query("materialCode") materialCode: String): ApiResult<List<BusinessInfo>>

    /**
     * Each map entry becomes its own query parameter; an empty map adds none.
     */
    @GET("app/scm/storage/info")
    suspend fun getStorageInfo(@QueryMap params: Map<String, String>): ApiResult<SearchLike>

    /**
     * The barcode and purchase code lookups each return a single SearchLike rather than a list.
     */
    @GET("app/scm/workorder/byBarCode")
    suspend fun getWorkOrderByBarCode(@Query("barCode") barCode: String): ApiResult<SearchLike>

    @GET("app/scm/purchase/byCode")
    suspend fun getByPurchaseCode(@Query("code") code: String): ApiResult<SearchLike>

    @GET("app/scm/purchase/setting")
    suspend fun purchaseSetting(): ApiResult<List<ExtraAttr>>

    @POST("app/scm/storage/in")
    suspend fun inBatch(@Body records: JsonElement): ApiResult<Any>

    @POST("app/scm/storage/out")
    suspend fun outBatch(@Body records: JsonElement): ApiResult<Any>

    @POST("app/scm/storage/check")
    suspend fun storageInventory(@Body params: JsonElement): ApiResult<Any>

    @POST("app/scm/purchase")
    suspend fun purchaseBatch(@Body records: JsonElement): ApiResult<Any>
}
