/*
 * Declares the production endpoints as suspend functions. Twelve of them take the login token as
 * an Authorization header passed on each call, while assignCancel and assignComplete send none.
 * Form posts are url-encoded, and the companion builds one implementation lazily through
 * ServiceFactory and shares it.
 */
package app.workorder.api

import app.network.ServiceFactory
import com.google.gson.JsonElement
import com.renberia.lib.network.ApiResult
import com.renberia.lib.network.ContentResult
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.common.data.bean.Worker
import com.renberia.report.data.bean.ApproveInfo
import com.renberia.report.data.bean.Machine
import com.renberia.report.data.bean.MiroZa
import com.renberia.report.data.bean.ReportStatisticsInfo
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** 任务、工序完成、质检与报表接口 */
interface WorkOrderApi {
    /**
     * Returns ContentResult instead of ApiResult, so a page of work orders arrives with content
     * beside it. Pages go as pageNum and pageSize, and each filters entry becomes its own query
     * parameter.
     */
    @GET("app/mes/assign/myList")
    suspend fun myAssignedListWithCount(
        @Header("Authorization") token: String, @Query("pageNum") page: Int,
        @Query("pageSize") pageSize: Int, @QueryMap filters: Map<String, String>
    ): ContentResult

    /**
     * Each query entry is sent as a form field in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("app/mes/check/quality")
    suspend fun qualityTesting(@Header("Authorization") token: String, @FieldMap query: Map<String, String>): ApiResult<Boolean>

    @FormUrlEncoded
    @POST("app/mes/check/approve")
    suspend fun reportApprove(@Header("Authorization") token: String, @FieldMap query: Map<String, String>): ApiResult<Any>

    /**
     * The data stays raw JSON, so the caller picks out its fields.
     */
    @GET("app/mes/init/byBarCode")
    suspend fun searchBarCode(@Header("Authorization") token: String, @Query("barCode") barCode: String): ApiResult<JsonElement>

    /**
     * stepCancel and stepComplete post the same single id field and differ only in path.
     */
    @FormUrlEncoded
    @POST("app/mes/step/cancel")
    suspend fun stepCancel(@Header("Authorization") token: String, @Field("id") id: String): ApiResult<Any>

    @FormUrlEncoded
    @POST("app/mes/step/complete")
    suspend fun stepComplete(@Header("Authorization") token: String, @Field("id") id: String): ApiResult<Any>

    /**
     * Both assign calls post orderId and userId as form fields.
     */
    @FormUrlEncoded
    @POST("app/mes/assign/cancel")
    suspend fun assignCancel(@Field("orderId") orderId: String, @Field("userId") userId: String): ApiResult<Any>

    @FormUrlEncoded
    @POST("app/mes/assign/complete")
    suspend fun assignComplete(@Field("orderId") orderId: String, @Field("userId") userId: String): ApiResult<Any>

    /**
     * approval is sent as an integer query parameter alongside the order id and step name.
     */
    @GET("app/mes/check/list")
    suspend fun getCheckList(
        @Header("Authorization") token: String, @Query("workOrderId") workOrderId: String,
        @Query("stepName") stepName: String, @Query("approval") approval: Int
    ): ApiResult<List<ApproveInfo>>

    @GET("app/mes/reportForm/rejectsReason")
    suspend fun getMiroZaList(@Header("Authorization") token: String, @QueryMap params: Map<String, String>): ApiResult<List<MiroZa>>

    @GET("app/mes/reportForm/ngRe")
    suspend fun getReportStatistics(@Header("Authorization") token: String, @QueryMap params: Map<String, String>): ApiResult<List<ReportStatisticsInfo>>

    @GET("app/mes/machines")
    suspend fun getMachineList(@Header("Authorization") token: String): ApiResult<List<Machine>>

    @GET("app/mes/steps")
    suspend fun getStepList(@Header("Authorization") token: String): ApiResult<List<Step>>

    @GET("app/mes/workers")
    suspend fun getWorkerList(@Header("Authorization") token: String): ApiResult<List<Worker>>

    companion object {
        // Kotlin's lazy is synchronized by default, so concurrent first calls still create only
        // one instance.
        private val service by lazy { ServiceFactory.create(WorkOrderApi::class.java) }

        @JvmStatic
        fun getInstance(): WorkOrderApi = service
    }
}
