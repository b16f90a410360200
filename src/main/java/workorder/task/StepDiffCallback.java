package workorder.task;

import androidx.recyclerview.widget.DiffUtil;

import com.renberia.module.mes.common.data.bean.Step;

import kotlin.jvm.internal.Intrinsics;

public final class StepDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        Step oldStep = (Step) oldItem;
        Step newStep = (Step) newItem;
        // Only id, name and the four counts are compared. A change in any other Step field does
        // not rebind the row.
        return Intrinsics.areEqual(oldStep.getId(), newStep.getId()) && Intrinsics.areEqual(oldStep.getStepName(), newStep.getStepName()) && Intrinsics.areEqual(oldStep.getOkCount(), newStep.getOkCount()) && Intrinsics.areEqual(oldStep.getReWorkCount(), newStep.getReWorkCount()) && Intrinsics.areEqual(oldStep.getNgCount(), newStep.getNgCount()) && Intrinsics.areEqual(oldStep.getWaitingApproveCount(), newStep.getWaitingApproveCount());
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Step oldStep = (Step) oldItem;
        Step newStep = (Step) newItem;
        // Matched by id: a step from a freshly loaded list with the same id is the same item, so
        // DiffUtil treats it as a change rather than a remove plus insert.
        return Intrinsics.areEqual(oldStep.getId(), newStep.getId());
    }
}
