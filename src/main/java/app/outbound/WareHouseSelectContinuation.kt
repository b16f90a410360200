/*
 * Loads the areas of the chosen warehouse by repositoryWarehouseId and refreshes the
 * InRecordViewModel's warehouseList and repositoryArea from each result. The call suspends until
 * the flow ends.
 */
package app.outbound

import app.errors.ErrorToasts
import app.network.Result
import app.supply.data.SupplyRepository
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import kotlinx.coroutines.flow.collectLatest

suspend fun WareHouseSelectContinuation(repositoryInfo: RepositoryInfo,viewModel: InRecordViewModel) {
    kotlin.run {
        SupplyRepository.getAreaList(repositoryInfo.repositoryWarehouseId).collectLatest { response ->
            when (response) {
                is Result.Failure -> {
                    // Failures only reach ErrorToasts, and warehouseList and repositoryArea keep
                    // their previous values.
                    ErrorToasts.show(response.exception)
                }
                Result.Loading -> {
                    // nothing to do while loading
                }
                is Result.Success -> {
                    viewModel.warehouseList.clear()
                    if(response.data.isEmpty()){
                        viewModel.repositoryArea.set("")
                    }else{
                        // EMPTY is placed first, so four areas make five entries and
                        // repositoryArea is set to EMPTY's name.
                        viewModel.warehouseList.add(RepositoryInfo.EMPTY)
                        viewModel.warehouseList.addAll(response.data)
                        viewModel.repositoryArea.set(viewModel.warehouseList.first().name)
                    }
                }
            }
        }
    }
}
