/*
 * Routes clicks from several screens through one View.OnClickListener. The kind fixed at
 * construction picks a branch, and owner and target are cast to the types that branch expects, so
 * a mismatched pair fails with a ClassCastException on click. The branches finish an activity,
 * dismiss a dialog unless a cancel callback handles it, start a work-order barcode lookup, open a
 * search dialog for orders or outbound stock, load a content fragment into a right-hand drawer, or
 * gather task filter inputs into query parameters handed back as a fragment result.
 */
package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding3.ReportSearchBindingBase;
import app.binding3.ScanListBinding2;
import app.databinding.report.WorkOrderEditBinding;
import app.like.search.MaterialSearchDialogFragment;
import app.order.OrderSearchNameBinder;
import app.purchase.ui.OutBoundTextCallback;
import app.ui.listeners.DialogHelper;
import ui.mine.MineFactoryFragment;
import ui.mine.MineFragment;
import app.work.tasks.TaskFilterFragment;
import app.workorder2.SearchWorkOrderBarCode;

import com.blankj.utilcode.util.KeyboardUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renberia.lib.widget.ScanInputLayout;
import com.renberia.module.mes.work.SearchWorkOrderActivity;
import com.renberia.module.scm.order.OrderSearchActivity;
import com.renberia.module.scm.supply.OutBoundActivity;
import com.renberia.report.R;
import com.renberia.report.data.bean.QueryParam;

import java.util.ArrayList;

