package app.workorder

import app.workorder.api.WorkOrderApi
import com.renberia.module.mes.common.data.bean.Step
import kotlinx.coroutines.flow.flow

/** 带 token 的工厂数据接口，缓存工序列表 */
object WorkOrderService {
    /** 已加载的全部工序，未加载时为 null */
    @JvmField
    var stepCache: List<Step>? = null

    fun api(): WorkOrderApi = WorkOrderApi.getInstance()

    fun getWorkerList() = flow { this.getWorkerList() }

    fun getMachineList() = flow { this.getMachineList() }

    fun getStepList() = flow { this.getStepList() }
}
