package app.mes.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.QuickAdapter;
import app.adapter.listener.OnItemClickListener;
import adapter.loadmore.LoadMoreModule;
import app.binding3.MaterialItemBinding3;
import app.binding.DetailFormBinding;
import app.callback.DateCallback;
import app.checks.Preconditions;
import app.dialog.PickerDialog;
import app.errors.ErrorToasts;
import app.internals.ClassRef;
import app.internals.ClassRefs;
import app.like.search.MaterialSearchDialogFragment;
import app.network.Result;
import app.popup.ActionPopup;
import app.util.DateFormats;
import app.util.KeyboardHelper;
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
 * onDate uses DetailFormBinding and PickerDialog. onItemClick uses MaterialItemBinding3 and
 * MaterialSearchDialogFragment. onAction uses WorkOrderListFragment and WorkOrderInfo. d uses
 * SwipeRefreshLayout and WorkOrderListFragment. Each instance must be built with the pair for the
 * one interface it is registered under, or the casts throw.
 */
public final class CompositeCallback implements DateCallback, OnItemClickListener, androidx.lifecycle.i0_2, ActionPopup.OnActionListener {
    public final Object first;
    public final Object second;

    public CompositeCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onDate(Date date) {
        DetailFormBinding this_bind = (DetailFormBinding) first;
        PickerDialog this_show = (PickerDialog) second;
        int defaultIndex = ReportWorkActivity.DEFAULT_INDEX;
        Preconditions.checkParameter(this_bind, "$this_bind");
        Preconditions.checkParameter(this_show, "$this_show");
        // Writes the picked date as a 24-hour time with seconds, then closes the picker.
        this_bind.colorLabel.setText(DateFormats.format(date, "yyyy-MM-dd HH:mm:ss"));
        this_show.dismiss();
    }

    @Override
    public final void onItemClick(QuickAdapter adapter, View view, int i) {
        MaterialItemBinding3 this_apply = (MaterialItemBinding3) first;
        MaterialSearchDialogFragment this$0 = (MaterialSearchDialogFragment) second;
        MaterialSearchDialogFragment.BusinessDialog companion = MaterialSearchDialogFragment.companion;
        Preconditions.checkParameter(this_apply, "$this_apply");
        Preconditions.checkParameter(this$0, "this$0");
        Preconditions.checkParameter(view, "view");
        KeyboardHelper.hide(this_apply.inputText);
        // Code and name are read back from the clicked row's text, not from adapter data, so the
        // row layout must contain tv_code and tv_name.
        String obj = ((TextView) view.findViewById(R.id.tv_code)).getText().toString();
        String obj2 = ((TextView) view.findViewById(R.id.tv_name)).getText().toString();
        FragmentManager p = this$0.p();
        final Bundle bundle = new Bundle(1);
        bundle.putString("key_name", obj2);
        bundle.putString("key_code", obj);
        // Sent under "request_word" with "key_name" and "key_code". A receiver must use exactly
        // these keys.
        p.d0("request_word", bundle);
        this$0.a0(false, false);
    }

    @Override
    public final void onAction(ActionPopup popup) {
        final WorkOrderListFragment this$0 = (WorkOrderListFragment) first;
        final WorkOrderInfo data = (WorkOrderInfo) second;
        WorkOrderListFragment.Companion companion = WorkOrderListFragment.companion;
        Preconditions.checkParameter(this$0, "this$0");
        Preconditions.checkParameter(data, "$data");
        popup.dismiss();
        FragmentManager p = this$0.p();
        ReportWorkDialogFragment reportWorkDialogFragment = new ReportWorkDialogFragment();
        // The work order is set directly on the new fragment's field, not passed through
        // arguments.
        reportWorkDialogFragment.workOrder = data;
        // The fragment is shown with its simple class name as the tag.
        reportWorkDialogFragment.e0(p, ((ClassRef) ClassRefs.of(ReportWorkDialogFragment.class)).simpleName());
    }

    @Override
    public final void d(final Object obj) {
        final SwipeRefreshLayout this_observe = (SwipeRefreshLayout) first;
        final WorkOrderListFragment this$0 = (WorkOrderListFragment) second;
        final Result it = (Result) obj;
        WorkOrderListFragment.Companion companion = WorkOrderListFragment.companion;
        Preconditions.checkParameter(this$0, "this$0");
        if (it instanceof Result.Failure) {
            this_observe.setRefreshing(false);
            QuickAdapter adapter = this$0.adapter;
            if (adapter == null) {
                Preconditions.throwUninitialized("adapter");
                throw null;
            }
            // A toast alone would leave an empty list blank, so an error view replaces it here.
            if (adapter.data.isEmpty()) {
                QuickAdapter adapter2 = this$0.adapter;
                if (adapter2 != null) {
                    adapter2.setEmptyView(ErrorViews.create(this$0.S(), ((Result.Failure) it).exception, new ReloadListener(this$0)));

                    return;
                }
                Preconditions.throwUninitialized("adapter");
                throw null;
            }
            ErrorToasts.show(((Result.Failure) it).exception);
            QuickAdapter adapter3 = this$0.adapter;
            if (adapter3 != null) {
                LoadMoreModule failedModule = adapter3.getLoadMoreModule();
                // The footer is only touched while load-more is enabled.
                if (failedModule.isEnabled()) {
                    failedModule.status = 3;
                    failedModule.adapter.l(failedModule.getPosition());
                }
                return;
            }
            Preconditions.throwUninitialized("adapter");
            throw null;
        } else if (Preconditions.areEqual(it, Result.Loading.INSTANCE)) {
            this_observe.setRefreshing(true);

        } else if (it instanceof Result.Success) {
            this_observe.setRefreshing(false);
            QuickAdapter adapter4 = this$0.adapter;
            if (adapter4 == null) {
                Preconditions.throwUninitialized("adapter");
                throw null;
            }
            adapter4.setList((Collection) ((Result.Success) it).data);
            // An empty page ends paging with markEnd(true), and hasMore is not read. A non-empty
            // page with more data resets the footer and runs checkFullPage. Otherwise paging ends
            // with markEnd(false).
            if (((List) ((Result.Success) it).data).isEmpty()) {
                QuickAdapter adapter5 = this$0.adapter;
                if (adapter5 != null) {
                    adapter5.getLoadMoreModule().markEnd(true);
                    return;
                }
                Preconditions.throwUninitialized("adapter");
                throw null;
            } else if (((Result.Success) it).hasMore) {
                QuickAdapter adapter6 = this$0.adapter;
                if (adapter6 == null) {
                    Preconditions.throwUninitialized("adapter");
                    throw null;
                }
                LoadMoreModule loadMoreModule = adapter6.getLoadMoreModule();
                if (loadMoreModule.isEnabled()) {
                    loadMoreModule.status = 1;
                    loadMoreModule.adapter.l(loadMoreModule.getPosition());
                    loadMoreModule.checkFullPage();
                }
            } else {
                QuickAdapter adapter7 = this$0.adapter;
                if (adapter7 != null) {
                    adapter7.getLoadMoreModule().markEnd(false);
                    return;
                }
                Preconditions.throwUninitialized("adapter");
                throw null;
            }
        }
    }
}
