/*
 * Logs in with a username and password, running the request on the IO dispatcher. On success it
 * stores the returned token and account. The response is unwrapped and checked inside the flow, so
 * a response that lacks a token or an account never reaches the Success branch. withState wraps
 * the outcome for the when, which passes each case to the optional callback.
 */
package accountmanager

import accountmanager.AccountManager.accountStore
import accountmanager.AccountManager.instance
import app.common.unwrapData
import app.network.ApiException
import app.network.Result
import app.network.StateBuilder
import app.network.withState
import com.blankj.utilcode.util.GsonUtils
import com.renberia.lib.account.AccountInfo
import com.renberia.lib.account.LoginRequest
import com.renberia.lib.account.LoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun login(username: String, password: String,callback: StateBuilder<Unit>?){
    flow {
        val response: LoginResponse = AccountManager.getService().login(LoginRequest(username,password)).unwrapData()
        // a usable login needs both a token and an account
        if (response.token.isEmpty() || response.account == null) {
            // Throwing here ends the flow before emit, so no token or account is written locally.
            throw ApiException(-1000, "\u670d\u52a1\u5668\u6570\u636e\u5f02\u5e38")
        }
        emit(response)
    }
        .flowOn(Dispatchers.IO)
        .withState()
        .collect{
            when(it){
                is Result.Failure -> callback?.onFail?.invoke(it.exception)
                Result.Loading -> callback?.onLoading?.invoke()
                is Result.Success -> {

                    val account: AccountInfo? = it.data.account
                    val token: String? = it.data.token

                    // Token and account are written only on success, and the new account
                    // replaces the one held in memory.
                    instance.setToken(token?:"")
                    // The account is saved as JSON under the same "key_account" key that the
                    // account fetch reads and writes.
                    accountStore.put("key_account", GsonUtils.toJson(account))
                    AccountManager.accountInfo = account

                    callback?.onSuccess?.invoke(Unit)
                }
            }
        }
}
