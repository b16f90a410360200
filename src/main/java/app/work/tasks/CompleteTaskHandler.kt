package app.work.tasks

import app.workorder.assignCancel
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.renberia.module.mes.work.data.bean.WorkOrderInfo

/**
 * Confirm of "是否确定取消完成任务？": cancels the completion of the assigned task, then reloads the task list.
 */
class CompleteTaskHandler(
    fragment: WorkOrderListFragment,
    info: WorkOrderInfo,
    popup: QMUIQuickAction
) : FinishTaskCallback(fragment, info, popup, { orderId, userId -> assignCancel(orderId, userId) })
