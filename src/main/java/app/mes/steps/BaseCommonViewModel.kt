/*
 * Keeps the screen state for a barcode-driven work-order view. A scanned code resolves to a work
 * order or to some other result, and the worker, device and step lists come from factory
 * repositories. Every change goes through the StoreDelegate's store as a copy of
 * SearchResultUiState, while errors and non-work-order scan results are dispatched once as
 * UiEvent. searchBarCode raises loading before the request and clears it on error or on the
 * result. setWorkOrder filters steps against the full list and applies them through
 * applyLoadResult. All collection runs in viewModelScope, so it stops when the ViewModel is
 * cleared.
 */
package app.mes.steps

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiException
import app.base.StateStore
import app.base.StoreDelegate
import app.base.UiState
import app.base.ViewEvent
import app.common.intersectSteps
import app.network.Result
import app.network.state
import com.renberia.lib.network.ApiResult
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonParseException
import com.renberia.report.data.bean.BarCodeResult
import com.renberia.module.mes.common.data.bean.DeviceInfo
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.common.data.bean.Worker
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import factory.repository.FactoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import work.repo.WorkRepository
import java.net.UnknownHostException
import javax.net.ssl.SSLException

open class BaseCommonViewModel(
    handle: SavedStateHandle
) : ViewModel() {

    /**
     * The store starts from the default empty state and runs its work in viewModelScope; uiState
     * and stateStore() both expose this same store.
     */
    val stateHolder = StoreDelegate<SearchResultUiState, UiEvent>(SearchResultUiState(), viewModelScope)

    val uiState: StateStore<SearchResultUiState, UiEvent> = stateHolder.store

    /**
     * 流水扫码内容
     */
    private suspend fun searchOrders(barCode: String, showLoading: Boolean): Flow<BarCodeResult> {
        // Failure is rethrown so that the caller's catch turns it into a UI event, and Success is
        // unwrapped to its data; any other Result case emits nothing.
        val flow = WorkRepository.searchBarCode(barCode).transform { result -> if (result is Result.Failure) throw result.exception; if (result is Result.Success) emit(result.data) }
        return when (showLoading) {
            // searchBarCode adds its own onStart as well, so with showLoading both handlers set
            // loading to true.
            true -> flow.onStart { stateStore().updateState { s -> s.copy(loading = true) } }
            false -> flow
        }
    }

    /**
     * Keeps only the work-order steps whose stepId also appears in the full list, and falls back
     * to the full list when the order has none. For example, order ids [1, 4] against all ids [1,
     * 2, 3] give [1]. If the full list fails to load, the unchanged value is emitted instead.
     */
    private fun buildStepListFlow(value: BarCodeResult.WorkOrderResult): Flow<BarCodeResult> {
        return FactoryRepository.stepListFlow.map { allSteps ->
            BarCodeResult.WorkOrderResult(
                value.data,
                value.text,
                value.list?.filter { step -> allSteps.any { it.stepId() == step.stepId() } } ?: allSteps
            )
        }.flowOn(Dispatchers.IO).catch {
            // 获取失败时仍使用原有的工单数据
            emit(value)
        }
    }

    /**
     * 加载全部的工序数据
     */
    fun loadStepList() {
        viewModelScope.launch {
            FactoryRepository.stepListFlow.map { allSteps ->
                val steps = uiState.stateFlow().value.workOrder?.steps
                if (steps != null) {
                    // 工单中的工序与全部工序按工序id合并
                    steps.intersectSteps(allSteps) { t1: Step, t2: Step -> t1.stepId() == t2.stepId() }
                } else {
                    allSteps
                }
            }.catch {
                // Errors are only logged, and the previous stepList stays in place.
                LogUtils.e(it)
            }.collect { steps ->
                stateStore().updateState { s ->
                    s.copy(stepList = steps)
                }
            }
        }
    }

    fun loadWorkers() {
        viewModelScope.launch {
            FactoryRepository.getWorkerListFlow().collect {
                // Only Success replaces workerList; failures leave the earlier list as it was.
                if (it is Result.Success) stateStore().updateState { s -> s.copy(workerList = it.data) }
            }
        }
    }

    fun loadDevices() {
        viewModelScope.launch {
            FactoryRepository.getDeviceListFlow().collect {
                // Like loadWorkers, only a Success result changes deviceList.
                if (it is Result.Success) stateStore().updateState { s -> s.copy(deviceList = it.data) }
            }
        }
    }

    /**
     * 提交请求, 结果转为带加载状态的结果流
     */
    @Suppress("UNCHECKED_CAST")
    fun state(block: suspend FlowCollector<Any?>.() -> Unit): Flow<Result<Any>> =
        flow(block).map { it as ApiResult<Any?> }.state()

    fun stateStore(): StateStore<SearchResultUiState, UiEvent> = stateHolder.store

    /**
     * 初始化界面的数据
     */
    fun searchBarCode(text: String) {
        viewModelScope.launch {
            val showLoading = true
            searchOrders(text, showLoading).onStart {
                stateStore().updateState { s -> s.copy(loading = true) }
            }.catch { e ->
                stateStore().updateState { s -> s.copy(loading = false) }
                // An ApiException shows the server message, or an empty string when the message is
                // null. A JSON parse error and an unknown-host or SSL error each get a fixed
                // message. Any other exception clears loading without sending an event.
                val event = when (e) {
                    is ApiException -> UiEvent.ServerErrorEvent(e.message ?: "")

                    is JsonParseException -> UiEvent.ErrorEvent("数据解析异常")

                    is UnknownHostException, is SSLException -> UiEvent.ErrorEvent("网络异常请稍后")

                    else -> null
                }
                if (event != null) stateStore().dispatch(event)
            }.collect {
                // A work-order result is stored as workOrder. Any other result clears loading and
                // is handed to the view as a ResultEvent.
                if (it is BarCodeResult.WorkOrderResult) {
                    if (showLoading) {
                        stateStore().updateState { s -> s.copy(loading = false, workOrder = it.data) }
                    } else {
                        stateStore().updateState { s -> s.copy(workOrder = it.data) }
                    }
                } else {
                    stateStore().updateState { s -> s.copy(loading = false) }
                    stateStore().dispatch(UiEvent.ResultEvent(it))
                }
            }
        }
    }

    /**
     * 把工单对象配置到当前界面生效;
     * 重新更新全部的数据
     */
    fun setWorkOrder(localWorkOrder: WorkOrderInfo?) {
        viewModelScope.launch {
            // Empty text and a null list make buildStepListFlow use the whole step list for this
            // local order.
            buildStepListFlow(BarCodeResult.WorkOrderResult(localWorkOrder, "", null))
                .collect {
                    if (it is BarCodeResult.WorkOrderResult) {
                        applyLoadResult(it)
                    }
                }
        }
    }

    /**
     * A non-null value sets the order and clears loading, and it replaces stepList only when its
     * list is non-null. A null value clears the order and reloads steps, and with no order
     * loadStepList falls back to the full list.
     */
    fun applyLoadResult(value: BarCodeResult.WorkOrderResult?) {
        if (value != null) {
            if (value.list != null) {
                stateStore().updateState { s -> s.copy(workOrder = value.data, loading = false, stepList = value.list) }
            } else {
                stateStore().updateState { s -> s.copy(workOrder = value.data, loading = false) }
            }
            return
        }

        stateStore().updateState { s -> s.copy(workOrder = null, loading = false) }

        loadStepList()
    }

    /**
     * One-off events for the view, kept apart from the persistent state.
     */
    sealed class UiEvent : ViewEvent {
        class ResultEvent(val result: BarCodeResult) : UiEvent()
        class ServerErrorEvent(val message: String) : UiEvent()
        class ErrorEvent(val message: String) : UiEvent()
    }

    data class SearchResultUiState(
        @JvmField val workOrder: WorkOrderInfo? = null,
        @JvmField val loading: Boolean = false,
        @JvmField val workerList: List<Worker> = emptyList(),
        @JvmField val stepList: List<Step> = emptyList(),
        @JvmField val deviceList: List<DeviceInfo> = emptyList()
    ) : UiState

}
