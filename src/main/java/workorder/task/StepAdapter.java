/*
 * Binds one work order's steps into item_task_step rows. Each row gets the step name, four counts
 * that show only when above zero, a height derived from the order's line count, and a long-click
 * handler. TaskAdapter sets workOrder before passing in new steps. Each row's tag becomes a
 * Boolean that TimelineDecoration reads to colour that step's node.
 */
package workorder.task;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.report.R;

import app.common.CommonUtilsKt;
import app.ui.helper.NumberFormatter;
import app.work.tasks.ActionMenuListener;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class StepAdapter extends BaseQuickAdapter {

    public WorkOrderInfo workOrder;
    public final ActionMenuListener callback;
    public final int maxItemHeight;
    public final int lineHeightStep;

    public StepAdapter(ActionMenuListener actionMenuListener) {
        super(R.layout.item_task_step, null);
        Intrinsics.checkNotNullParameter(actionMenuListener, "callback");

        this.callback = actionMenuListener;
        maxItemHeight = CommonUtilsKt.dpToPx(96);
        lineHeightStep = CommonUtilsKt.dpToPx(16);
    }

    /**
     * Returns true only for a non-null positive count, which is then shown formatted; zero,
     * negative or null hide the view with GONE.
     */
    public boolean bindCountView(TextView textView, Float value) {
        if (textView != null) {
            boolean hasValue = false;
            if (value != null && value > 0f) {
                hasValue = true;
                textView.setVisibility(View.VISIBLE);
                textView.setText(NumberFormatter.format(value));
            } else {
                textView.setVisibility(View.GONE);
            }
            return hasValue;
        }
        return false;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        Step item = (Step) obj;
        Intrinsics.checkNotNullParameter(item, "item");

        // This feeds the height set below: 1 line gives 96 − 2×16 = 64 dp, 3 lines give the full
        // 96 dp, and no work order (0) gives 48 dp, all converted to px.
        final int numLine = workOrder != null ? workOrder.getNumLine() : 0;

        final TextView tvName = (TextView) baseViewHolder.getViewOrNull(R.id.tv_name);
        if (tvName != null) {
            tvName.setText(item.getStepName());
        }

        final TextView tvWating = baseViewHolder.getView(R.id.tv_num_waiting);
        final TextView tvOk = baseViewHolder.getView(R.id.tv_num_ok);
        final TextView tvNg = baseViewHolder.getView(R.id.tv_num_gn);
        final TextView tvReWork = baseViewHolder.getView(R.id.tv_num_rework);

        // Each call sits left of its ||, so all four views are bound even after an earlier count
        // was shown; show3 ends up true if any count is visible.
        final boolean show0 = bindCountView(tvWating, item.getWaitingApproveCount());
        final boolean show1 = bindCountView(tvOk, item.getOkCount()) || show0;
        final boolean show2 = bindCountView(tvNg, item.getNgCount()) || show1;
        final boolean show3 = bindCountView(tvReWork, item.getReWorkCount()) || show2;

        // высота элемента зависит от числа строк в заказе
        baseViewHolder.itemView.getLayoutParams().height = maxItemHeight - (3 - numLine) * lineHeightStep;
        baseViewHolder.itemView.setTag(show3);
        baseViewHolder.itemView.setOnLongClickListener(new StepLongClickListener(this, item));
    }
}
