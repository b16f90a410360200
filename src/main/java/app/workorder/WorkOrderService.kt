/*
 * Holds a mutable process-wide step cache and hands out the shared WorkOrderApi and cold flows for
 * the worker, machine and step lists.
 */
package app.workorder

import app.workorder.api.WorkOrderApi
import com.renberia.lib.network.ApiResult
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.common.data.bean.Worker
import com.renberia.report.data.bean.Machine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** 带 token 的工厂数据接口，缓存工序列表 */
object WorkOrderService {
    /** 已加载的全部工序，未加载时为 null */
    @JvmField
    var stepCache: List<Step>? = null

    fun api(): WorkOrderApi = WorkOrderApi.getInstance()

    /**
     * Here this is the flow collector, so the call goes to an extension on it, not back to this
     * method; nothing is requested until the flow is collected.
     */
    fun getWorkerList(): Flow<ApiResult<List<Worker>>> = flow { this.getWorkerList() }

    fun getMachineList(): Flow<ApiResult<List<Machine>>> = flow { this.getMachineList() }

    fun getStepList(): Flow<ApiResult<List<Step>>> = flow { this.getStepList() }
}
