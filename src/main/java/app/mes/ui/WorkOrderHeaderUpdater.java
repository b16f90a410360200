/*
 * Renders a possibly null WorkOrderInfo into BackWorkActivity's header and resets its report list.
 * A non-null order shows the work card and list title, fills the card and its extra-field row, and
 * starts a new report search. A null order hides both views and leaves the card's texts as they
 * were. In both cases the number field shows the scan text, the adapter's items and selection are
 * emptied, and the card icon gets a listener that clears the work order.
 */
package app.mes.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.binding.HeaderBackWorkBinding;
import kotlin.jvm.functions.Function1;
import app.work.manager.WorkOrderExtraFields;
import com.renberia.module.mes.report.BackWorkActivity;
import com.renberia.module.mes.report.BackWorkActivity.ReportListAdapter;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WorkOrderHeaderUpdater
        extends Lambda implements Function1 {
    public WorkOrderHeaderUpdater(BackWorkActivity backWorkActivity) {
        super(1);
        this.activity = backWorkActivity;
    }

    public final BackWorkActivity activity;

    @Override
    public final Object invoke(Object obj) {
        WorkOrderInfo workOrderInfo = (WorkOrderInfo) obj;
        BackWorkActivity backWorkActivity = this.activity;
        HeaderBackWorkBinding headerBackWorkBinding = backWorkActivity.headerBinding;
        // Reading headerBinding here, or adapter further down, before it is assigned throws
        // UninitializedPropertyAccessException.
        if (headerBackWorkBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerBinding");
            throw null;
        }
        LinearLayout cardRoot = (LinearLayout) headerBackWorkBinding.cardWork.root;
        Intrinsics.checkNotNullExpressionValue(cardRoot, "this.cardWork.root");
        int titleVisibility = 0;
        // 0 is View.VISIBLE and 8 is View.GONE, so the card and the list title appear together
        // only when an order exists.
        cardRoot.setVisibility((workOrderInfo != null) ? 0 : 8);
        View listTitleView = headerBackWorkBinding.tvListTitle;
        Intrinsics.checkNotNullExpressionValue(listTitleView, "tvListTitle");
        if (workOrderInfo == null) {
            titleVisibility = 8;
        }
        listTitleView.setVisibility(titleVisibility);
        // The tag keeps the order object on the number field, including null.
        headerBackWorkBinding.tvWorkOrderNum.setTag(workOrderInfo);
        if (workOrderInfo != null) {
            // This reads tvWorkOrderNum's text as it stands before the scan text is written
            // further down, so moving that write above this line changes what the card shows.
            headerBackWorkBinding.cardWork.valueView.setText(new StringBuilder(
                    "工单基本信息 : ").append((Object) headerBackWorkBinding.tvWorkOrderNum.getText()).toString());
            headerBackWorkBinding.cardWork.titleView.setText(workOrderInfo.getDrawingName());
            ((TextView) headerBackWorkBinding.cardWork.optionView).setText(
                    workOrderInfo.getIdentify());
            WorkOrderExtraFields workOrderExtraFields =
                    WorkOrderExtraFields.instance;
            TableRow extraFieldRow = (TableRow) headerBackWorkBinding.cardWork.rowView;
            Intrinsics.checkNotNullExpressionValue(extraFieldRow, "cardWork.rowExtraField");
            workOrderExtraFields.fillExtraFieldRows(extraFieldRow, workOrderInfo);
        }
        TextView workOrderNumText = headerBackWorkBinding.tvWorkOrderNum;
        String scanText = workOrderInfo == null ? null :
                workOrderInfo.getScanText();
        if (scanText == null) {
            scanText = "";
        }
        workOrderNumText.setText(scanText);
        // This places the cursor after the last character, for example at 8 for an eight-character
        // scan text.
        headerBackWorkBinding.tvWorkOrderNum.setSelection(headerBackWorkBinding.tvWorkOrderNum.length());
        ReportListAdapter reportListAdapter = backWorkActivity.adapter;
        if (reportListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The listed items and selected ids are cleared on every update, including null.
        // onSelectionChanged then gets the empty selection.
        reportListAdapter.getData().clear();
        reportListAdapter.notifyDataSetChanged();
        reportListAdapter.selectedIds.clear();
        reportListAdapter.onSelectionChanged(reportListAdapter.selectedIds);
        // Mode 1 makes the icon clear the view model's work order.
        headerBackWorkBinding.cardWork.iconView.setOnClickListener(
                new BackWorkClickListener(backWorkActivity, 1));
        if (workOrderInfo != null) {
            // A search runs only for a real order and only after the list was cleared above, so it
            // starts from an empty list.
            this.activity.searchReportList();
        }
        return Unit.INSTANCE;
    }
}
