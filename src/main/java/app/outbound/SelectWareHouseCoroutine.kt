package app.outbound

import app.network.Result
import app.supply.data.SupplyRepository
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import kotlinx.coroutines.flow.collectLatest

suspend fun OutboundViewModel.selectWareHouse(mWarehouseInfo: RepositoryInfo) {
    // Area rows for the chosen warehouse are built in tempWarehouseRows but published to areaInfo.
    SupplyRepository.getAreaList(mWarehouseInfo.repositoryWarehouseId)
        .collectLatest { result ->
            when (result) {
                is Result.Failure -> {
                    //请求失败
                    androidx.activity.n.t(result.throwable)
                }
                is Result.Loading -> {
                    //加载提示
                }
                is Result.Success -> {
                    //请求成功
                    tempWarehouseRows.clear()
                    // EMPTY goes first only when areas exist, so 2 areas publish 3 entries.
                    if (result.data.isNotEmpty()) {
                        tempWarehouseRows.add(RepositoryInfo.EMPTY)
                        areaInfo.value = null
                    }
                    tempWarehouseRows.addAll(result.data)
                    // A copy, so clearing tempWarehouseRows later leaves it intact.
                    areaInfo.value = tempWarehouseRows.toList()
                }
            }
        }
}
