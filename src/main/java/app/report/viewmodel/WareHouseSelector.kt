/*
 * Loads the areas of the given warehouse into the warehouse view model's state. When any areas
 * exist, it puts an empty placeholder entry first, and it always clears the location and shelves
 * lists. Failures show a toast, and loading results are ignored.
 */
package app.report.viewmodel

import app.errors.showToast
import app.network.Result
import app.network.state
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import factory.repository.FactoryRepository
import kotlinx.coroutines.flow.collectLatest

class WareHouseSelector(
        private val repositoryInfo: RepositoryInfo,
        private val viewModel: WareHouseViewModel
) {

    suspend fun run() {
        FactoryRepository.fetchAreaList(repositoryInfo.repositoryWarehouseId).state()
                .collectLatest { result ->
                    when (result) {
                        is Result.Failure -> result.exception.showToast()
                        Result.Loading -> Unit
                        is Result.Success -> {
                            viewModel.stateFlow.updateState {
                                // A new warehouse resets the lists below it
                                it.copy(
                                        areaList = if (result.data.isNotEmpty()) {
                                            // Capacity is size + 1 to fit the placeholder; 3 areas
                                            // give EMPTY followed by the 3, 4 entries in all. An
                                            // empty result is stored as it is, with no
                                            // placeholder.
                                            ArrayList<RepositoryInfo>(result.data.size + 1).apply {
                                                add(RepositoryInfo.EMPTY)
                                                addAll(result.data)
                                            }
                                        } else result.data,
                                        locationList = listOf(),
                                        shelvesList = listOf(),
                                )
                            }
                        }
                    }
                }
    }
}
