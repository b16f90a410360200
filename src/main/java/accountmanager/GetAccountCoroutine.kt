/*
 * Fetches the current account using the stored token, sending an empty string if none is held.
 * state() turns the result into the Loading, Failure and Success cases, and each case is passed to
 * the optional callback. On success, the account is merged into memory and saved, a logged-in
 * state is published and the permission lookup is rebuilt, all before onSuccess runs.
 */
package accountmanager

import accountmanager.AccountManager.AccountState
import accountmanager.AccountManager.accountStore
import accountmanager.AccountManager.instance
import app.network.Result
import app.network.StateBuilder
import app.network.state
import com.blankj.utilcode.util.GsonUtils
import com.renberia.lib.account.AccountInfo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import java.util.HashMap

suspend fun getAccount(callback: StateBuilder<AccountInfo>?){
    flow {
        emit(
            AccountManager.getService().fetchAccountInfo(AccountManager.instance.getToken()?:"")
        )
    }.state().collect{
        when(it){
            is Result.Failure -> callback?.onFail?.invoke(it.exception)
            Result.Loading -> callback?.onLoading?.invoke()
            is Result.Success -> {
                var account = instance.accountInfo
                // If an account is already held, only user and permissions are copied onto it, so
                // its other fields are kept. The merged object is what gets saved, while the
                // logged-in state below carries the fetched data as it came.
                if (account == null) {
                    accountStore.put("key_account", GsonUtils.toJson(it.data))
                    AccountManager.accountInfo = it.data
                } else {
                    account.user = it.data.user
                    account.permissions = it.data.permissions
                    accountStore.put("key_account", GsonUtils.toJson(account))
                }
                AccountManager.dataStore.value = AccountState.LoggedInState(
                    it.data
                )
                val permissions = it.data.permissions
                if (permissions != null){
                    // Each permission becomes a key mapped to true, so duplicates collapse into
                    // one entry; for example, ["a:b:c","*:*:*","a:b:c"] gives two entries and sets
                    // devMode true.
                    val map = HashMap<String, Boolean>(permissions.size)
                    permissions.forEach{ permission->
                        map[permission] = true
                    }
                    // the wildcard permission grants everything
                    AccountManager.devMode = permissions.contains("*:*:*")
                    AccountManager.permissionSet = map
                }else{
                    AccountManager.devMode = false
                    AccountManager.permissionSet = mapOf()
                }
                callback?.onSuccess?.invoke(it.data)
            }
        }
    }
}
