/*
 * Declares the Retrofit endpoints for work orders: search, lookups by id or barcode, report and
 * outbound history, creation, CAD images, and the hidden and extended field settings. Each method
 * takes a trailing Continuation and returns Object, the Java form of a Kotlin suspend function
 * that Retrofit runs as a coroutine call, and every reply is wrapped in ApiResult.
 */
package work.repo;

import com.google.gson.JsonElement;
import com.renberia.lib.network.ApiResult;
import com.renberia.module.mes.work.data.bean.CadImage;
import com.renberia.module.mes.work.data.bean.OutGoodsInfo;
import com.renberia.module.mes.work.data.bean.ReportWorkInfo;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.module.mes.work.manager.ExtraField;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WorkOrderApi {
    /**
     * The Authorization header value is passed in by the caller on each call rather than added
     * here; getExtendFields works the same way.
     */
    @GET("system/mes/setting/getNormalHiddenFields")
    Object getNormalHiddenFields(@Header("Authorization") String authToken,
                                 Continuation<? super ApiResult<List<String>>> continuation);

    /**
     * The bo argument fills the {bo} path segment, which Retrofit URL-encodes by default.
     */
    @GET("mes/workorder/identify/likeList/{bo}")
    Object searchByIdentify(@Path("bo") String bo,
                            Continuation<? super ApiResult<List<WorkOrderInfo>>> continuation);

    @GET("app/mes/history/{workOrderId}")
    Object getWorkOrderHistory(@Path("workOrderId") String workOrderId,
                               Continuation<? super ApiResult<List<ReportWorkInfo>>> continuation);

    /**
     * A POST with no body: all ids travel in one path segment.
     */
    @POST("mes/workorder/find/{ids}")
    Object findWorkOrdersByIds(@Path("ids") String ids,
                               Continuation<? super ApiResult<List<WorkOrderInfo>>> continuation);

    /**
     * The barcode goes in the query string, and the reply is left as raw JSON for the caller to
     * read.
     */
    @GET("app/mes/init/byBarCode")
    Object getByBarCode(@Query("barCode") String barCode,
                        Continuation<? super ApiResult<JsonElement>> continuation);

    @GET("app/mes/outgoods/history/{workOrderId}")
    Object getOutGoodsHistory(@Path("workOrderId") String workOrderId,
                              Continuation<? super ApiResult<List<OutGoodsInfo>>> continuation);

    /**
     * Content-Type is set to JSON for the body; request and reply share the type JsonElement.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/mes/workorder")
    Object createWorkOrder(@Body JsonElement workOrderRequest,
                           Continuation<? super ApiResult<JsonElement>> continuation);

    @GET("app/mes/getExtendFields")
    Object getExtendFields(@Header("Authorization") String authToken,
                           Continuation<? super ApiResult<List<ExtraField>>> continuation);

    @GET("app/mes/byId/{id}")
    Object getWorkOrderById(@Path("id") String id,
                            Continuation<? super ApiResult<JsonElement>> continuation);

    @GET("app/mes/workOrder/card/images")
    Object getCadImages(@Query("workOrderId") String workOrderId,
                        Continuation<? super ApiResult<List<CadImage>>> continuation);
}
