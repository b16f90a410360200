/*
 * Screen whose onCreate inflates WorkOrderFilterBinding and shows a date range ending today and
 * starting one month earlier. It binds a single step option layout to MiroZaViewModel, sets the
 * search click handler and the list adapter, and sends chartSwitch changes to MiroZaCheckListener.
 * The binding, adapter and view model are lazy fields, first resolved in onCreate. The provider
 * lambdas scope the view model to this activity.
 */
package com.renberia.report.ui.quality;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import app.base.BaseActivity;

import app.miroza.MiroZaAdapter;

import app.databinding.report.WorkOrderFilterBinding;

import app.gallery.ClickDispatcher;

import app.mes.steps.ClickHandler;

import app.report.search.MiroZaCheckListener;

import app.workorder.viewmodel.MiroZaViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.renberia.lib.widget.option.OptionLayout;

import app.report.click.ActionClickListener;

import kotlin.jvm.internal.Reflection;

import report.base.StepBinder;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Calendar;

/** 不良原因的Activity */
public final class MiroZaActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    public final Lazy binding = LazyKt.lazy(new BindingInflater());

    public final Lazy adapter = LazyKt.lazy(
            MiroZaAdapterFactory.INSTANCE
    );

    /**
     * Built from this activity's store, default factory and creation extras, so the instance
     * outlives configuration changes.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(MiroZaViewModel.class),
            new MiroZaViewModelStoreProvider(this),
            new MiroZaViewModelFactoryProvider(this),
            new MiroZaStateProvider(this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This comes first and forces the lazy binding, so the later getBinding calls reuse the
        // attached views.
        setContentView(getBinding().getRoot());
        final WorkOrderFilterBinding binding = getBinding();
        // End text shows today, then the calendar moves back one month for the start text.
        // Calendar clamps the day, so a 31st becomes the last day of a shorter month.
        final Calendar calendar = Calendar.getInstance();
        binding.endTimeText.setText(TimeUtils.date2String(calendar.getTime(), "yyyy-MM-dd"));
        calendar.add(Calendar.MONTH, -1);
        binding.startTimeText.setText(TimeUtils.date2String(calendar.getTime(), "yyyy-MM-dd"));
        binding.endTimeText.setOnClickListener(new ActionClickListener(binding, 14));
        binding.startTimeText.setOnClickListener(new ClickDispatcher(binding, 9));
        final MiroZaViewModel viewModel = (MiroZaViewModel) this.viewModel.getValue();
        final OptionLayout optionStep = binding.optionForm;
        StepBinder.bind(viewModel, this, optionStep, null);
        binding.searchText.setOnClickListener(new ClickHandler(this, 10));
        // getAdapter creates the MiroZaAdapter on first access, here.
        binding.recyclerView.setAdapter(getAdapter());
        binding.chartSwitch.setOnCheckedChangeListener(
                new MiroZaCheckListener(this));
    }

    public final WorkOrderFilterBinding getBinding() {
        return (WorkOrderFilterBinding)binding.getValue();
    }

    public final MiroZaAdapter getAdapter() {
        return (MiroZaAdapter)adapter.getValue();
    }

    /** 延迟创建页面的 DataBinding */
    private final class BindingInflater extends Lambda implements Function0 {
        BindingInflater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Runs once through the lazy field and needs the activity's inflater.
            return WorkOrderFilterBinding.inflate(getLayoutInflater());
        }
    }
}
