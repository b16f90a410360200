package accountmanager

import app.network.Result
import app.network.StateBuilder
import app.network.state
import com.renberia.lib.account.AccountInfo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import java.util.HashMap

suspend fun getAccount(callback: StateBuilder<AccountInfo>?){
    flow {
        emit(
            AccountManager.instance.getApiService().fetchAccountInfo(
                AccountManager.instance.getToken()?:""
            )
        )
    }.state.collect{
        when(it){
            is Result.Failure -> callback?.onFail?.invoke(it.exception)
            Result.Loading -> callback?.onLoading?.invoke()
            is Result.Success -> {
                // With a cached account, only its user and permissions are replaced and the other
                // fields are kept. Without one, the fetched account is stored whole.
                var account = instance.accountInfo
                if (account == null) {
                    accountStore.set("key_account", it.data.gson())
                    instance.accountInfo = it.data
                } else {
                    account.setUser(it.data.getUser())
                    account.setPermissions(it.data.getPermissions())
                    accountStore.set("key_account", account.gson())
                }
                instance.dataStore.value = AccountState.LoggedInState(
                    it.data
                )
                val permissions = it.data.getPermissions()
                if (permissions != null){
                    // Each permission maps to true for lookup. Duplicate entries collapse into one
                    // key.
                    val map = HashMap<String, Boolean>(permissions.size)
                    permissions.forEach{ permission->
                        map[permission] = true
                    }
                    // the wildcard permission grants everything
                    instance.devMode = permissions.contains("*:*:*")
                    instance.permissions = map
                }else{
                    // A missing permission list clears devMode and the old permissions, so they
                    // don't carry over from an earlier account.
                    instance.devMode = false
                    instance.permissions = mapOf()
                }
                // Runs only after the stored account, state and permissions are updated.
                callback?.onSuccess?.invoke(it.data)
            }
        }
    }
}
