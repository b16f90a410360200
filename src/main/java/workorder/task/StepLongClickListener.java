/*
 * Handles a long press on a step row. It records that step as the current step of the work order
 * the adapter holds at press time. It then asks the adapter's ActionMenuListener to show its
 * actions anchored at the pressed view.
 */
package workorder.task;

import android.view.View;

import app.work.tasks.ActionMenuListener;

import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;

import kotlin.jvm.internal.Intrinsics;

public final class StepLongClickListener implements View.OnLongClickListener {
    public final StepAdapter adapter;
    public final Step step;

    public StepLongClickListener(StepAdapter stepAdapter, Step step) {
        this.adapter = stepAdapter;
        this.step = step;
    }

    @Override
    public boolean onLongClick(View view) {
        StepAdapter stepAdapter = this.adapter;
        Step item = this.step;
        Intrinsics.checkNotNullParameter(stepAdapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        WorkOrderInfo workOrderInfo = stepAdapter.workOrder;
        if (workOrderInfo != null) {
            workOrderInfo.setCurrentStep(item);
            ActionMenuListener actionMenuListener = stepAdapter.callback;
            Intrinsics.checkNotNullExpressionValue(view, "it");
            actionMenuListener.showActions(view, workOrderInfo);
            return true;
        }
        // With no work order the press is still reported as handled, so no further long-click
        // handling runs.
        return true;
    }
}
