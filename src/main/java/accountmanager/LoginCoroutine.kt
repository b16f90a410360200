package accountmanager

import app.network.ApiException
import app.network.Result
import app.network.StateBuilder
import app.network.dataState
import com.renberia.lib.account.AccountInfo
import com.renberia.lib.account.LoginRequest
import com.renberia.lib.account.LoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun login(username: String, password: String,callback: StateBuilder<Unit>?){
    flow {
        val response: LoginResponse = instance.getApiService()
            .login(LoginRequest(username,password))
            .unwrapData()
        // a usable login needs both a token and an account
        if (response.getToken().isEmpty() || response.getAccount() == null) {
            throw ApiException(-1000, "\u670d\u52a1\u5668\u6570\u636e\u5f02\u5e38")
        }
        emit(response)
    }
        .flowOn(Dispatchers.IO)
        .dataState
        .collect{
            when(it){
                is Result.Failure -> callback?.onFail?.invoke(it.exception)
                Result.Loading -> callback?.onLoading?.invoke()
                is Result.Success -> {

                    val account: AccountInfo? = it.data.getAccount()
                    val token: String? = it.data.getToken()

                    // Token and account are written only on success.
                    instance.setToken(token?:"")
                    accountStore["key_account"] = account.gson()

                    callback?.onSuccess?.invoke(Unit)
                }
            }
        }
}
