/*
 * Bundles four UI callbacks into one class whose two constructor arguments are cast differently by
 * each method. A time picker writes the picked date into a form label and closes its dialog. A
 * search-list click hands the row's code and name back as a fragment result. A quick-action click
 * opens a report dialog for a work order. A Result observer drives a work-order list's refresh
 * spinner, its data and its load-more state. Both fields are final and only read, so an instance
 * keeps the pair it was built with.
 */
package app.mes.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.binding3.MaterialItemBinding3;
import app.binding.DetailFormBinding;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import kotlin.jvm.internal.Intrinsics;
import com.afollestad.materialdialogs.MaterialDialog;
import app.errors.ErrorToasts;
import kotlin.jvm.internal.Reflection;
import app.like.search.MaterialSearchDialogFragment;
import app.network.Result;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import app.views.ErrorViews;
import app.work.tasks.ReloadListener;
import app.work.tasks.WorkOrderListFragment;
import com.renberia.module.mes.report.ReportWorkActivity;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.report.R;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Holder for four unrelated callbacks. What first and second are depends on the method called.
 * onTimeSelect uses DetailFormBinding and PickerDialog. onItemClick uses MaterialItemBinding3 and
 * MaterialSearchDialogFragment. onClick uses WorkOrderListFragment and WorkOrderInfo. onChanged uses
 * SwipeRefreshLayout and WorkOrderListFragment. Each instance must be built with the pair for the
 * one interface it is registered under, or the casts throw.
 */
public final class CompositeCallback implements OnTimeSelectListener, OnItemClickListener, Observer, QMUIQuickAction.OnClickListener {
    /**
     * Cast by each method in turn: a DetailFormBinding in onTimeSelect, a MaterialItemBinding3 in
     * onItemClick, a WorkOrderListFragment in onClick, a SwipeRefreshLayout in onChanged.
     */
    public final Object first;
    /**
     * Cast by each method in turn: a MaterialDialog in onTimeSelect, a
     * MaterialSearchDialogFragment in onItemClick, a WorkOrderInfo in onClick, a
     * WorkOrderListFragment in onChanged.
     */
    public final Object second;

    public CompositeCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        DetailFormBinding this_bind = (DetailFormBinding) first;
        MaterialDialog this_show = (MaterialDialog) second;
        int defaultIndex = ReportWorkActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this_bind, "$this_bind");
        Intrinsics.checkNotNullParameter(this_show, "$this_show");
        // The pattern keeps seconds and uses a 24-hour clock, so a time of 3:05:09 in the
        // afternoon is shown as 15:05:09 after the date.
        this_bind.colorLabel.setText(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss"));
        // The dialog is dismissed only after the label already holds the new text.
        this_show.dismiss();
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MaterialItemBinding3 this_apply = (MaterialItemBinding3) first;
        MaterialSearchDialogFragment this$0 = (MaterialSearchDialogFragment) second;
        MaterialSearchDialogFragment.Companion companion = MaterialSearchDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // The keyboard is hidden from the search input before the result is sent and the fragment
        // is dismissed.
        KeyboardUtils.hideSoftInput(this_apply.inputText);
        // Code and name come from the clicked row's own views, not from the adapter's data, so
        // position is not used; a row layout without tv_code or tv_name throws here.
        String code = ((TextView) view.findViewById(R.id.tv_code)).getText().toString();
        String name = ((TextView) view.findViewById(R.id.tv_name)).getText().toString();
        FragmentManager fragmentManager = this$0.getParentFragmentManager();
        final Bundle bundle = new Bundle(1);
        bundle.putString("key_name", name);
        bundle.putString("key_code", code);
        // A listener on the parent fragment manager registered for request key request_word
        // receives the name under key_name and the code under key_code, so those keys must match
        // on the receiving side.
        fragmentManager.setFragmentResult("request_word", bundle);
        // The search fragment closes only after its result has been posted.
        this$0.dismiss();
    }

    @Override
    public final void onClick(QMUIQuickAction popup, QMUIQuickAction.Action action, int position) {
        final WorkOrderListFragment this$0 = (WorkOrderListFragment) first;
        final WorkOrderInfo data = (WorkOrderInfo) second;
        WorkOrderListFragment.Companion companion = WorkOrderListFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        // The quick-action popup closes before the report dialog is shown.
        popup.dismiss();
        FragmentManager fragmentManager = this$0.getParentFragmentManager();
        ReportWorkDialogFragment reportWorkDialogFragment = new ReportWorkDialogFragment();
        // The work order is set directly on the new dialog fragment's field, not put into an
        // arguments bundle.
        reportWorkDialogFragment.workOrder = data;
        // The dialog is tagged with its simple class name, ReportWorkDialogFragment.
        reportWorkDialogFragment.show(fragmentManager, Reflection.getOrCreateKotlinClass(ReportWorkDialogFragment.class).getSimpleName());
    }

    @Override
    public final void onChanged(final Object result) {
        final SwipeRefreshLayout this_observe = (SwipeRefreshLayout) first;
        final WorkOrderListFragment this$0 = (WorkOrderListFragment) second;
        // result is expected to be a Result: Failure, the Loading singleton or Success; any other
        // value passes every branch and changes nothing.
        final Result it = (Result) result;
        WorkOrderListFragment.Companion companion = WorkOrderListFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // On failure the spinner stops. An empty list shows an error view with a reload action. A
        // list that already has rows keeps them, shows a toast, and marks the load-more as failed.
        if (it instanceof Result.Failure) {
            this_observe.setRefreshing(false);
            BaseQuickAdapter adapter = this$0.adapter;
            // adapter is a late-initialised field on the fragment; reaching any of these checks
            // before it is set throws.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            if (adapter.getData().isEmpty()) {
                BaseQuickAdapter adapter2 = this$0.adapter;
                if (adapter2 != null) {
                    adapter2.setEmptyView(ErrorViews.create(this$0.requireContext(), ((Result.Failure) it).exception, new ReloadListener(this$0)));

                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            ErrorToasts.show(((Result.Failure) it).exception);
            BaseQuickAdapter adapter3 = this$0.adapter;
            if (adapter3 != null) {
                BaseLoadMoreModule failedModule = adapter3.getLoadMoreModule();
                failedModule.loadMoreFail();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else if (Intrinsics.areEqual(it, Result.Loading.INSTANCE)) {
            this_observe.setRefreshing(true);

        } else if (it instanceof Result.Success) {
            this_observe.setRefreshing(false);
            BaseQuickAdapter adapter4 = this$0.adapter;
            if (adapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // setList replaces the adapter's whole list, so each Success must carry all rows to
            // show, not just a new page.
            adapter4.setList((Collection) ((Result.Success) it).data);
            // Empty data ends load-more with true, which hides the end footer. Non-empty data with
            // hasMore completes the load so more can be requested. Otherwise load-more ends with
            // false, which shows the end footer.
            if (((List) ((Result.Success) it).data).isEmpty()) {
                BaseQuickAdapter adapter5 = this$0.adapter;
                if (adapter5 != null) {
                    adapter5.getLoadMoreModule().loadMoreEnd(true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else if (((Result.Success) it).hasMore) {
                BaseQuickAdapter adapter6 = this$0.adapter;
                if (adapter6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                BaseLoadMoreModule loadMoreModule = adapter6.getLoadMoreModule();
                loadMoreModule.loadMoreComplete();
            } else {
                BaseQuickAdapter adapter7 = this$0.adapter;
                if (adapter7 != null) {
                    adapter7.getLoadMoreModule().loadMoreEnd(false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }
}
