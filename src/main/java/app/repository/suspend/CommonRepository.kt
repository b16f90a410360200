/*
 * Declares the Retrofit keyword-search endpoints and hands out one shared implementation of them
 * through CommonRepository.
 */
package app.repository.suspend

import app.network.ServiceFactory
import com.renberia.lib.network.ApiResult
import com.renberia.module.scm.common.data.bean.SearchLike
import retrofit2.http.GET
import retrofit2.http.Query

/** 客户、物料、订单、采购单与供应商的模糊搜索 */
interface CommonService {
    /**
     * Each of the five endpoints sends keyword as a query parameter and returns the ApiResult
     * envelope around a list of SearchLike matches.
     */
    @GET("app/common/like/customer")
    suspend fun likeCustomerList(@Query("keyword") keyword: String): ApiResult<List<SearchLike>>

    @GET("app/common/like/material")
    suspend fun likeMaterialList(@Query("keyword") keyword: String): ApiResult<List<SearchLike>>

    @GET("app/common/like/order")
    suspend fun likeOrderList(@Query("keyword") keyword: String): ApiResult<List<SearchLike>>

    @GET("app/common/like/purchase")
    suspend fun likePurchaseList(@Query("keyword") keyword: String): ApiResult<List<SearchLike>>

    @GET("app/common/like/supplier")
    suspend fun likeSupplierList(@Query("keyword") keyword: String): ApiResult<List<SearchLike>>
}

object CommonRepository {
    /**
     * Built by ServiceFactory on the first workOrderService call and reused by every call after
     * that.
     */
    private val service by lazy { ServiceFactory.create(CommonService::class.java) }

    fun workOrderService(): CommonService = service
}
