/*
 * Declares Retrofit endpoints for logging in, fetching account info and logging out, each written
 * as a suspend-style method that takes a Kotlin Continuation, returns Object and delivers an
 * ApiResult. Login posts a LoginRequest body, while the other two send the caller's token in the
 * Authorization header.
 */
package accountapi;

import com.renberia.lib.account.AccountInfo;
import com.renberia.lib.account.LoginRequest;
import com.renberia.lib.account.LoginResponse;
import com.renberia.lib.network.ApiResult;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonElement;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AccountApi {

    /**
     * Only login carries the Auth_Policy header, and it is also the only call that sends no
     * Authorization token.
     */
    @Headers("Auth_Policy: skip")
    @POST("app/login")
    Object login(@Body LoginRequest request, Continuation<? super ApiResult<LoginResponse>> continuation);

    @GET(value = "getInfo")
    Object fetchAccountInfo(@Header(value = "Authorization") String token, Continuation<? super ApiResult<AccountInfo>> continuation);

    @POST(value = "logout")
    Object logout(@Header(value = "Authorization") String token, Continuation<? super ApiResult<? extends JsonElement>> continuation);
}
