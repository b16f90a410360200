/*
 * Builds the form for entering a new work order. onCreate inflates the layout, looks up each
 * required child view and wraps them in an AddWorkOrderBinding, throwing if any is absent. It then
 * sets the plan completion date to today and attaches click listeners to the date, the submit
 * button and the customer, drawing name and material code views. After that it starts
 * AddWorkOrderLoadExtendFields in the lifecycle scope. The LiveDataViewModel is resolved lazily
 * through ViewModelLazy, fed by the three producer classes. dispatchTouchEvent hides the keyboard
 * and clears focus on each press outside the focused text field.
 */
package com.renberia.module.mes.work;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.renberia.report.R;
import com.google.android.material.button.MaterialButton;

import app.report.click.ActionClickListener;
import app.base.BaseActivity;
import app.binding.AddWorkOrderBinding;
import app.upgrade.ViewClickHandler;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import app.ui.listeners.ClickActionListener;
import com.blankj.utilcode.util.KeyboardUtils;
import android.app.Activity;
import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.ScreenClickListener;
import com.blankj.utilcode.util.TimeUtils;
import viewmodels.LiveDataViewModel;
import app.workorder2.AddWorkOrderLoadExtendFields;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Date;

public final class AddWorkOrderActivity extends BaseActivity {
    /**
     * Assigned once in the static block below and final, so it always reads 0.
     */
    public static final int INIT_MARKER;
    /**
     * Assigned in onCreate only after every required view lookup succeeds; each read goes through
     * a null check that throws an uninitialized-property exception.
     */
    public AddWorkOrderBinding binding;
    /**
     * ViewModelLazy calls the producers only on first access, so the LiveDataViewModel is not
     * built in the constructor but when the value is first read.
     */
    public final ViewModelLazy viewModel;

    static {
        INIT_MARKER = 0;
    }

