/*
 * Declares the report endpoints as Retrofit suspend calls: config, start and cancel of work,
 * submit, the remaining count, the report list, rollback, statistics and detail. Write calls are
 * form-encoded posts; reads are GETs with query parameters.
 */
package app.report.data

import com.renberia.lib.network.ApiResult
import com.renberia.module.mes.report.data.bean.ConfigInfo
import com.renberia.module.mes.report.data.bean.ReportDetailInfo
import com.renberia.module.mes.report.data.bean.ReportStatisticsInfo
import com.renberia.module.mes.work.data.bean.ReportWorkInfo
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** 上工、报工、回退与报工统计接口 */
interface ReportApi {
    @GET("app/mes/report/config")
    suspend fun getConfigs(): ApiResult<ConfigInfo>

    /**
     * Retrofit requires FormUrlEncoded for any method that uses Field or FieldMap.
     */
    @FormUrlEncoded
    @POST("app/mes/report/start")
    suspend fun startWork(@FieldMap params: Map<String, String>): ApiResult<Any>

    /**
     * workOrderId comes first; callers holding stepId first must swap.
     */
    @FormUrlEncoded
    @POST("app/mes/report/cancelStart")
    suspend fun cancelWork(@Field("workOrderId") workOrderId: String, @Field("stepId") stepId: String): ApiResult<Any>

    @FormUrlEncoded
    @POST("app/mes/report/submit")
    suspend fun reportWork(@FieldMap params: Map<String, String>): ApiResult<Any>

    /**
     * Order is workOrderId then stepId; ReportRepository's callers take stepId first and swap them
     * here.
     */
    @GET("app/mes/report/remain")
    suspend fun remain(@Query("workOrderId") workOrderId: String, @Query("stepId") stepId: String): ApiResult<Float>

    /**
     * The list is filtered by the same work order and step pair as remain.
     */
    @GET("app/mes/report/list")
    suspend fun getMyReportWordList(@Query("workOrderId") workOrderId: String, @Query("stepId") stepId: String): ApiResult<List<ReportWorkInfo>>

    /**
     * ids are sent as one form field; the caller joins them.
     */
    @FormUrlEncoded
    @POST("app/mes/report/back")
    suspend fun backGx(@Field("ids") ids: String): ApiResult<Any>

    /**
     * Each map entry becomes one query parameter; an empty map sends none.
     */
    @GET("app/mes/report/statistics")
    suspend fun getReportStatistics(@QueryMap params: Map<String, String>): ApiResult<List<ReportStatisticsInfo>>

    @GET("app/mes/report/detail")
    suspend fun getReportDetail(@QueryMap params: Map<String, String>): ApiResult<List<ReportDetailInfo>>
}
