/*
 * Binds a list of Step objects to text rows and pairs them with a StepItemDecoration that draws
 * one dot per step. The constructor finds the index of the step whose id equals selectedId and
 * passes it to the decoration, which draws that step's dot larger. Each bind stores in the view's
 * tag whether the step has any positive count, and the decoration reads that tag to pick a green
 * or gray dot. The decoration is added when the adapter is attached and removed when it is
 * detached.
 */
package app.reportwork;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.report.R;

import java.util.List;
import java.util.Objects;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class StepAdapter extends BaseQuickAdapter {

    public final StepItemDecoration itemDecoration;

    public StepAdapter(List<Step> steps, String selectedId) {
        super(R.layout.item_search_step, steps);
        // index of the step with the selected id, -1 if none
        int selectedIndex = -1;
        int index = 0;
        for (Step step : steps) {
            // Objects.equals lets a null selectedId match a step whose id is null.
            if (Objects.equals(step.stepId(), selectedId)) {
                selectedIndex = index;
                break;
            }
            index++;
        }
        // The selection is fixed at construction. With -1, no adapter position matches, so no dot
        // is enlarged.
        itemDecoration = new StepItemDecoration(selectedIndex);
    }

    @Override
    protected final void convert(BaseViewHolder holder, Object rawItem) {
        Step item = (Step) rawItem;
        {
            View view = holder.itemView;
            // The name is set only when the item's root view is itself a TextView.
            TextView tv = view instanceof TextView ? (TextView) view : null;
            if (tv != null)
                tv.setText(item.getStepName());
        }

        // true when any of the step's counts is positive
        boolean hasStatus = isPositive(item.getWaitingApproveCount());
        if (isPositive(item.getOkCount()) || hasStatus) hasStatus = true;

        if (isPositive(item.getNgCount()) || hasStatus) hasStatus = true;

        if (isPositive(item.getReWorkCount()) || hasStatus) hasStatus = true;

        {
            View view = holder.itemView;
            // StepItemDecoration.onDraw compares this Boolean tag with Objects.equals(tag, true).
            view.setTag(hasStatus);
        }
    }

    public final boolean isPositive(Float f) {
        // A null count is treated as having no status.
        return f != null && f > 0;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing the decoration on detach keeps a later attach from adding it a second time.
        recyclerView.removeItemDecoration(itemDecoration);
    }
}
