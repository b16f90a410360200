/*
 * Runs one upgrade check. It fetches the latest version info through the lazily built service and
 * wraps the call as a Result stream with state(). Each result becomes an UpgradeState that is sent
 * to both the shared upgradeState and the caller's flow. Remind settings in upgradeCache are reset
 * only when the info's key changes, and the cache is cleared when no upgrade exists.
 */
package app.upgrade

import app.network.ApiException
import app.network.Result
import app.network.state
import app.upgrade.UpgradeHelper.UpgradeState
import app.upgrade.UpgradeHelper.serviceLazy
import app.upgrade.UpgradeHelper.upgradeCache
import app.upgrade.UpgradeHelper.upgradeState
import com.blankj.utilcode.util.AppUtils
import com.renberia.lib.upgrade.AppUpgradeInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow

internal suspend fun checkUpgrade(state: MutableSharedFlow<UpgradeState>) {
    flow { emit(serviceLazy.value.getLatestVersion()) }.state().collect { result ->
        if (result is Result.Success<*>) {
            val data = result.data as AppUpgradeInfo
            // A missing or non-numeric versionCode becomes 0, so it never beats a positive
            // installed version code.
            val versionCode: Int = with(data) {
                try {
                    this.versionCode?.toIntOrNull()
                } catch (th: Throwable) {
                    null
                } ?: 0
            }
            // Example: a server code of "12" against installed 10 gives an upgrade, while "10"
            // against 10 does not.
            val upgrade = versionCode >= 0 && versionCode > AppUtils.getAppVersionCode()
            if (upgrade) {
                val savedKey = upgradeCache.getString("app_upgrade_key")
                val key = with(data) { "${id}_${isForced}_${remindCount}_${remindInterval}_$md5" }
                // A changed upgrade info resets the remind settings
                if (savedKey != key) {
                    upgradeCache.put("app_upgrade_key", key)
                    upgradeCache.put("app_upgrade_remind_count", if (data.remindCount == 0) -1 else data.remindCount)
                    upgradeCache.put("app_upgrade_remind_interval", data.remindInterval)
                    upgradeCache.put("app_upgrade_show_time", 0L)
                }
                UpgradeState.SuccessState(data).also { upgradeState.emit(it); state.emit(it) }
            } else Unit.let { upgradeCache.clear() }.let { UpgradeState.NewestState.also { upgradeState.emit(it); state.emit(it) } }
        } else if (result is Result.Failure) {
            val e = result.exception
            // An ApiException with code 201 is handled like no upgrade: the cache is cleared and
            // NewestState is reported.
            if (e is ApiException && e.code == 201) upgradeCache.clear().let { UpgradeState.NewestState.also { upgradeState.emit(it); state.emit(it) } }
            else UpgradeState.ErrorState(e).also { upgradeState.emit(it); state.emit(it) }
        }
    }
}
