/*
 * Combines a work order with each step list from an upstream flow and emits one WorkOrderResult
 * per list. StepIntersectMapper chooses the steps as follows. If the work order's steps are null,
 * it uses the incoming list. If either list is empty, the result is empty. Otherwise it keeps only
 * the steps whose stepId appears in both lists.
 */
package report.base

import com.renberia.module.mes.common.data.bean.Step
import com.renberia.report.data.bean.BarCodeResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 工单的步骤数据和传入的步骤列表取交集
 */
class StepIntersectFlow(
        private val flow: Flow<List<Step>>,
        private val workOrderResult: BarCodeResult.WorkOrderResult
) : Flow<BarCodeResult.WorkOrderResult> {

    override suspend fun collect(collector: FlowCollector<BarCodeResult.WorkOrderResult>) {
        flow.collect(StepIntersectMapper(collector, workOrderResult))
    }

    class StepIntersectMapper(
            private val downstream: FlowCollector<BarCodeResult.WorkOrderResult>,
            private val workOrderResult: BarCodeResult.WorkOrderResult
    ) : FlowCollector<List<Step>> {

        override suspend fun emit(value: List<Step>) {
            // 工单没有步骤数据时直接使用传入的列表
            val steps = workOrderResult.data.steps?.let {
                //两个列表都有数据才两个取交集
                if (it.isNotEmpty() && value.isNotEmpty()) {
                    // Every own step is compared with every incoming step, so the cost is the
                    // product of the two sizes. For example, own ids [1, 2] and incoming ids [2,
                    // 3] give [own step 2]. If stepId 2 appears twice in the incoming list, own
                    // step 2 appears twice.
                    it.flatMap { step1 ->
                        value.map { step2 ->
                            when (step1.stepId() == step2.stepId()) {
                                true -> {
                                    // apply changes the work order's own Step objects in place, so
                                    // workOrderResult.data.steps also picks up the incoming
                                    // reasons. When there are duplicate matches, the last one's
                                    // reasons remain.
                                    step1.apply {
                                        //修改返工原因和不合格原因
                                        reReasons = step2.reReasons
                                        ngReasons = step2.ngReasons
                                    }
                                }
                                else -> null
                            }
                        }.filterNotNull()
                    }
                } else {
                    // A non-empty own list with an empty incoming list gives an empty result here,
                    // not the own list.
                    emptyList()
                }
            } ?: value
            // data and text pass through unchanged; only the step list comes from the logic above.
            val result = BarCodeResult.WorkOrderResult(workOrderResult.data, workOrderResult.text, steps)
            downstream.emit(result)
        }
    }
}
