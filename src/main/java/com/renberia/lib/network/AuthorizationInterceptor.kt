package com.renberia.lib.network

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

import accountmanager.AccountManager
import android.content.Intent
import androidx.annotation.Keep
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthorizationInterceptor(
    private val intentProvider: IntentProvider
) : Interceptor {
    /**
     * postValue delivers on the main thread. Several posts made before delivery collapse into the
     * last one.
     */
    private val tokenLiveData = MutableLiveData<String>().apply {
        observe(ProcessLifecycleOwner.get(), ::doOnTokenIllegal)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var newToken: String = chain.request().header("Authorization").orEmpty()
        var newRequest = chain.request()
        if (newToken.isNullOrBlank()) {
            val policy = newRequest.header("Auth_Policy")
            // Requests marked "skip" go out unchanged, without the stored token.
            if (policy == "skip") {
                return chain.proceed(newRequest)
            }

            newToken = AccountManager.instance.getTokenOrEmpty()
            newRequest = chain.request().newBuilder()
                .removeHeader("Authorization")
                .header("Authorization", newToken)
                .build()
        }
        val response = chain.proceed(newRequest)

        // Failed HTTP responses are returned without reading the body.
        if (!response.isSuccessful) {
            return response
        }

        val body = response.body
        if (body != null && body.contentType().toString().contains("application/json")) {
            // Honours a BOM, then the declared charset, then UTF-8, and closes the body.
            val result = body.string()

            // A body that fails to parse is ignored, and the response is still returned.
            runCatching {
                val responseResult = GsonUtils.getGson().fromJson(
                    result, ResponseResult::class.java
                )
                // Code 401 is read from the JSON body, not the HTTP status. The token this request
                // actually sent is the one posted.
                if (responseResult.code == 401) {
                    tokenLiveData.postValue(newToken)
                }
            }

            // The body has been consumed, so it is rebuilt from the string read above.
            val newResponse = response.newBuilder()
            body!!.let {
                newResponse.body(result.toResponseBody(it.contentType()))
            }
            return newResponse.build()
        }
        return response
    }

    // Receives the token of a request the server rejected with code 401.
    @MainThread
    fun doOnTokenIllegal(state: String) {
        // Only an active session is torn down; otherwise the change is ignored.
        if (!AccountManager.instance.isLoggedIn()) return
        // The first live activity starts the login screen; without one, the application does.
        val launcher: Context = ActivityUtils.getActivityList().firstOrNull { ActivityUtils.isActivityAlive(it) } ?: Utils.getApp()
        // Token, stored account and cached info are cleared first, so the screen sees a logged-out
        // state.
        AccountManager.instance.setToken("")
        AccountManager.accountStore.remove("key_account")
        AccountManager.accountInfo = null
        launcher.startActivity(intentProvider.buildIntent())
    }

    @Keep
    data class ResponseResult(val code: Int)

    interface IntentProvider {
        fun buildIntent(): Intent
    }
}
