/*
 * Passes on only upstream ResultEvent values whose result is a WorkProcess, unchanged and in
 * order; every other event is dropped without emitting anything.
 */
package app.mes.steps

import app.mes.steps.UiEvent
import app.mes.search.SearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StepFilterFlow(
    private val upstream: Flow<UiEvent>
) : Flow<UiEvent> {

    override suspend fun collect(collector: FlowCollector<UiEvent>) {
        upstream.collect(object : FlowCollector<UiEvent> {
            override suspend fun emit(value: UiEvent) {
                when (value) {
                    is UiEvent.ResultEvent -> {
                        // Matching is by result type alone, so each WorkProcess result passes
                        // whatever its code or barcode.
                        when (value.result) {
                            is SearchResult.WorkProcess -> collector.emit(value)
                            else -> { /* 忽略其他结果 */ }
                        }
                    }
                    else -> { /* 忽略其他事件 */ }
                }
            }
        })
    }
}
