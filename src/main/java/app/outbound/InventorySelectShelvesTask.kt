/*
 * Loads the locations of the chosen shelf and rebuilds resultRows from them, then selects the
 * list's first entry into locationInfo. On failure an error toast is shown, and the list and
 * selection stay unchanged.
 */
package app.outbound

import app.errors.ErrorToasts
import app.network.Result
import app.supply.data.SupplyRepository
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import kotlinx.coroutines.flow.collectLatest

suspend fun InventoryCheckViewModel.selectShelves(repositoryInfo: RepositoryInfo) {
    SupplyRepository.getLocationList(repositoryInfo.repositoryShelvesId)
        .collectLatest {
            when (it) {
                is Result.Failure -> {
                    app.errors.ErrorToasts.show(it.exception)
                }
                is Result.Loading -> {}
                is Result.Success -> {
                    // Cleared first so locations from a previously chosen shelf do not remain.
                    resultRows.clear()
                    // blank first entry, only when there is something to choose
                    if (it.data.isNotEmpty()) {
                        resultRows.add(RepositoryInfo.EMPTY)
                    }
                    resultRows.addAll(it.data)
                    // With locations this selects the blank entry; with none the list is empty and
                    // locationInfo becomes null.
                    locationInfo.set(resultRows.firstOrNull())
                }
            }
        }
}
