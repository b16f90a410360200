/*
 * Passes step lists through unchanged. Each list is stored in WorkOrderService.stepCache before
 * the downstream collector receives it.
 */
package app.workorder

import com.renberia.module.mes.common.data.bean.Step
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<List<Step>>.stepListFlow(): Flow<List<Step>> =
    StepListFlow(this)

private class StepListFlow(
    private val upstream: Flow<List<Step>>,
) : Flow<List<Step>> {

    override suspend fun collect(
        collector: FlowCollector<List<Step>>,
    ) {
        upstream.collect(
            StepListCollector(collector)
        )
    }

    private class StepListCollector(
        private val collector: FlowCollector<List<Step>>,
    ) : FlowCollector<List<Step>> {

        override suspend fun emit(value: List<Step>) {
            // Cache every received step list before passing it on
            WorkOrderService.stepCache = value
            // Because the cache is written first, a downstream collector that reads stepCache
            // during this emit already sees this list. Each new list replaces the previous one.
            collector.emit(value)
        }
    }
}
