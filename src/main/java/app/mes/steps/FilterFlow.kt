/*
 * Wraps a UI event flow so that collectors get only result events whose result is a
 * BarCodeResult.StepResult. Each collection is handed to a private FilterCollector, which checks
 * every event and forwards the matches in their original order.
 */
package app.mes.steps

import com.renberia.report.data.bean.BarCodeResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow(
    private val flow: Flow<BaseCommonViewModel.UiEvent>
) : Flow<BaseCommonViewModel.UiEvent> {
    override suspend fun collect(collector: FlowCollector<BaseCommonViewModel.UiEvent>) {
        flow.collect(FilterCollector(collector))
    }

    private class FilterCollector(
        private val collector: FlowCollector<BaseCommonViewModel.UiEvent>
    ): FlowCollector<BaseCommonViewModel.UiEvent> {
        override suspend fun emit(value: BaseCommonViewModel.UiEvent) {
            // Only result events whose result is still pending pass through
            if (value is BaseCommonViewModel.UiEvent.ResultEvent &&
                value.result is BarCodeResult.StepResult
            ) {
                // All other events are dropped, not buffered, so they are lost to this collector.
                collector.emit(value)
            }
        }
    }
}
