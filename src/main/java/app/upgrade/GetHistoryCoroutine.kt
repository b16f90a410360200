/*
 * Cold flow that fetches the version history on each collection and emits it through unwrapList.
 */
package app.upgrade

import app.common.unwrapList
import app.upgrade.UpgradeHelper.serviceLazy
import kotlinx.coroutines.flow.flow

fun getHistory() = flow {
    emit(serviceLazy.value.getVersionHistory("desc", "versionName").unwrapList())
}
