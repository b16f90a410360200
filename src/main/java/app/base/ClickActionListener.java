package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.binding.SearchBinding;
import app.binding3.ReportSearchBindingBase;
import app.binding3.ScanListBinding;
import app.databinding.report.WorkOrderEditBinding;
import app.dialog.DialogFactory;
import app.input.InputHelper;
import app.like.search.SimpleMaterialSearchFragment;
import app.order.OrderTextCallback;
import app.purchase.ui.OutBoundTextCallback;
import app.ui.helper.ViewHelpers;
import app.ui.listeners.DialogHelper;
import app.ui.mine.DrawerContentFragment;
import ui.mine.MineFragment;
import app.util.Collections2;
import app.util.CoroutineUtils;
import app.work.tasks.TaskFilterFragment;
import app.workorder.WorkOrderSearchCoroutine;

import com.renberia.lib.widget.ScanInputLayout;
import com.renberia.module.mes.work.SearchWorkOrderActivity;
import com.renberia.module.scm.order.OrderSearchActivity;
import com.renberia.module.scm.supply.OutBoundActivity;
import com.renberia.report.R;
import com.renberia.report.data.bean.QueryParam;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Handles clicks for several screens; kind picks the branch and fixes which types owner and target
 * must be.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object owner, target;

    /**
     * owner and target are cast only on click, so a type that does not match kind fails then with
     * ClassCastException.
     */
    public ClickActionListener(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        final Activity activity;
        final SearchBinding binding;
        // Kinds 0 to 5 have their own branch; any other value runs the task filter branch.
        switch (kind) {
            case 2: // 工单检索
                binding = (SearchBinding) owner;
                SearchWorkOrderActivity activity3 = (SearchWorkOrderActivity) target;
                String query = v9.o_2.t0(((ScanInputLayout) binding.layoutScan).getText().toString()).toString();
                // The search runs in the activity's lifecycle scope, and input on the scan field
                // is finished right after it is launched.
                ViewHelpers.getLifecycleScope(activity3).h(new WorkOrderSearchCoroutine(activity3, query, null));
                InputHelper.finishInput((ScanInputLayout) binding.layoutScan);
                break;
            case 0:
                // 出错时结束 Activity
                activity = (Activity) target;
                try {
                    e1.d_2.a(v);
                    throw null;
                } catch (Throwable e) {
                    Throwable error = b9.g_2.a(CoroutineUtils.createFailure(e));
                    // Only IllegalStateException or NoClassDefFoundError finishes the activity;
                    // any other error is dropped and the click ends here.
                    if ((error instanceof IllegalStateException || error instanceof NoClassDefFoundError) && activity != null) {
                        activity.finish();
                    }
                    return;
                }
            case 1: // 回调未处理时关闭对话框
                DialogFactory.PickerDialog picker = (DialogFactory.PickerDialog) owner;
                DialogHelper dialog = (DialogHelper) target;
                Function1 onClick;
                // A callback that returns true keeps the dialog open; no picker, no callback or a
                // false result closes it.
                if (picker == null || (onClick = picker.onClick) == null || !(Boolean) onClick.invoke(dialog)) {
                    dialog.dismiss();
                }
                break;
            case 3: // 订单检索
                OrderSearchActivity activity2 = (OrderSearchActivity) owner;
                ScanListBinding binding3 = (ScanListBinding) target;
                // The current scan text seeds the search, and the callback gets the binding and
                // activity to handle the pick.
                SimpleMaterialSearchFragment.Companion.show(
                        activity2.getSupportFragmentManager(),
                        activity2,
                        binding3.layoutScan.getText().toString(),
                        new OrderTextCallback(binding3, activity2)
                );
                break;
            case 4: // 出库检索
                OutBoundActivity activity1 = (OutBoundActivity) owner;
                ReportSearchBindingBase binding1 = (ReportSearchBindingBase) target;
                String text = binding1.layoutOrderScan.getText().toString();
                SimpleMaterialSearchFragment.Companion.show(
                        activity1.getSupportFragmentManager(),
                        activity1,
                        text,
                        new OutBoundTextCallback(binding1, activity1)
                );
                return;
            case 5: // 右侧抽屉加载内容页
                DrawerLayout drawer = (DrawerLayout) owner;
                Fragment fragment1 = (MineFragment) target;
                drawer.o(Gravity.END);
                // Each click builds a new content fragment with key_type 1 and adds it into
                // fl_right.
                Bundle args = new Bundle();
                args.putInt("key_type", 1);
                Fragment content = new DrawerContentFragment();
                content.W(args);
                FragmentManager fragmentManager = fragment1.i();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.doAddOp(R.id.fl_right, content, null, 1);
                transaction.c();
                break;
            default: // 任务筛选完成
                WorkOrderEditBinding binding2 = (WorkOrderEditBinding) owner;
                TaskFilterFragment fragment2 = (TaskFilterFragment) target;
                Bundle result = new Bundle();
                ArrayList list = new ArrayList<>();
                // Only the first selected option is used; its second value becomes the query value
                // as an int, with an empty label.
                Pair priority = (Pair) c9.l_2.B(binding2.layoutPriority.getSelectedOptions());
                if (priority != null) {
                    list.add(new QueryParam("priority", "", String.valueOf(((Number) priority.getSecond()).intValue()), null, false,
                            24, null));
                }
                Pair assignStatus = (Pair) c9.l_2.B(binding2.layoutAssignStatus.getSelectedOptions());
                if (assignStatus != null) {
                    // Unlike priority, the option's first value is shown as the label.
                    list.add(new QueryParam("assignStatus", (String) assignStatus.getFirst(),
                            String.valueOf(((Number) assignStatus.getSecond()).intValue()), null, false, 24, null));
                }
                String identify = v9.o_2.t0(binding2.etIdentify.getText().toString()).toString();
                // The filter is added only when v9.k_2.N is false for the text; label and value
                // are then the same text.
                if (!v9.k_2.N(identify)) {
                    list.add(new QueryParam("identify", identify, identify, null, true, 8, null));
                }
                String parentIdentify = v9.o_2.t0(binding2.etParentIdentify.getText().toString()).toString();
                if (!v9.k_2.N(parentIdentify)) {
                    // The label gets a fixed prefix while the value stays the bare text.
                    list.add(new QueryParam("parentIdentify", "\u7236:" + parentIdentify, parentIdentify, null,
                            true, 8, null));
                }
                // Start and end come from the view tags, not the shown text; a missing tag counts
                // as "".
                Object startTag = binding2.tvStartTime.getTag();
                String end = "";
                String start;
                if (startTag == null || (start = startTag.toString()) == null) {
                    start = "";
                }
                Object endTag = binding2.tvEndTime.getTag();
                if (endTag != null) {
                    String value = endTag.toString();
                    if (value != null) {
                        end = value;
                    }
                }
                // 起止时间任一不为空时加入时间范围，空的一端显示为 "~"
                if (!v9.k_2.N(start) || !v9.k_2.N(end)) {
                    // times always carries both raw strings, even when one side shows as ~ in the
                    // label.
                    String range = new StringBuilder().append(v9.k_2.N(start) ? "~" : start).append('/')
                            .append(!v9.k_2.N(end) ? end : "~").toString();
                    ArrayList times = Collections2.arrayListOf(new String[]{start, end});
                    list.add(new QueryParam("releaseTimeRange", range, null, times, false, 20, null));
                }
                // The list is put under key_query even when no filter was added.
                result.putParcelableArrayList("key_query", list);
                // task_query_filter is the key sent with this bundle; receivers must use the same
                // string.
                fragment2.p().d0("task_query_filter", result);
                fragment2.a0(false, false);
        }
    }
}
