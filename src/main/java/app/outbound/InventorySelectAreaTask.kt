/*
 * Loads the shelves of the chosen area and rebuilds pendingRows from them, then selects the list's
 * first entry into shelvesInfo. On failure an error toast is shown, and the list and selection
 * stay unchanged.
 */
package app.outbound

import app.errors.ErrorToasts
import app.network.Result
import app.supply.data.SupplyRepository
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import kotlinx.coroutines.flow.collectLatest

suspend fun InventoryCheckViewModel.selectArea(repositoryInfo: RepositoryInfo) {
    SupplyRepository.getShelvesList(
        repositoryInfo.repositoryAreaId
    )
        .collectLatest {
            when (it) {
                is Result.Failure -> {
                    app.errors.ErrorToasts.show(it.exception)
                }
                is Result.Loading -> {}
                is Result.Success -> {
                    // Cleared first so shelves from a previously chosen area do not remain.
                    pendingRows.clear()
                    // blank first entry, only when there is something to choose
                    if (it.data.isNotEmpty()) {
                        pendingRows.add(RepositoryInfo.EMPTY)
                    }
                    pendingRows.addAll(it.data)
                    // With shelves this selects the blank entry; with none the list is empty and
                    // shelvesInfo becomes null.
                    shelvesInfo.set(pendingRows.firstOrNull())
                }
            }
        }
}
