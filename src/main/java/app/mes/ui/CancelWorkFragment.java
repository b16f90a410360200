/*
 * Fragment that binds a form with a work-order text field, a scan-result card, a step option
 * layout and a submit view, wires their listeners, and keeps the step options and the scan result
 * in step with CancelWorkViewModel state. The view model is resolved lazily through the nested
 * producer classes, and every one of them leads back to this fragment as the ViewModelStoreOwner.
 * onCreateView must run before onViewCreated, because onViewCreated asserts that the binding is
 * set. After that, collectors tied to the view lifecycle feed the step list and the work order
 * into the option layout and the scan-result lambda.
 */
package app.mes.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;

import app.binding.FormRowBinding;
import app.binding.ScanResultBinding;
import app.editor.EditorActionListener;
import app.mes.steps.BaseFragment;
import app.mes.steps.ClickHandler;
import app.mes.steps.FilterFlow;
import app.mes.steps.OptionsUpdater;
import app.mes.steps.SelectStepAction;
import app.mes.steps.StateCollector;
import app.mes.steps.StepOptionHelper;
import app.mes.steps.WorkerOptionHelper;
import app.report.click.ActionClickListener;
import app.report.viewmodel.CancelWorkViewModel;
import app.upgrade.ViewClickHandler;
import com.renberia.module.mes.common.widget.option.OptionLayout;
import com.renberia.report.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CancelWorkFragment extends BaseFragment<CancelWorkViewModel> {
    public static final int INITIAL_STATE;
    /**
     * Set by onCreateView and null until then; onViewCreated asserts that it is non-null.
     */
    public FormRowBinding binding;
    /**
     * Holds the view model, which is created on the first getValue call rather than at
     * construction.
     */
    public final ViewModelLazy viewModelLazy;

    static {
        INITIAL_STATE = 0;
    }

    public CancelWorkFragment() {
        // The owner chain starts from this fragment itself, so the ViewModelStore, extras and
        // factory all come from this fragment, not from a parent or the activity.
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        // Wrapping the owner in a lazy defers the cast and lookup until the view model is first
        // requested.
        Lazy ownerLazy = LazyKt.lazy(new OwnerProducer(fragmentProducer));
        // createViewModelLazy only stores the producers; the view model is built when getViewModel
        // is first called. That call needs the fragment attached, since a detached fragment cannot
        // hand out its ViewModelStore.
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(CancelWorkViewModel.class), new StoreProducer(ownerLazy),
                new ExtrasProducer(ownerLazy), new FactoryProducer(this, ownerLazy));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, so the inflated layout root is returned and the
        // fragment manager adds it; group may be null.
        View view = inflater.inflate(R.layout.fragment_cancel_work, group, false);
        // missingId always holds the id currently being looked up, and each successful lookup
        // moves it to the next id. When a lookup fails, the exception below names that first
        // absent view.
        int missingId = R.id.card_result;
        View viewFindDescendantById = ViewBindings.findChildViewById(view, R.id.card_result);
        if (viewFindDescendantById != null) {
            ScanResultBinding scanResultBindingBind = ScanResultBinding.bind(viewFindDescendantById);
            missingId = R.id.et_work_order;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_work_order);
            if (editText != null) {
                missingId = R.id.ff_bottom;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ff_bottom);
                if (frameLayout != null) {
                    missingId = R.id.iv_scan;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_scan);
                    if (imageView != null) {
                        missingId = R.id.option_steps;
                        OptionLayout optionLayout = (OptionLayout) ViewBindings.findChildViewById(view, R.id.option_steps);
                        if (optionLayout != null) {
                            missingId = R.id.tv_submit;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_submit);
                            if (textView != null) {
                                ConstraintLayout constraintLayout;
                                // The root is cast to ConstraintLayout, so the layout's root must
                                // be of that type or a ClassCastException is thrown.
                                this.binding = new FormRowBinding(constraintLayout = (ConstraintLayout) view, scanResultBindingBind, editText, frameLayout, imageView, optionLayout, textView);
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if iv_scan is absent, the message
        // gives iv_scan's resource name, because missingId was moved to it just before that
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // STARTED is the minimum lifecycle state handed to both StateCollectors below.
        Lifecycle.State minState = Lifecycle.State.STARTED;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FormRowBinding formRowBinding = this.binding;
        // Throws if onCreateView has not set the binding.
        Intrinsics.checkNotNull(formRowBinding);
        ((EditText) formRowBinding.valueView).setOnEditorActionListener(new EditorActionListener(this, 2));
        formRowBinding.iconView.setOnClickListener(new ViewClickHandler(this, 1));
        FormRowBinding formRowBinding2 = this.binding;
        Intrinsics.checkNotNull(formRowBinding2);
        formRowBinding2.titleView.setOnClickListener(new ActionClickListener(this, 3));
        // The option layout is taken from the binding once and shared by the event collector, the
        // comparator, the state collector and its own click listener.
        OptionLayout optionLayout = (OptionLayout) formRowBinding.optionView;
        Intrinsics.checkNotNullExpressionValue(optionLayout, "optionSteps");
        stepsBound = true;
        // This collector is tied to viewLifecycleOwner, as the last collector is.
        final FilterFlow filterFlow = new FilterFlow(getViewModel().common.eventFlow());
        // Events from the common view model pass through FilterFlow before SelectStepAction
        // applies them to the option layout.
        WorkerOptionHelper.collectInLifecycle(filterFlow, getViewLifecycleOwner(), new SelectStepAction(optionLayout));
        optionLayout.setOptionComparator(new StepOptionHelper());
        final StateFlow stateFlow = getViewModel().common.stateFlow();
        Intrinsics.checkNotNullParameter(stateFlow, "<this>");
        // collectPartial with StepListProperty selects only the stepList field of the state, so
        // OptionsUpdater is handed the step list rather than the whole state.
        new StateCollector(stateFlow, getViewLifecycleOwner(), minState).collectPartial(StepListProperty.INSTANCE, new OptionsUpdater(optionLayout));
        // The steps are requested only after the stepList collector is in place.
        getViewModel().loadSteps();
        optionLayout.setOnClickListener(new ClickHandler(optionLayout, 0));
        final StateFlow stateFlow2 = getViewModel().common.stateFlow();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        Intrinsics.checkNotNullParameter(stateFlow2, "<this>");
        // Same pattern for the work order: WorkOrderPropertyRef selects that field, and
        // ScanResultLambda receives the selected value.
        new StateCollector(stateFlow2, viewLifecycleOwner, minState).collectPartial(WorkOrderPropertyRef.instance, new ScanResultLambda(this));
    }

    @Override
    public final CancelWorkViewModel getViewModel() {
        // Forces the lazy on the first call; later calls return the same cached instance.
        return (CancelWorkViewModel) viewModelLazy.getValue();
    }

    /**
     * Returns the fragment it was given, which is the first link of the owner chain.
     */
    public static final class FragmentProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment;
        }
    }

    /**
     * Casts whatever the wrapped producer returns to ViewModelStoreOwner; a non-owner would fail
     * with ClassCastException.
     */
    public static final class OwnerProducer extends Lambda implements Function0 {
        public final Function0 producer;

        public OwnerProducer(Function0 producer) {
            super(0);
            this.producer = producer;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) producer.invoke();
        }
    }

    /**
     * Supplies the owner's ViewModelStore, where the view model instance is kept and reused.
     */
    public static final class StoreProducer extends Lambda implements Function0 {
        public final Lazy ownerLazy;

        public StoreProducer(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Supplies creation extras. It returns the owner's default extras when the owner provides a
     * default factory and those extras are non-null, and CreationExtras.Empty otherwise.
     */
    public static final class ExtrasProducer extends Lambda implements Function0 {
        public final Lazy ownerLazy;

        public ExtrasProducer(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
            boolean hasFactory = owner instanceof HasDefaultViewModelProviderFactory;
            CreationExtras extras = null;
            HasDefaultViewModelProviderFactory factoryOwner;
            if (hasFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }
    }

    /**
     * Supplies the factory: the owner's default factory if it has one, otherwise the fragment's
     * own. Both lookups reach this same fragment, because the owner is the fragment.
     */
    public static final class FactoryProducer extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy ownerLazy;

        public FactoryProducer(Fragment fragment, Lazy ownerLazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            ViewModelProvider.Factory factory;
            if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                factory = fragment.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return factory;
        }
    }
}
