/*
 * Exposes the base class's state store and forwards loading of steps and the work order to it.
 */
package app.report.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.mes.steps.BaseCommonViewModel
import com.renberia.module.mes.work.data.bean.WorkOrderInfo

/**
 * 取消上工: 扫码查询工单与工序
 */
class CancelWorkViewModel(handle: SavedStateHandle) : BaseCommonViewModel(handle) {

    @JvmField
    val common = stateStore()

    fun loadSteps() = loadStepList()

    /**
     * A null work order is passed on as is.
     */
    fun load(workOrder: WorkOrderInfo?) = setWorkOrder(workOrder)
}
