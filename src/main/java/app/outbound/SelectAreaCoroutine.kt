/*
 * Loads the shelves of the chosen area and rebuilds pendingRows from them. Failures show a toast
 * and Loading does nothing, so only a Success replaces the rows; until then the previous list
 * stays.
 */
package app.outbound

import app.errors.ErrorToasts
import app.network.Result
import app.supply.data.SupplyRepository
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import kotlinx.coroutines.flow.collectLatest

suspend fun OutboundViewModel.selectArea(mWarehouseInfo: RepositoryInfo) {
    SupplyRepository.getShelvesList(mWarehouseInfo.repositoryAreaId)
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
                    pendingRows.clear()
                    // The blank entry is added only when shelves exist: 3 shelves give 4 rows, and
                    // none give an empty list.
                    if (result.data.isNotEmpty()) {
                        pendingRows.add(RepositoryInfo.EMPTY)
                    }
                    pendingRows.addAll(result.data)
                    // The blank first entry becomes the selection; with no rows it is null.
                    shelvesInfo.set(pendingRows.firstOrNull())
                }
            }
        }
}
