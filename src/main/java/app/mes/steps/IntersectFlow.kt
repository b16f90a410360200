/*
 * Merges each step list from a flow into a fixed loaded outcome. The merge uses mergeSteps with
 * StepMatcher, and a copy of the outcome carrying the merged steps is emitted downstream.
 */
package app.mes.steps

import app.network.LoadOutcome
import com.renberia.module.mes.common.data.bean.Step
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntersectFlow(
    private val flow: Flow<List<Step>>,
    private val steps: LoadOutcome.Loaded
) : Flow<LoadOutcome.Loaded> {
    override suspend fun collect(collector: FlowCollector<LoadOutcome.Loaded>) {
        flow.collect(IntersectCollector(collector, steps))
    }

    private class IntersectCollector(
        private val collector: FlowCollector<LoadOutcome.Loaded>,
        private val steps: LoadOutcome.Loaded
    ): FlowCollector<List<Step>> {
        override suspend fun emit(value: List<Step>) {
            // Without source steps the emitted list is used as it is
            collector.emit(steps.copy(
                source = steps.source,
                steps = steps.source.steps?.mergeSteps(value, StepMatcher) ?: value
            ))
        }
    }

}
