/*
 * Loads the location list for the repository's repositoryShelvesId into the warehouse view model's
 * state. It replaces only locationList and leaves the area and shelves lists as they are. Failures
 * show a toast, and loading results are ignored.
 */
package app.report.viewmodel

import app.errors.showToast
import app.network.Result
import app.network.state
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import factory.repository.FactoryRepository
import kotlinx.coroutines.flow.collectLatest

class WareHouseShelvesLoader(
        private val repositoryInfo: RepositoryInfo,
        private val viewModel: WareHouseViewModel
) {

    suspend fun run() {
        // collectLatest cancels the handling of an earlier emission once a newer one arrives.
        FactoryRepository.fetchLocationList(repositoryInfo.repositoryShelvesId).state()
                .collectLatest { result ->
                    when (result) {
                        is Result.Failure -> result.exception.showToast()
                        Result.Loading -> Unit
                        is Result.Success -> {
                            viewModel.stateFlow.updateState {
                                // A non-empty list gets the empty placeholder entry in front
                                it.copy(locationList = if (result.data.isNotEmpty()) {
                                    // 2 locations become EMPTY plus the 2 entries; an empty result
                                    // stays empty, so no lone placeholder appears.
                                    ArrayList<RepositoryInfo>(result.data.size + 1).apply {
                                        add(RepositoryInfo.EMPTY)
                                        addAll(result.data)
                                    }
                                } else result.data)
                            }
                        }
                    }
                }
    }
}
