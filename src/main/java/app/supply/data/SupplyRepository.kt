/*
 * Exposes supply service endpoints as cold flows that share one lazily created SupplyApi. Each
 * endpoint method wraps its request in flow, so nothing is sent until collection. Ten of them pass
 * through state(), getMaterialInfoWithAttrs uses withState(), and three emit the raw response.
 */
package app.supply.data

import app.common.unwrapData
import app.common.unwrapList
import app.network.Result
import app.network.ServiceFactory
import app.network.state
import com.google.gson.Gson
import app.network.withState
import com.renberia.module.scm.common.data.bean.SearchLike
import com.renberia.module.scm.supply.data.bean.MaterialAttr
import com.renberia.module.scm.supply.data.bean.MaterialBean
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

object SupplyRepository {

    /**
     * ServiceFactory.create runs on the first getApi call, which the flows make only when they are
     * collected.
     */
    private val apiLazy = lazy {
        ServiceFactory.create(SupplyApi::class.java)
    }

    fun getAreaList(id: Long): Flow<Result<List<RepositoryInfo>>> {
        return flow { emit(getApi().getAreaList(id)) }.state()
    }

    fun getLocationList(id: Long): Flow<Result<List<RepositoryInfo>>> {
        return flow { emit(getApi().getLocationList(id)) }.state()
    }

    fun getMaterialInfoWithAttrs(code: String): Flow<Result<MaterialBean>> {

        val attrsFlow: Flow<List<MaterialAttr>> = flow {
            emit(getApi().getMaterialSetting().unwrapList())
        }

        val materialBeanFlow: Flow<MaterialBean> = flow {
            emit(getApi().getMaterialInfo(code).unwrapData())
        }

        // Each source emits once, so combine yields one MaterialBean, assembled with the attribute
        // list after both requests finish.
        return materialBeanFlow.combine(attrsFlow) { materialBean, listSetting ->
            materialBean.assemble(listSetting)
        }.withState()
    }

    fun getShelvesList(id: Long): Flow<Result<List<RepositoryInfo>>> {
        return flow { emit(getApi().getShelvesList(id)) }.state()
    }

    fun getStorageInfo(map: Map<String, String>): Flow<Result<SearchLike?>> {
        return flow { emit(getApi().getStorageInfo(map)) }.state()
    }

    fun getWarehouseList(): Flow<Result<List<RepositoryInfo>>> {
        return flow { emit(getApi().getWarehouseList()) }.state()
    }

    fun getWorkOrderByBarCode(barCode: String): Flow<Result<SearchLike>> {
        return flow { emit(getApi().getWorkOrderByBarCode(barCode)) }.state()
    }

    fun getPurchaseSetting() = flow { emit(getApi().purchaseSetting()) }

    fun materialSettingInfo() = flow { emit(getApi().getMaterialSetting()) }.state()

    fun searchByBillNo(billNo: String) = flow { emit(getApi().getByPurchaseCode(billNo)) }.state()

    /**
     * The single map is wrapped in a one-element list, so the body is a JSON array holding one
     * object.
     */
    fun inBound(map: Map<String, String>) = flow { emit(getApi().inBatch(Gson().toJsonTree(listOf(map)))) }.state()

    /**
     * Same one-element array body as inBound, sent to outBatch.
     */
    fun outBound(map: Map<String, String>) = flow { emit(getApi().outBatch(Gson().toJsonTree(listOf(map)))) }.state()

    /**
     * Sends all records in one JSON array; like storageInventoryUpload and getPurchaseSetting, it
     * skips state().
     */
    fun purchaseBatchUpload(records: List<Map<String, String>>) = flow { emit(getApi().purchaseBatch(Gson().toJsonTree(records))) }

    fun storageInventoryUpload(params: Map<String, String>) = flow { emit(getApi().storageInventory(Gson().toJsonTree(params))) }

    /**
     * All flows here call this, so they share one service instance.
     */
    fun getApi(): SupplyApi {
        return apiLazy.value
    }

}
