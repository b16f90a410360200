/*
 * Runs one barcode or work-order search for a CommonViewModel and shows its progress through the
 * view model's stateStore. load builds the result flow from getBarCodeResultFlow. onStart sets
 * loading before the upstream emits. catch sends upstream failures to SearchErrorHandler.
 * SearchResultCollector turns each result into a state update or a UI event. State changes are
 * passed to updateState as UiState-to-UiState functions, while messages go out through dispatch.
 */
package report.base

import com.renberia.report.data.bean.BarCodeResult
import com.google.gson.JsonParseException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import app.network.ApiException
import report.base.CommonViewModel.UiEvent
import report.base.CommonViewModel.UiState
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * 根据工单或者流程卡查询工单数据
 */
class BarCodeSearchLoader(private val viewModel: CommonViewModel, private val search: String, private val isSearchWork: Boolean) {

    /**
     * 加载数据
     */
    suspend fun load() {
        //加载工单信息的数据流程
        val workOrderInfoFlow = viewModel.getBarCodeResultFlow(search, isSearchWork).onStart(SearchLoadingStarter(viewModel)).catch(SearchErrorHandler(viewModel))
        // 处理请求结果
        workOrderInfoFlow.collect(SearchResultCollector(isSearchWork, viewModel))
    }

    /**
     * 搜索加载开始
     */
    class SearchLoadingStarter(private val viewModel: CommonViewModel) : suspend (FlowCollector<BarCodeResult>) -> Unit {

        /**
         * Runs through onStart before the first upstream value. Because it sits upstream of catch,
         * an exception thrown here also reaches SearchErrorHandler.
         */
        override suspend fun invoke(collector: FlowCollector<BarCodeResult>) {
            // 设置loading状态
            viewModel.stateStore.updateState(LoadingStartStateUpdate)
        }
    }

    /**
     * 搜索结果收集
     */
    class SearchResultCollector(private val searchWork: Boolean, private val viewModel: CommonViewModel) : FlowCollector<BarCodeResult> {

        override suspend fun emit(value: BarCodeResult) {
            // 扫码结果是工单信息时更新工单数据
            when (value) {
                is BarCodeResult.WorkOrderResult -> {
                    // searchWork picks the update for a work order: WorkOrderStateUpdate when
                    // true, WorkOrderDataUpdate otherwise. Each update's result is cast back to
                    // UiState.
                    when (searchWork) {
                        true -> viewModel.stateStore.updateState { WorkOrderStateUpdate(value).invoke(it) as UiState }
                        else -> viewModel.stateStore.updateState { WorkOrderDataUpdate(value).invoke(it) as UiState }
                    }
                }
                //扫码结果不是工单信息
                else -> {
                    // State is reset before the event is dispatched, so the UI handles the
                    // ResultEvent against the reset state. Every result that is not a work order
                    // takes this path, including UnknownResult.
                    viewModel.stateStore.updateState { ResetStateUpdate.instance.invoke(it) as UiState }
                    //提示错误信息
                    viewModel.stateStore.dispatch(UiEvent.ResultEvent(value))
                }
            }

        }
    }

    /**
     * 接口请求的异常处理
     */
    class SearchErrorHandler(private val viewModel: CommonViewModel) : suspend (FlowCollector<BarCodeResult>, Throwable) -> Unit {

        /**
         * catch only sees exceptions from upstream of it. An exception thrown inside
         * SearchResultCollector is not handled here.
         */
        override suspend fun invoke(collector: FlowCollector<BarCodeResult>, error: Throwable) {
            // loading状态复位
            viewModel.stateStore.updateState(LoadingEndStateUpdate)
            // loading is cleared for every error. Only ApiException, JsonParseException,
            // UnknownHostException and SSLException produce an event. Any other error returns
            // before dispatch, with no message. A null ApiException message becomes an empty
            // string.
            viewModel.stateStore.dispatch(
                    when (error) {
                        is ApiException -> UiEvent.MessageEvent(error.message.orEmpty())
                        is JsonParseException -> UiEvent.ToastEvent("数据解析异常")
                        is UnknownHostException, is SSLException -> UiEvent.ToastEvent("网络异常请稍后")
                        else -> return
                    }
            )
        }
    }

    /**
     * 搜索加载开始的状态
     */
    object LoadingStartStateUpdate : (UiState) -> UiState {

        override fun invoke(oldState: UiState): UiState {
            // Only the loading flag changes; all other UiState fields are copied unchanged.
            return oldState.copy(loading = true)
        }
    }

    /**
     * 搜索加载结束
     */
    object LoadingEndStateUpdate : (UiState) -> UiState {

        override fun invoke(oldState: UiState): UiState {
            return oldState.copy(loading = false)
        }
    }
}
