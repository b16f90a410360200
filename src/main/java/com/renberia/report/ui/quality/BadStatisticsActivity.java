/*
 * Statistics screen whose onCreate inflates OptionFilterBinding, fills a date range ending today
 * and starting one month earlier, and wires up the step and worker option layouts and the list
 * adapter. The binding, adapter and view model are lazy fields, first resolved in onCreate. The
 * three provider lambdas scope the view model to this activity's ViewModelStore. Worker options
 * are fed from state collected at the STARTED lifecycle state, and from events passed through
 * WorkerFlow. A coroutine in the view-model scope runs WorkerListLoader.load on each onCreate.
 */
package com.renberia.report.ui.quality;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseActivity;
import app.base.LifecycleFlowKt;
import app.base.StateCollector;

import app.miroza.BadStatisticsAdapter;

import app.databinding.report.OptionFilterBinding;

import app.gallery.ClickDispatcher;

import app.mes.steps.ClickHandler;
import app.mes.steps.WorkerOptionHelper;

import app.mes.ui.OptionLayoutClickListener;

import app.workorder.viewmodel.ReportStatisticsViewModel;

import app.report.click.ActionClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.renberia.lib.widget.option.OptionLayout;
import com.renberia.report.data.bean.BarCodeResult;

import java.util.Calendar;

import kotlin.jvm.internal.Reflection;

import report.base.CommonViewModel;
import report.base.OptionsBinder;
import report.base.StepBinder;
import report.base.WorkerFlow;
import report.base.WorkerListLoader;
import report.base.WorkerListProperty;
import report.base.WorkerSelectionUpdater;

import com.blankj.utilcode.util.TimeUtils;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/** 不良统计的页面 */
public final class BadStatisticsActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    /**
     * Inflated on the first getBinding call using the activity's LayoutInflater.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInflater());

    public final Lazy adapter = LazyKt.lazy(BadStatisticsAdapterFactory.INSTANCE);

    /**
     * Built from this activity's store, default factory and creation extras, so the same instance
     * survives configuration changes.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ReportStatisticsViewModel.class),
            new BadStatisticsViewModelStoreProvider(this),
            new BadStatisticsViewModelFactoryProvider(this),
            new BadStatisticsStateProvider(this)
    );

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs first and forces the lazy binding, so every later getBinding call returns
        // these same attached views.
        setContentView(getBinding().getRoot());
        OptionFilterBinding binding = getBinding();
        // End text shows today and start text one month earlier. Calendar clamps the day, so a
        // 31st becomes the last day of a shorter month.
        Calendar calendar = Calendar.getInstance();
        binding.endTimeText.setText(TimeUtils.date2String(calendar.getTime(), "yyyy-MM-dd"));
        calendar.add(Calendar.MONTH, -1);
        binding.startTimeText.setText(TimeUtils.date2String(calendar.getTime(), "yyyy-MM-dd"));
        binding.endTimeText.setOnClickListener(new ActionClickListener(binding, 15));
        binding.startTimeText.setOnClickListener(new ClickDispatcher(binding, 10));
        ReportStatisticsViewModel viewModel = getViewModel();
        OptionLayout stepLayout = binding.optionForm1;
        StepBinder.bind(viewModel, this, stepLayout, null);
        // Same view-model instance as above, used through its CommonViewModel type for the shared
        // scan, state and event streams.
        CommonViewModel commonViewModel = getViewModel();
        OptionLayout workerLayout = binding.optionForm2;
        // 登记员工类型的扫码结果
        commonViewModel.resultTypes.add(BarCodeResult.WorkerResult.class);
        workerLayout.setOptionComparator(new WorkerOptionHelper());
        workerLayout.setOnClickListener(new OptionLayoutClickListener(workerLayout, 1));
        StateFlow<CommonViewModel.UiState> stateFlow = commonViewModel.stateStore.stateFlow();
        Lifecycle.State state = Lifecycle.State.STARTED;
        // Collects the state flow at the STARTED lifecycle state and hands the WorkerListProperty
        // part to an OptionsBinder for the worker layout.
        new StateCollector<>(stateFlow, this, state).collectPartial(WorkerListProperty.instance, new OptionsBinder(workerLayout));
        // The coroutine runs in the view model's scope, so it is cancelled when the view model is
        // cleared rather than when the activity is destroyed. It is launched again on every
        // onCreate, including after a rotation.
        BuildersKt.launch(ViewModelKt.getViewModelScope(commonViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new WorkerListLoader(commonViewModel).load(continuation));
        Flow<CommonViewModel.UiEvent> eventFlow = commonViewModel.stateStore.eventFlow();
        // Events pass through WorkerFlow before WorkerSelectionUpdater applies them to the worker
        // layout, collected within this activity's lifecycle.
        LifecycleFlowKt.collectInLifecycle(new WorkerFlow(eventFlow), this, new WorkerSelectionUpdater(workerLayout));
        binding.searchText.setOnClickListener(
            new ClickHandler(
                this,
                11)
        );
        // Reading adapter here creates the list adapter on first access.
        binding.recyclerView
            .setAdapter(
                (BadStatisticsAdapter)adapter.getValue()
        );
    }

    public final OptionFilterBinding getBinding() {
        return (OptionFilterBinding)binding.getValue();
    }

    public final ReportStatisticsViewModel getViewModel() {
        return (ReportStatisticsViewModel)viewModel.getValue();
    }

    /** 延迟创建页面的 DataBinding */
    private final class BindingInflater extends Lambda implements Function0 {
        BindingInflater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Declared as an inner class so it can call the activity's getLayoutInflater. The lazy
            // wrapper runs it only once.
            return OptionFilterBinding.inflate(getLayoutInflater());
        }
    }
}
