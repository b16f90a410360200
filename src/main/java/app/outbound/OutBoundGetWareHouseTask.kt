/*
 * Fetches the warehouse list and publishes it, led by a blank entry, to both the model's
 * repositoryInfos and the given LiveData; failures show an error toast.
 */
package app.outbound

import app.errors.ErrorToasts
import androidx.lifecycle.MutableLiveData
import app.network.Result
import app.supply.data.SupplyRepository
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import kotlinx.coroutines.flow.collectLatest

suspend fun OutboundViewModel.getWareHouse(
    liveData: MutableLiveData<MutableList<RepositoryInfo>>
) {
    SupplyRepository.getWarehouseList().collectLatest {
        when (it) {
            is Result.Failure -> {
                app.errors.ErrorToasts.show(it.exception)
            }
            is Result.Loading -> {}
            is Result.Success -> {
                // blank first entry followed by all warehouses
                val result = ArrayList<RepositoryInfo>(it.data.size + 1)
                // Added even when no warehouses come back, so the list always holds at least one
                // entry.
                result.add(RepositoryInfo.EMPTY)
                result.addAll(it.data)
                repositoryInfos = result
                liveData.value = result
            }
        }
    }
}
