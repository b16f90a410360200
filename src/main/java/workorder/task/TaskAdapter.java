/*
 * Shows a paged list of work orders, and each row holds a nested list of steps. The constructor
 * configures the load-more module. onCreateDefViewHolder builds every row as a TaskItemViewHolder
 * bound to the shared callback. convert fills the text cells, then hands the order's current-step
 * index to the row's TimelineDecoration and the order plus its steps to the row's StepAdapter.
 * Customer column visibility and the extra-field list come from the shared WorkOrderExtraFields
 * instance, not from the item.
 */
package workorder.task;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.work.tasks.ActionMenuListener;
import app.loadmore.AppLoadMoreView;
import app.ui.helper.NumberFormatter;
import app.work.manager.ExtraFieldValueMapper;
import app.work.manager.WorkOrderExtraFields;

import kotlin.collections.CollectionsKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.module.mes.work.manager.ExtraField;
import com.renberia.report.R;
import com.renberia.report.ui.workorder.adapter.TaskItemViewHolder;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.text.StringsKt;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class TaskAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public final ActionMenuListener callback;

    public TaskAdapter(ActionMenuListener actionMenuListener) {
        // Layout id 0 is passed because rows are not inflated from a layout id here;
        // onCreateDefViewHolder creates them.
        super(0, null);
        Intrinsics.checkNotNullParameter(actionMenuListener, "callback");
        this.callback = actionMenuListener;
        // Loading more starts when the list is within 10 items of its end, and not while the first
        // page does not fill the screen.
        getLoadMoreModule().setPreLoadNumber(10);
        getLoadMoreModule().setAutoLoadMore(true);
        getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        getLoadMoreModule().setLoadMoreView(new AppLoadMoreView());
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The cast holds because onCreateDefViewHolder only creates TaskItemViewHolder.
        TaskItemViewHolder holder = (TaskItemViewHolder) baseViewHolder;
        WorkOrderInfo item = (WorkOrderInfo) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        holder.itemView.setTag(item);
        WorkOrderExtraFields extraFields = WorkOrderExtraFields.instance;
        boolean customerNameEmpty = extraFields.isCustomerNameEmpty();
        boolean customerNoEmpty = extraFields.isCustomerNoEmpty();
        ((TextView) holder.getView(R.id.tv_cell0)).setText(item.getAssignCode());
        TextView customerText = (TextView) holder.getView(R.id.tv_cell1);
        customerText.setText(item.getCustomer());
        // 8 is View.GONE and 0 is View.VISIBLE, so the column is hidden on every row when the
        // shared settings mark it empty.
        customerText.setVisibility(customerNameEmpty ? 8 : 0);
        TextView customerNoText = (TextView) holder.getView(R.id.tv_cell_no);
        customerNoText.setText(item.getCustomerNo());
        customerNoText.setVisibility(customerNoEmpty ? 8 : 0);
        ((TextView) holder.getView(R.id.tv_cell2)).setText(item.getIdentify());
        TextView drawingText = (TextView) holder.getView(R.id.tv_cell3);
        StringBuilder builder = new StringBuilder().append(item.getDrawingName());
        String materialCode = item.getMaterialCode();
        boolean noMaterialCode = false;
        if (materialCode == null || StringsKt.isBlank(materialCode)) {
            noMaterialCode = true;
        }
        // Example: drawing "A12" with material "M-3" gives "A12/M-3"; a null or blank material
        // leaves just "A12".
        builder.append(noMaterialCode ? "" : "/" + item.getMaterialCode());
        drawingText.setText(builder.toString());
        ((TextView) holder.getView(R.id.tv_cell4)).setText(NumberFormatter.format(Float.valueOf(item.getPlanQuantity())));
        TextView extraText = (TextView) holder.getView(R.id.tv_extra);
        Intrinsics.checkNotNullParameter(extraText, "textView");
        List<ExtraField> fields = extraFields.getExtraFieldMap().getFields("extendField");
        if (fields.isEmpty()) {
            extraText.setVisibility(8);
        } else {
            ViewGroup.LayoutParams layoutParams = extraText.getLayoutParams();
            LinearLayout.LayoutParams linearParams = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
            if (linearParams != null) {
                // The weight grows with the field count, so three fields give 6.0 and widen the
                // column within its LinearLayout; other layout params are left unchanged.
                linearParams.weight = fields.size() * 2.0f;
            }
            extraText.setVisibility(0);
            // Values come from ExtraFieldValueMapper for this item and are joined with "/". A
            // limit of -1 means no truncation, so the "..." suffix never appears.
            extraText.setText(CollectionsKt.joinToString(fields, "/", "", "", -1, "...", new ExtraFieldValueMapper(item)));
        }
        ((TextView) holder.getView(R.id.tv_cell5)).setText(item.getReleaseTime());
        TextView planDateText = (TextView) holder.getView(R.id.tv_cell6);
        String planCompleteDate = item.getPlanCompleteDate();
        if (planCompleteDate == null) {
            planCompleteDate = "-";
        }
        planDateText.setText(planCompleteDate);
        TimelineDecoration stepDecoration = holder.stepDecoration;
        // index of the work order's current step, -1 if none
        List<Step> steps = item.getSteps();
        int currentIndex = -1;
        if (steps != null) {
            int index = 0;
            for (Step step : steps) {
                if (Intrinsics.areEqual(item.getCurrentStepId(), step.getId())) {
                    currentIndex = index;
                    break;
                }
                index++;
            }
        }
        // The row's decoration draws the node at this index larger.
        stepDecoration.currentPosition = currentIndex;
        StepAdapter stepAdapter = holder.stepAdapter;
        Objects.requireNonNull(stepAdapter);
        // This is set before setDiffNewData so that the step rows rebound by the diff read this
        // order's line count and long-click to this order.
        stepAdapter.workOrder = item;
        stepAdapter.setDiffNewData(item.getSteps(), null);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        ViewGroup parent = viewGroup;
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new TaskItemViewHolder(this.callback, parent);
    }
}
