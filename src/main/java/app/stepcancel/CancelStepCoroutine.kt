package app.stepcancel

import app.step.StepCompleteSubmitCoroutine
import app.workorder.stepCancel
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.report.ui.step.StepCancelActivity

/**
 * Undoes the completion of the chosen step of the scanned work order, with the loading and result dialogs.
 */
class CancelStepCoroutine(
    activity: StepCancelActivity,
    step: Step
) : StepCompleteSubmitCoroutine(activity, step, { stepCancel(it) }, "取消完成成功")
