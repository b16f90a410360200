/*
 * Handles a tap on one action of a work order's quick-action popup, using the fragment and order
 * it was built with. Action 0 opens the order's detail screen, with a Bundle of assignment fields
 * and the order id as extras. Any other action number shows a confirmation dialog whose confirm
 * callback is a CompleteTaskHandler for the same fragment, order and popup. Both paths dismiss the
 * popup first.
 */
package app.work.tasks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renberia.module.mes.work.WorkOderDetailActivity;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;

import com.blankj.utilcode.util.ActivityUtils;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;
import app.ui.listeners.DialogHelper;

public final class WorkOrderActionHandler implements QMUIQuickAction.OnClickListener {
    public final int action;
    public final WorkOrderListFragment fragment;
    public final WorkOrderInfo info;

    @Override
    public final void onClick(QMUIQuickAction menu, QMUIQuickAction.Action item, int position) {
        // Only 0 is tested. Every other value, such as the 1 used for cancelling completion, takes
        // the default branch.
        switch (action) {
            case 0: {
                Fragment fragment = this.fragment;
                WorkOrderInfo data = this.info;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                menu.dismiss();
                // Any status other than 2, including values other than 3, is labelled "已完成".
                String statusText = data.getAssignStatus() == 2 ? "已下达" : "已完成";
                Bundle bundle = new Bundle();
                bundle.putString("assignCode", data.getAssignCode());
                bundle.putString("assignBy", data.getAssignBy());
                bundle.putString("assignTime", data.getAssignTime());
                bundle.putString("assignStatus", statusText);
                bundle.putString("releaseTime", data.getReleaseTime());
                bundle.putString("releaseBy", data.getReleaseBy());
                // The numeric priority is passed as a string, for example 5 becomes "5".
                bundle.putString("priority", String.valueOf(data.getPriority()));
                Context context = fragment.getContext();
                // If getContext() returns null, nothing is started.
                if (context != null) {
                    Intent intent = new Intent(fragment.getContext(), WorkOderDetailActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK (268435456) is added when no activity is found for the context. Android
                    // requires this flag when the starting context is not an Activity.
                    if (ActivityUtils.getActivityByContext(fragment.getContext()) == null) {
                        intent.addFlags(268435456);
                    }
                    // The id travels as a separate extra ("key_id"), and the display fields are
                    // grouped in the nested Bundle under "key_extra".
                    intent.putExtra("key_id", data.getId());
                    intent.putExtra("key_extra", bundle);
                    context.startActivity(intent);
                }
                return;
            }
            default: {
                WorkOrderListFragment fragment = this.fragment;
                WorkOrderInfo data = this.info;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                menu.dismiss();
                // The popup is closed before the dialog opens, yet it is still handed to
                // CompleteTaskHandler. requireContext throws IllegalStateException if the fragment
                // is no longer attached.
                DialogHelper.confirmWithDefaults(
                        fragment.requireContext(), null, "是否确定取消完成任务？", "取消", "确定",
                        new CompleteTaskHandler(fragment, data, menu), 2
                );
                return;
            }
        }
    }

    public WorkOrderActionHandler(WorkOrderListFragment fragment, WorkOrderInfo info, int action) {
        this.action = action;
        this.fragment = fragment;
        this.info = info;
    }
}