import common.SearchHeaderBinding;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 5 have their own cases and any other value runs the
     * task-filter branch.
     */
    public final int kind;
    /**
     * Meaning depends on kind: kind 3 expects an OrderSearchActivity as owner and a
     * ScanListBinding2 as target, while kind 0 reads only target.
     */
    public final Object owner, target;

    public ClickActionListener(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        final Activity activity;
        final SearchHeaderBinding binding;
        switch (kind) {
            case 2: // 工单检索
                binding = (SearchHeaderBinding) owner;
                SearchWorkOrderActivity activity3 = (SearchWorkOrderActivity) target;
                // The scanned text is trimmed before the lookup, so an input of "  A1 " is
                // searched as "A1".
                String query = StringsKt.trim((CharSequence) ((ScanInputLayout) binding.scanInput).getText().toString()).toString();
                // launchWhenStarted holds the lookup until the activity is at least started; the
                // keyboard is hidden right after launching, not after the search ends.
                LifecycleOwnerKt.getLifecycleScope(activity3).launchWhenStarted(new SearchWorkOrderBarCode(activity3, query));
                KeyboardUtils.hideSoftInput((ScanInputLayout) binding.scanInput);
                break;
            case 0:
                // 出错时结束 Activity
                activity = (Activity) target;
                // The app has no navigation graph, so there is nothing to navigate up to and the
                // activity finishes.
                if (activity != null) {
                    activity.finish();
                }
                return;
            case 1: // 回调未处理时关闭对话框
                DialogHelper.DialogCallbacks picker = (DialogHelper.DialogCallbacks) owner;
                MaterialDialog dialog = (MaterialDialog) target;
                Function1 onClick;
                // The dialog is dismissed when there is no callback holder, no onCancel, or
                // onCancel returns false; a true result leaves the dialog open for the callback to
                // handle.
                if (picker == null || (onClick = picker.onCancel) == null || !(Boolean) onClick.invoke(dialog)) {
                    dialog.dismiss();
                }
                break;
            case 3: // 订单检索
                OrderSearchActivity activity2 = (OrderSearchActivity) owner;
                ScanListBinding2 binding3 = (ScanListBinding2) target;
                // The input's current text seeds the dialog's query, and OrderSearchNameBinder
                // receives both the binding and the activity.
                MaterialSearchDialogFragment.Companion.showDefault(
                        activity2.getSupportFragmentManager(),
                        activity2,
                        binding3.mInputLayout2.getText().toString(),
                        new OrderSearchNameBinder(binding3, activity2)
                );
                break;
            case 4: // 出库检索
                OutBoundActivity activity1 = (OutBoundActivity) owner;
                ReportSearchBindingBase binding1 = (ReportSearchBindingBase) target;
                String text = binding1.layoutOrderScan.getText().toString();
                // Same flow as kind 3 for outbound: the order-scan text seeds the dialog and
                // OutBoundTextCallback gets the binding and the activity.
                MaterialSearchDialogFragment.Companion.showDefault(
                        activity1.getSupportFragmentManager(),
                        activity1,
                        text,
                        new OutBoundTextCallback(binding1, activity1)
                );
                return;
            case 5: // 右侧抽屉加载内容页
                DrawerLayout drawer = (DrawerLayout) owner;
                Fragment fragment1 = (MineFragment) target;
                // The drawer opens from the end edge before its content is swapped, and the swap
                // goes through target's child fragment manager, so the new fragment lives under
                // that fragment.
                drawer.openDrawer(Gravity.END);
                // Each click builds a new content fragment with key_type 1 and puts it into
                // fl_right in place of any earlier one.
                Bundle args = new Bundle();
                args.putInt("key_type", 1);
                Fragment content = new MineFactoryFragment();
                content.setArguments(args);
                FragmentManager fragmentManager = fragment1.getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fl_right, content, null);
                // commit runs the replace asynchronously rather than at once.
                transaction.commit();
                break;
            default: // 任务筛选完成
                WorkOrderEditBinding binding2 = (WorkOrderEditBinding) owner;
                TaskFilterFragment fragment2 = (TaskFilterFragment) target;
                Bundle result = new Bundle();
                ArrayList list = new ArrayList<>();
                // Only the first selected option of each form is used; its second element is read
                // as a number and sent as an int string, so a selection ("High", 2) gives value
                // "2" with an empty label.
                Pair priority = (Pair) CollectionsKt.firstOrNull(binding2.optionForm1.getSelectedOptions());
                if (priority != null) {
                    list.add(new QueryParam("priority", "", String.valueOf(((Number) priority.getSecond()).intValue()), null, false));
                }
                Pair assignStatus = (Pair) CollectionsKt.firstOrNull(binding2.optionForm3.getSelectedOptions());
                if (assignStatus != null) {
                    // Unlike priority, the option's first element is kept as the label.
                    list.add(new QueryParam("assignStatus", (String) assignStatus.getFirst(),
                            String.valueOf(((Number) assignStatus.getSecond()).intValue()), null, false));
                }
                String identify = StringsKt.trim((CharSequence) binding2.workOrderEdit.getText().toString()).toString();
                // The filter is added only when the text is not blank; label and value
                // are then the same text.
                if (!StringsKt.isBlank(identify)) {
                    list.add(new QueryParam("identify", identify, identify, null, true));
                }
                String parentIdentify = StringsKt.trim((CharSequence) binding2.parentOrderEdit.getText().toString()).toString();
                if (!StringsKt.isBlank(parentIdentify)) {
                    // The label gets a fixed prefix before the text while the value stays the bare
                    // text.
                    list.add(new QueryParam("parentIdentify", "\u7236:" + parentIdentify, parentIdentify, null,
                            true));
                }
                // The time views carry their chosen values as tags; a missing tag counts as an
                // empty string.
                Object startTag = binding2.startTimeText.getTag();
                String end = "";
                String start;
                if (startTag == null || (start = startTag.toString()) == null) {
                    start = "";
                }
                Object endTag = binding2.endTimeText.getTag();
                if (endTag != null) {
                    String value = endTag.toString();
                    if (value != null) {
                        end = value;
                    }
                }
                // 起止时间任一不为空时加入时间范围，空的一端显示为 "~"
                if (!StringsKt.isBlank(start) || !StringsKt.isBlank(end)) {
                    // For a start tag t1 and no end tag the label is "t1/~" and the value list
                    // holds t1 and an empty string; with both blank no range parameter is added.
                    String range = new StringBuilder().append(StringsKt.isBlank(start) ? "~" : start).append('/')
                            .append(!StringsKt.isBlank(end) ? end : "~").toString();
                    ArrayList times = CollectionsKt.arrayListOf(new String[]{start, end});
                    list.add(new QueryParam("releaseTimeRange", range, "", times, false));
                }
                result.putParcelableArrayList("key_query", list);
                // The list goes back under key_query as result task_query_filter on the parent
                // fragment manager, so a listener for that key there receives it; the dialog is
                // dismissed after.
                fragment2.getParentFragmentManager().setFragmentResult("task_query_filter", result);
                fragment2.dismiss();
        }
    }
}
