/*
 * Retrofit endpoints for the latest app version and the version history, both sent with the same
 * Auth_Policy header. The trailing Continuation lets Kotlin code call them as suspend functions,
 * and history sorting is passed verbatim as the isAsc and orderByColumn query values.
 */
package app.upgrade;

import com.renberia.lib.network.ApiResult;
import com.renberia.lib.upgrade.AppUpgradeInfo;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface UpgradeApi {

    /**
     * 版本升级接口
     */
    @GET("app/version-manage/latest")
    @Headers({"Auth_Policy: skip"})
    Object getLatestVersion(Continuation<? super ApiResult<AppUpgradeInfo>> $completion);

    /**
     * 更新历史接口
     */
    @GET("app/version-manage/history")
    @Headers({"Auth_Policy: skip"})
    Object getVersionHistory(
            @Query("isAsc") String isAsc,
            @Query("orderByColumn") String order, Continuation<? super ApiResult<? extends List<AppUpgradeInfo>>> $completion);
}
