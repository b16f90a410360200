/*
 * Loads the locations of one shelf and refreshes the InRecordViewModel's shelfList and
 * repositoryLocation from each emitted result. The call suspends until the flow completes, and
 * Loading emissions change nothing.
 */
package app.outbound

import app.errors.ErrorToasts
import app.network.Result
import app.supply.data.SupplyRepository
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import kotlinx.coroutines.flow.collectLatest

suspend fun ShelvesSelectContinuation(repositoryInfo: RepositoryInfo,viewModel: InRecordViewModel) {
    kotlin.run {
        SupplyRepository.getLocationList(repositoryInfo.repositoryShelvesId).collectLatest { response ->
            when (response) {
                is Result.Failure -> {
                    // Failures only go to ErrorToasts, and shelfList and repositoryLocation
                    // keep their previous values.
                    ErrorToasts.show(response.exception)
                }
                Result.Loading -> {
                    // nothing to do while loading
                }
                is Result.Success -> {
                    // Success always replaces the old contents. An empty response leaves shelfList
                    // empty and blanks repositoryLocation.
                    viewModel.shelfList.clear()
                    if(response.data.isEmpty()){
                        viewModel.repositoryLocation.set("")
                    }else{
                        // With data present, RepositoryInfo.EMPTY sits at index 0, so two
                        // locations yield three entries and repositoryLocation gets EMPTY's name
                        // rather than a real location's.
                        viewModel.shelfList.add(RepositoryInfo.EMPTY)
                        viewModel.shelfList.addAll(response.data)
                        viewModel.repositoryLocation.set(viewModel.shelfList.first().name)
                    }
                }
            }
        }
    }
}
