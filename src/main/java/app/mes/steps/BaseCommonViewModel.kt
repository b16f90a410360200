package app.mes.steps

import androidx.activity.n
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiException
import app.parse.DataParseException
import app.request.RequestResult
import com.renberia.module.mes.common.data.bean.DeviceInfo
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.common.data.bean.Worker
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import factory.repository.FactoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import work.repo.WorkRepository
import java.net.UnknownHostException
import javax.net.ssl.SSLException

open class BaseCommonViewModel(
    handle: SavedStateHandle
) : ViewModel() {

    val stateHolder = StateHolder<SearchResultUiState, UiEvent>(SearchResultUiState(), viewModelScope)

    val uiState: UiStateStore<SearchResultUiState, UiEvent> = stateHolder.store

    /**
     * 流水扫码内容
     */
    private suspend fun searchOrders(barCode: String, showLoading: Boolean): Flow<RequestResult> {
        val flow = WorkRepository.searchBarCode(barCode).map { result -> result }
        return when (showLoading) {
            true -> flow.onStart { stateStore().setState { copy(loading = true) } }
            false -> flow
        }
    }

    private fun buildStepListFlow(value: RequestResult.Success): Flow<RequestResult> {
        // Keeps only the order's steps whose stepId exists in the full list. An order without
        // steps gets the full list. On any failure the input is emitted unchanged, so this flow
        // always emits a Success.
        return FactoryRepository.instance.getStepListFlow().map { allSteps ->
            RequestResult.Success(
                value.workOrder,
                value.steps?.filter { step -> allSteps.any { it.stepId() == step.stepId() } } ?: allSteps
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
            FactoryRepository.instance.getStepListFlow().map { allSteps ->
                val steps = uiState.state.value.workOrder?.steps
                if (steps != null) {
                    // 工单中的工序与全部工序按工序id合并
                    n.k(steps, allSteps) { t1: Step, t2: Step -> if (t1.stepId() != t2.stepId()) null else t2 }
                } else {
                    allSteps
                }
            }.catch {
                // On failure nothing reaches collect, so the previous stepList stays in place.
                n.t(it)
            }.collect { steps ->
                stateStore().setState {
                    copy(stepList = steps)
                }
            }
        }
    }

    fun stateStore(): UiStateStore<SearchResultUiState, UiEvent> = stateHolder.store

    /**
     * 初始化界面的数据
     */
    fun searchBarCode(text: String) {
        viewModelScope.launch {
            val showLoading = true
            searchOrders(text, showLoading).onStart {
                stateStore().setState { copy(loading = true) }
            }.catch { e ->
                stateStore().setState { copy(loading = false) }
                // Exceptions of any other type produce no event; loading has already been reset
                // above.
                val event = when (e) {
                    is ApiException -> UiEvent.ServerErrorEvent(e.error ?: "")

                    is DataParseException -> UiEvent.ErrorEvent("数据解析异常")

                    is UnknownHostException, is SSLException -> UiEvent.ErrorEvent("网络异常请稍后")

                    else -> null
                }
                if (event != null) stateStore().emit(event)
            }.collect {
                if (it is RequestResult.Success) {
                    if (showLoading) {
                        stateStore().setState { copy(loading = false, workOrder = it.workOrder) }
                    } else {
                        stateStore().setState { copy(workOrder = it.workOrder) }
                    }
                } else {
                    // A non-success result also ends loading and is passed to the screen as a
                    // ResultEvent.
                    stateStore().setState { copy(loading = false) }
                    stateStore().emit(UiEvent.ResultEvent(it))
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
            buildStepListFlow(RequestResult.Success(localWorkOrder))
                .collect {
                    if (it is RequestResult.Success) {
                        applyLoadResult(it)
                    }
                }
        }
    }

    fun applyLoadResult(value: RequestResult.Success?) {
        if (value != null) {
            // When the result carries no step list, the current stepList is kept rather than
            // cleared.
            if (value.steps != null) {
                stateStore().setState { copy(workOrder = value.workOrder, loading = false, stepList = value.steps) }
            } else {
                stateStore().setState { copy(workOrder = value.workOrder, loading = false) }
            }
            return
        }

        // workOrder must be cleared before loadStepList runs, because that method reads it from
        // state; with it null, the full step list is used instead of being merged with the order's
        // steps.
        stateStore().setState { copy(workOrder = null, loading = false) }

        loadStepList()
    }

    sealed class UiEvent : ViewEvent {
        class ResultEvent(val result: RequestResult) : UiEvent()
        class ServerErrorEvent(val message: String) : UiEvent()
        class ErrorEvent(val message: String) : UiEvent()
    }

    data class SearchResultUiState(
        val workOrder: WorkOrderInfo? = null,
        val loading: Boolean = false,
        val workerList: List<Worker> = emptyList(),
        val stepList: List<Step> = emptyList(),
        val deviceList: List<DeviceInfo> = emptyList()
    ) : UiState

}
