/*
 * Holds extension functions that Java calls as StepBinder.bind and StepBinder.bindResult. Each one
 * ties a view to one property of the view model's state while the owner is at least STARTED, and
 * wires the view's input back. bindWorkStep drives an OptionLayout from stepList; bindResult
 * drives a ScanInputLayout from workOrder.
 */
@file:JvmName("StepBinder")
@file:Suppress("UNCHECKED_CAST")

package report.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.binding2.ViewEventHandler
import app.gallery.ClickDispatcher
import app.mes.steps.StateCollector
import com.renberia.lib.widget.ScanInputLayout
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.lib.widget.option.OptionLayout
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import kotlin.reflect.KProperty1

/**
 * 工序选项跟随界面状态的工序列表 (按工序名显示), 默认选中第一项; 点击选项弹出工序选择, 选中的工序交给回调
 */
@JvmName("bind")
fun CommonViewModel.bindWorkStep(owner: LifecycleOwner, layout: OptionLayout, onStepSelected: ((Step) -> Unit)?) {
    // 工序按名称显示, 按工序id匹配
    layout.setOptionComparator(object : OptionLayout.OptionComparator<Step> {
        override fun toLabel(value: Step) = value.stepName
        override fun compare(value1: Step, value2: Step) = value1.stepId() == value2.stepId()
    })
    // Collects the stepList property of the state; OptionStepBinder applies each value to layout.
    StateCollector(stateStore.stateFlow(), owner, Lifecycle.State.STARTED).collectPartial(StepListProperty.instance as KProperty1<CommonViewModel.UiState, List<Step>>, OptionStepBinder(layout, onStepSelected)::invoke)
    layout.setOnClickListener(ClickDispatcher(layout, 13))
    // onStepSelected may be null and is passed on as it is.
    layout.setChoiceListener(ViewEventHandler(onStepSelected, 7))
}

/**
 * 扫码输入框: 输入或扫码后查询工单, 当前工单回写到输入框和回调
 */
fun CommonViewModel.bindResult(owner: LifecycleOwner, input: ScanInputLayout, onResult: (WorkOrderInfo?) -> Unit) {
    // Scan or entry actions on the input go to ScanTextListener together with this view model.
    input.onActionListener = ScanTextListener(this)
    // Collects only the workOrder property; ScanInputBinder writes each value to the input and to
    // onResult.
    StateCollector(stateStore.stateFlow(), owner, Lifecycle.State.STARTED).collectPartial(WorkOrderProperty.instance as KProperty1<CommonViewModel.UiState, WorkOrderInfo?>, ScanInputBinder(input, onResult)::invoke)
}
