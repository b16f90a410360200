/*
 * Fetches the warehouse list for InRecordViewModel and puts RepositoryInfo.EMPTY in front. It
 * stores the result in viewModel.repositoryInfos and also posts it to the given LiveData.
 */
package app.outbound

import app.errors.ErrorToasts
import androidx.lifecycle.MutableLiveData
import app.network.Result
import app.supply.data.SupplyRepository
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import kotlinx.coroutines.flow.collectLatest

suspend fun WareHouseLoadContinuation(viewModel: InRecordViewModel,liveData: MutableLiveData<List<RepositoryInfo>>) {
    kotlin.run {
        SupplyRepository.getWarehouseList().collectLatest { response ->
            when (response) {
                is Result.Failure -> {
                    // A failure only shows a toast, and repositoryInfos and the LiveData keep
                    // their earlier values.
                    ErrorToasts.show(response.exception)
                }
                Result.Loading -> {
                    // nothing to do while loading
                }
                is Result.Success -> {
                    // Sized for the data plus the leading EMPTY entry, so five warehouses give six
                    // entries.
                    val list= ArrayList<RepositoryInfo>(response.data.size + 1)
                    list.add(RepositoryInfo.EMPTY)
                    list.addAll(response.data)
                    viewModel.repositoryInfos=list
                    liveData.postValue(list)
                }
            }
        }
    }
}
