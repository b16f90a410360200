package app.outbound

import app.errors.ErrorToasts
import app.network.Result
import app.supply.data.SupplyRepository
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import kotlinx.coroutines.flow.collectLatest

suspend fun OutboundViewModel.selectWareHouse(mWarehouseInfo: RepositoryInfo) {
    // Area rows for the chosen warehouse are built in checkedRows; areaInfo gets the first.
    SupplyRepository.getAreaList(mWarehouseInfo.repositoryWarehouseId)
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
                    checkedRows.clear()
                    // EMPTY goes first only when areas exist, so 2 areas publish 3 entries.
                    if (result.data.isNotEmpty()) {
                        checkedRows.add(RepositoryInfo.EMPTY)
                        areaInfo.set(null)
                    }
                    checkedRows.addAll(result.data)
                    // The blank first entry becomes the selection; with no rows it is null.
                    areaInfo.set(checkedRows.firstOrNull())
                }
            }
        }
}