    /**
     * Gives ViewModelLazy the activity's default creation extras when it first builds the view
     * model.
     */
    public static final class CreationExtrasProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public CreationExtrasProducer(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final Object invoke() {
            return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Gives ViewModelLazy the activity's default factory; the not-null check throws, naming the
     * value, if the platform returns null.
     */
    public static final class DefaultFactoryProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public DefaultFactoryProducer(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Gives ViewModelLazy the activity's ViewModelStore, so a view model already kept in that
     * store is returned instead of a new one.
     */
    public static final class ViewModelStoreProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreProducer(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Only builds the lazy holder; none of the producer invoke methods run here.
     */
    public AddWorkOrderActivity() {
        DefaultFactoryProducer defaultFactoryProducer = new DefaultFactoryProducer(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LiveDataViewModel.class), new ViewModelStoreProducer(this), defaultFactoryProducer, new CreationExtrasProducer(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached, so the root gets its layout params only when
        // setContentView adds it to the window.
        View inflatedView = getLayoutInflater().inflate(R.layout.activity_add_work_order, null, false);
        // viewId always holds the id of the view being looked up, so when a lookup returns null the
        // exception below names that view. For example, it names "id/et_order_no" if only the
        // order number field is absent.
        int viewId = R.id.et_customer;
        EditText etCustomer = (EditText) ViewBindings.findChildViewById(inflatedView, R.id.et_customer);
        if (etCustomer != null) {
            viewId = R.id.et_drawing_name;
            EditText etDrawingName = (EditText) ViewBindings.findChildViewById(inflatedView, R.id.et_drawing_name);
            if (etDrawingName != null) {
                viewId = R.id.et_material_code;
                EditText etMaterialCode = (EditText) ViewBindings.findChildViewById(inflatedView, R.id.et_material_code);
                if (etMaterialCode != null) {
                    viewId = R.id.et_order_no;
                    EditText etOrderNo = (EditText) ViewBindings.findChildViewById(inflatedView, R.id.et_order_no);
                    if (etOrderNo != null) {
                        viewId = R.id.et_parent_work_order;
                        EditText etParentWorkOrder = (EditText) ViewBindings.findChildViewById(inflatedView, R.id.et_parent_work_order);
                        if (etParentWorkOrder != null) {
                            viewId = R.id.et_plan_quantity;
                            EditText etPlanQuantity = (EditText) ViewBindings.findChildViewById(inflatedView, R.id.et_plan_quantity);
                            if (etPlanQuantity != null) {
                                viewId = R.id.et_work_order;
                                EditText etWorkOrder = (EditText) ViewBindings.findChildViewById(inflatedView, R.id.et_work_order);
                                if (etWorkOrder != null) {
                                    viewId = R.id.ll_list;
                                    LinearLayout llList = (LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.ll_list);
                                    if (llList != null) {
                                        viewId = R.id.scroll_view;
                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(inflatedView, R.id.scroll_view);
                                        if (scrollView != null) {
                                            viewId = R.id.tv_plan_complete_date;
                                            TextView tvPlanCompleteDate = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.tv_plan_complete_date);
                                            if (tvPlanCompleteDate != null) {
                                                viewId = R.id.tv_submit;
                                                MaterialButton tvSubmit = (MaterialButton) ViewBindings.findChildViewById(inflatedView, R.id.tv_submit);
                                                if (tvSubmit != null) {
                                                    viewId = R.id.view_customer;
                                                    View viewCustomer = ViewBindings.findChildViewById(inflatedView, R.id.view_customer);
                                                    if (viewCustomer != null) {
                                                        viewId = R.id.view_drawing_name;
                                                        View viewDrawingName = ViewBindings.findChildViewById(inflatedView, R.id.view_drawing_name);
                                                        if (viewDrawingName != null) {
                                                            viewId = R.id.view_material_code;
                                                            View viewMaterialCode = ViewBindings.findChildViewById(inflatedView, R.id.view_material_code);
                                                            if (viewMaterialCode != null) {
                                                                // The layout's root must be a LinearLayout, or this
                                                                // cast throws ClassCastException.
                                                                LinearLayout rootView = (LinearLayout) inflatedView;
                                                                this.binding = new AddWorkOrderBinding(rootView, etCustomer, etDrawingName, etMaterialCode, etOrderNo,
                                                                        etParentWorkOrder, etPlanQuantity, etWorkOrder, llList, scrollView, tvPlanCompleteDate,
                                                                        tvSubmit, viewCustomer, viewDrawingName, viewMaterialCode);
                                                                // The content view is set only after every lookup
                                                                // has passed, so a missing view throws before
                                                                // anything is shown.
                                                                setContentView(rootView);
                                                                AddWorkOrderBinding addWorkOrderBinding = this.binding;
                                                                // binding was assigned just above, so this branch
                                                                // cannot fire here; it is the same guard used at
                                                                // every read of the field.
                                                                if (addWorkOrderBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // The date starts at the current day, formatted with
                                                                // the yyyy-MM-dd pattern as a four-digit year,
                                                                // two-digit month and two-digit day joined by
                                                                // hyphens.
                                                                addWorkOrderBinding.tvPlanCompleteDate.setText(TimeUtils.date2String(new Date(), "yyyy-MM-dd"));
                                                                // The date handler receives only the binding and the
                                                                // submit listener only the activity, while the three
                                                                // selector listeners below receive both.
                                                                addWorkOrderBinding.tvPlanCompleteDate.setOnClickListener(new ViewClickHandler(addWorkOrderBinding, 5));
                                                                addWorkOrderBinding.tvSubmit.setOnClickListener(new ActionClickListener(this, 10));
                                                                addWorkOrderBinding.viewCustomer.setOnClickListener(new DispatchClickListener(this, addWorkOrderBinding, 3));
                                                                addWorkOrderBinding.viewDrawingName.setOnClickListener(new ClickActionListener(this, addWorkOrderBinding, 5));
                                                                addWorkOrderBinding.viewMaterialCode.setOnClickListener(new ScreenClickListener(this, addWorkOrderBinding, 3));
                                                                // launchWhenStarted holds the block until the
                                                                // lifecycle reaches STARTED and suspends it while
                                                                // the activity is below that state, so the load
                                                                // cannot run before onStart.
                                                                LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new AddWorkOrderLoadExtendFields(this));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName renders viewId in
        // package:type/entry form for the message.
        String resourceName = inflatedView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        // Action 0 is ACTION_DOWN, so the check runs once at the start of each gesture rather than
        // on every move.
        if (motionEvent.getAction() == 0) {
            // Must run before clearFocus, because it tests the touch against the bounds of the
            // view that still has focus.
            hideKeyboardOutside(motionEvent, getCurrentFocus(), this);
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                // Focus is cleared even when the press lands inside the field; the same event then
                // goes to super.dispatchTouchEvent, so a tap on a field can give it focus again.
                currentFocus.clearFocus();
            }
        }
        // The event is always passed on, so this override never consumes a touch.
        return super.dispatchTouchEvent(motionEvent);
    }

    /** Hides the soft keyboard when the touch lands outside the focused EditText. */
    private static void hideKeyboardOutside(MotionEvent motionEvent, View focus, Activity activity) {
        // Only a focused EditText is tested; a null focus or any other view type skips the check,
        // and the keyboard stays as it is.
        if (focus instanceof EditText) {
            int[] location = new int[2];
            focus.getLocationOnScreen(location);
            float x = motionEvent.getRawX(), y = motionEvent.getRawY();
            // Both sides use screen coordinates, getLocationOnScreen for the field and
            // getRawX/getRawY for the touch. For a field at (0, 200) sized 400 by 100, a touch at
            // (100, 250) keeps the keyboard and (100, 320) hides it; points on the edge count as
            // inside.
            if (x < location[0] || x > location[0] + focus.getWidth() || y < location[1] || y > location[1] + focus.getHeight()) {
                KeyboardUtils.hideSoftInput(activity);
            }
        }
    }
}
