/*
 * Declares the order endpoints as Retrofit suspend calls and shares one lazily built
 * implementation through api().
 */
package app.order.data

import app.network.ServiceFactory
import com.google.gson.JsonElement
import com.renberia.lib.network.ApiResult
import com.renberia.module.scm.order.data.bean.ExtraAttr
import com.renberia.module.scm.order.data.bean.OrderBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/** 订单接口 */
interface OrderApi {
    @GET("app/order/setting")
    suspend fun orderSetting(): ApiResult<List<ExtraAttr>>

    @POST("app/order")
    suspend fun addOrder(@Body orders: JsonElement): ApiResult<Any>

    /**
     * Each map entry becomes one query parameter.
     */
    @GET("app/order/list")
    suspend fun getOrderList(@QueryMap params: Map<String, String>): ApiResult<List<OrderBean>>

    /**
     * Retrofit URL-encodes orderNo before putting it into the path.
     */
    @GET("app/order/info/{orderNo}")
    suspend fun getOrderInfo(@Path("orderNo") orderNo: String): ApiResult<OrderBean>
}

/**
 * Built on first use and then shared; the default lazy is synchronized, so concurrent first calls
 * still create one instance.
 */
private val orderApi by lazy { ServiceFactory.create(OrderApi::class.java) }

fun api(): OrderApi = orderApi
