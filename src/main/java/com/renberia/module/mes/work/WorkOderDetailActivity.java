/*
 * Shows one work order's details. onCreate inflates a layout holding a single RecyclerView and
 * attaches a new WorkOrderAdapter with a vertical linear layout manager. It then reads the order
 * id from the intent and, if the id is present, starts loading data in the lifecycle scope. A
 * header with QR image, CAD, image, step and table sections is inflated lazily on the first call
 * to getHeaderBinding and is added to the adapter at that moment, so that call must come after
 * onCreate has assigned adapter. The ViewModel is also created lazily, through the three provider
 * lambdas that read the activity's store, factory and creation extras.
 */
package com.renberia.module.mes.work;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.reportwork.WorkOrderAdapter;
import app.base.BaseActivity;
import binding.HeaderWorkorderDetailBinding;
import app.binding.LinearListBinding;
import app.workorder2.LoadDataContinuationKt;
import viewmodels.EmptyViewModel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.blankj.utilcode.util.ToastUtils;
import com.renberia.report.R;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Reflection;

public final class WorkOderDetailActivity extends BaseActivity {
    public static final int NO_FLAGS;
    public LinearListBinding binding;
    public WorkOrderAdapter adapter;
    /**
     * Nothing is created until the value is first read; the ViewModel is then held in this
     * activity's ViewModelStore, so later reads return the same instance.
     */
    public final ViewModelLazy<EmptyViewModel> vm$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(EmptyViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new ActivityOwnerProvider(this));

    /**
     * Kotlin's default lazy is synchronized, so the header is inflated and attached at most once;
     * if the initializer throws, a later read runs it again.
     */
    public final Lazy bindingLazy$delegate;

    static {
        NO_FLAGS = 0;
    }

    public WorkOderDetailActivity() {
        // Lazily inflates the header and attaches it to the adapter
        final class HeaderBindingInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                View view = WorkOderDetailActivity.this.getLayoutInflater()
                        .inflate(R.layout.header_workorder_detail, null, false);
                // missingId is advanced before each lookup, so a failed lookup names that view;
                // e.g. if iv_qr is found but ll_cad is not, missingId holds ll_cad when control
                // falls through to the throw.
                int missingId = R.id.iv_qr;
                ImageView qrImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_qr);
                if (qrImage != null) {
                    missingId = R.id.ll_cad;
                    LinearLayout cadLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_cad);
                    if (cadLayout != null) {
                        missingId = R.id.ll_image;
                        LinearLayout imageLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_image);
                        if (imageLayout != null) {
                            missingId = R.id.ll_step;
                            LinearLayout stepLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_step);
                            if (stepLayout != null) {
                                missingId = R.id.recycler_view_step;
                                RecyclerView stepList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view_step);
                                if (stepList != null) {
                                    missingId = R.id.table_layout;
                                    TableLayout tableLayout = (TableLayout) ViewBindings.findChildViewById(view, R.id.table_layout);
                                    if (tableLayout != null) {
                                        missingId = R.id.tv_list_title;
                                        // tv_list_title must exist, but it is not passed to the
                                        // binding.
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_list_title) != null) {
                                            LinearLayout root = (LinearLayout) view;
                                            HeaderWorkorderDetailBinding headerBinding = new HeaderWorkorderDetailBinding(root, qrImage,
                                                    cadLayout, imageLayout, stepLayout, stepList, tableLayout);
                                            WorkOrderAdapter headerAdapter = WorkOderDetailActivity.this.adapter;
                                            // This dereferences adapter, which is still null if
                                            // getHeaderBinding is read before onCreate reaches the
                                            // adapter assignment.
                                            headerAdapter.addHeaderView(root, -1, 1);
                                            return headerBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }

            public HeaderBindingInitializer() {
                super(0);
            }
        }
        this.bindingLazy$delegate = LazyKt.lazy(new HeaderBindingInitializer());
    }

    public final HeaderWorkorderDetailBinding getHeaderBinding() {
        return (HeaderWorkorderDetailBinding) bindingLazy$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_workorder_detail, null, false);
        RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
        // A missing recycler_view fails at once with its resource name rather than later with a
        // bare NullPointerException.
        if (rv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recycler_view)));
        } else {
            this.binding = new LinearListBinding((LinearLayout)root, rv);
            this.setContentView((LinearLayout)root);
            // Assigned before anything can read getHeaderBinding, whose initializer adds the
            // header to this adapter.
            this.adapter = new WorkOrderAdapter();

            rv = this.binding.recyclerView;
            rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
            rv.setAdapter(this.adapter);
            // key_id is the only intent input; null and the empty string are treated alike,
            // showing a short toast instead of loading.
            String workOrderId = this.getIntent().getStringExtra("key_id");
            if (workOrderId == null || workOrderId.length() == 0) {
                ToastUtils.showShort("工单id为空");
            } else {
                // launchWhenStarted suspends the block until the activity is at least STARTED, and
                // the lifecycle scope cancels it on destroy; loadDataBody receives this activity,
                // the id and the continuation.
                LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> LoadDataContinuationKt.loadDataBody(this, workOrderId, continuation));
            }
        }
    }
}
