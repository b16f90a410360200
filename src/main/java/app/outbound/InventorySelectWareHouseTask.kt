package app.outbound

import app.errors.ErrorToasts
import app.network.Result
import app.supply.data.SupplyRepository
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import kotlinx.coroutines.flow.collectLatest

suspend fun InventoryCheckViewModel.selectWareHouse(repositoryInfo: RepositoryInfo) {
    SupplyRepository.getAreaList(
        repositoryInfo.repositoryWarehouseId
    )
        .collectLatest {
            when (it) {
                is Result.Failure -> {
                    app.errors.ErrorToasts.show(it.exception)
                }
                is Result.Loading -> {}
                is Result.Success -> {
                    // Clearing first makes each success replace the previous warehouse's areas
                    // rather than adding to them.
                    checkedRows.clear()
                    // blank first entry, only when there is something to choose
                    if (it.data.isNotEmpty()) {
                        checkedRows.add(RepositoryInfo.EMPTY)
                        // areaInfo is set to null only when areas exist, and is then set again to
                        // the first entry of the rebuilt list below.
                        areaInfo.set(null)
                    }
                    checkedRows.addAll(it.data)
                    // With no areas returned, checkedRows is empty here, with no blank entry.
                    areaInfo.set(checkedRows.firstOrNull())
                }
            }
        }
}
