/*
 * Filters the UI event flow at collect time: each ResultEvent whose result is a WorkerResult is
 * re-emitted and every other event is dropped. Nothing runs until the flow is collected.
 */
package report.base

import com.renberia.report.data.bean.BarCodeResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 只放行扫码结果为生产人员的事件
 */
class WorkerFlow(private val upstream: Flow<CommonViewModel.UiEvent>) : Flow<CommonViewModel.UiEvent> {
    override suspend fun collect(collector: FlowCollector<CommonViewModel.UiEvent>) {
        upstream.collect {
            if (it is CommonViewModel.UiEvent.ResultEvent && it.result is BarCodeResult.WorkerResult) collector.emit(it)
        }
    }
}
