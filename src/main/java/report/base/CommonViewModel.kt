/*
 * Holds the shared state of screens that look up a work order by scan: a StateStore of UiState and
 * UiEvent, a cached full step list, and the scan-to-result pipeline. The init block keeps stepList
 * equal to all steps while no work order is set, and clearWorkOrder restores that state.
 * getBarCodeResultFlow turns a scanned code into results.
 */
package report.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.StateStore
import app.base.StoreDelegate
import app.base.ViewEvent
import com.google.gson.JsonElement
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.common.data.bean.Worker
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import com.renberia.report.data.bean.BarCodeResult
import factory.repository.FactoryRepository
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import work.repo.searchBarCodeJson

/**
 * 扫码查询工单的公共 ViewModel: 界面状态(工单、工序、人员、loading)与界面事件
 */
open class CommonViewModel : ViewModel() {

    /**
     * The store runs in viewModelScope, so its work stops when the ViewModel is cleared.
     */
    @JvmField
    val stateStore: StateStore<UiState, UiEvent> = StoreDelegate<UiState, UiEvent>(UiState(), viewModelScope).store

    /**
     * 界面可以处理的扫码结果类型, 其他类型提示不支持
     */
    @JvmField
    val resultTypes: MutableList<Class<out BarCodeResult>> = mutableListOf(BarCodeResult.WorkOrderResult::class.java)

    /**
     * The latest full step list, kept so clearWorkOrder can restore it without a new fetch.
     */
    private var allSteps: List<Step> = emptyList()

    init {
        // 未扫工单时工序选项是全部工序; 扫到工单后换成工单的工序
        viewModelScope.launch {
            // On an error, catch logs it and the flow completes, so no later step updates arrive.
            FactoryRepository.stepListFlow.catch { LogUtils.e(it) }.collect { steps ->
                allSteps = steps
                // A state that already holds a work order keeps its own steps.
                stateStore.updateState { if (it.workOrder == null) it.copy(stepList = steps) else it }
            }
        }
    }

    /**
     * 清除当前工单 (the card's clear icon); the card and the scan input follow the state
     */
    fun clearWorkOrder() = stateStore.updateState { it.copy(workOrder = null, stepList = allSteps) }

    /**
     * 扫码内容转为扫码结果; 工单结果的工序与全部工序取交集
     */
    suspend fun getBarCodeResultFlow(barCode: String, searchWork: Boolean): Flow<BarCodeResult> {
        // flowOn moves the intersect work to IO, and catch sits after it so that its errors reach
        // IntersectErrorHandler with the original result; any other result passes through flowOf
        // unchanged.
        return BarCodeSearchFlow(searchBarCodeJson(barCode).map { it as JsonElement }, barCode).flatMapConcat { result ->
            when (result) {
                is BarCodeResult.WorkOrderResult -> StepIntersectFlow(FactoryRepository.stepListFlow, result)
                    .flowOn(Dispatchers.IO).catch(IntersectErrorHandler(result))
                else -> flowOf(result)
            }
        }
    }

    sealed class UiEvent : ViewEvent {
        class ResultEvent(@JvmField val result: BarCodeResult) : UiEvent()
        class MessageEvent(@JvmField val message: String) : UiEvent()
        class ToastEvent(@JvmField val message: String) : UiEvent()
    }

    data class UiState(
        @JvmField val loading: Boolean = false,
        @JvmField val workOrder: WorkOrderInfo? = null,
        @JvmField val workerList: List<Worker>? = emptyList(),
        @JvmField val stepList: List<Step> = emptyList()
    ) : app.base.UiState
}
