/*
 * Fetches the warehouse list for InventoryCheckViewModel, puts RepositoryInfo.EMPTY in front, and
 * publishes the same list to viewModel.repositoryInfos and to the given LiveData. Failures only
 * reach ErrorToasts and leave both untouched.
 */
package app.outbound

import app.errors.ErrorToasts
import androidx.lifecycle.MutableLiveData
import app.network.Result
import app.supply.data.SupplyRepository
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import kotlinx.coroutines.flow.collectLatest

suspend fun InventoryWareHouseLoadContinuation(viewModel: InventoryCheckViewModel,liveData: MutableLiveData<List<RepositoryInfo>>) {
    kotlin.run {
        SupplyRepository.getWarehouseList().collectLatest { response ->
            when (response) {
                is Result.Failure -> {
                    ErrorToasts.show(response.exception)
                }
                Result.Loading -> {
                    // nothing to do while loading
                }
                is Result.Success -> {
                    // Capacity is the data size plus one for the leading EMPTY. With no warehouses
                    // the list still holds EMPTY alone.
                    val list= ArrayList<RepositoryInfo>(response.data.size + 1)
                    list.add(RepositoryInfo.EMPTY)
                    list.addAll(response.data)
                    viewModel.repositoryInfos=list
                    // repositoryInfos is set at once, while postValue hands the list to observers
                    // on the main thread later.
                    liveData.postValue(list)
                }
            }
        }
    }
}
