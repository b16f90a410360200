/*
 * Asks the service to end the session for the stored token, sending an empty string when none is
 * held. state() supplies the Loading, Failure and Success cases, and each is passed to the
 * optional callback.
 */
package accountmanager

import accountmanager.AccountManager.accountStore
import accountmanager.AccountManager.instance
import app.network.Result
import app.network.StateBuilder
import app.network.state
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

suspend fun logout(callback: StateBuilder<Unit>?) {
    flow {
        emit(
            AccountManager.getService().logout(instance.getToken()?:"")
        )
    }
        .state()
        .collect{
            when(it){
                is Result.Failure -> callback?.onFail?.invoke(it.exception)
                Result.Loading -> callback?.onLoading?.invoke()
                is Result.Success -> {

                    // Local session data (token, account, permissions and the account state)
                    // is cleared only after the server logout succeeds. On failure it all stays.
                    instance.setToken("")
                    accountStore.remove("key_account")
                    AccountManager.accountInfo = null
                    AccountManager.permissionSet = mapOf()
                    AccountManager.devMode = false
                    // LoggedOutState is published only after every field above is cleared, so
                    // anything observing dataStore sees a session that is already empty.
                    AccountManager.dataStore.value = AccountManager.AccountState.LoggedOutState.INSTANCE

                    callback?.onSuccess?.invoke(Unit)
                }
            }
        }
}
