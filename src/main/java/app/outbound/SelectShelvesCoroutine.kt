/*
 * Loads the storage locations of the chosen shelf and rebuilds resultRows from them. A Failure
 * shows a toast and Loading does nothing, so only a Success clears and refills the rows; until
 * then the previous list and locationInfo stay.
 */
package app.outbound

import app.errors.ErrorToasts
import app.network.Result
import app.supply.data.SupplyRepository
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import kotlinx.coroutines.flow.collectLatest

suspend fun OutboundViewModel.selectShelves(mWarehouseInfo: RepositoryInfo) {
    SupplyRepository.getLocationList(mWarehouseInfo.repositoryShelvesId)
        .collectLatest { result ->
            when (result) {
                is Result.Failure -> {
                    //请求失败
                    app.errors.ErrorToasts.show(result.exception)
                }
                is Result.Loading -> {
                    //加载提示
                }
                is Result.Success -> {
                    //请求成功
                    resultRows.clear()
                    // The blank entry leads only a non-empty result: 2 locations give 3 rows, and
                    // none leave resultRows empty.
                    if (result.data.isNotEmpty()) {
                        resultRows.add(RepositoryInfo.EMPTY)
                    }
                    resultRows.addAll(result.data)
                    // The blank first entry becomes the selection; with no rows it is null.
                    locationInfo.set(resultRows.firstOrNull())
                }
            }
        }
}
