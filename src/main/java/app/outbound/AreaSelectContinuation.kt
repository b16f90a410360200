/*
 * Loads the shelves of one repository area and refreshes the InRecordViewModel's areaList and
 * repositoryShelves from each emitted result. The call suspends while the flow is collected, and
 * Loading emissions change nothing.
 */
package app.outbound

import app.errors.ErrorToasts
import app.network.Result
import app.supply.data.SupplyRepository
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import kotlinx.coroutines.flow.collectLatest

suspend fun AreaSelectContinuation(repositoryInfo: RepositoryInfo,viewModel: InRecordViewModel) {
    kotlin.run {
        SupplyRepository.getShelvesList(repositoryInfo.repositoryAreaId).collectLatest { response ->
            when (response) {
                is Result.Failure -> {
                    // Failures only go to ErrorToasts, and the list keeps its previous
                    // contents.
                    ErrorToasts.show(response.exception)
                }
                Result.Loading -> {
                    // nothing to do while loading
                }
                is Result.Success -> {
                    // On success the list is rebuilt from scratch. For an empty response it stays
                    // empty and the selection text is blanked.
                    viewModel.areaList.clear()
                    if(response.data.isEmpty()){
                        viewModel.repositoryShelves.set("")
                    }else{
                        // RepositoryInfo.EMPTY goes first, so three shelves give four entries and
                        // repositoryShelves takes EMPTY's name.
                        viewModel.areaList.add(RepositoryInfo.EMPTY)
                        viewModel.areaList.addAll(response.data)
                        viewModel.repositoryShelves.set(viewModel.areaList.first().name)
                    }
                }
            }
        }
    }
}
