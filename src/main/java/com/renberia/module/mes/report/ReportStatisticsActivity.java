/*
 * Builds a statistics screen: a RecyclerView list whose adapter carries a header of filters,
 * namely text fields, option pickers, start and end date views, and a search button. onCreate
 * inflates both layouts, checks that each required view exists, and wraps the views in bindings.
 * It then fills in defaults: a date range from the first of the current month to today, preset
 * choices for status, validity and approval, and step and worker options loaded lazily from
 * FactoryRepository flows. Clicks on dates, pickers and search go to separate listener classes,
 * some of which receive the header binding so they can reach the other filters.
 */
package com.renberia.module.mes.report;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.binding.ListHolderBinding;
import app.binding.ReportStatisticsBinding;
import app.report.click.ActionClickListener;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import com.renberia.lib.widget.option.OptionLayout;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.common.data.bean.Worker;
import com.renberia.module.mes.common.widget.option.OptionTextLayout;
import com.renberia.report.R;

import com.blankj.utilcode.util.TimeUtils;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.upgrade.ViewClickHandler;
import app.ui.helper.ViewHelpers;
import widget.option.LabelProvider;
import widget.option.OptionTextClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import report.ReportMultiAdapter;
import factory.repository.FactoryRepository;
import factory.repository.WorkerListFlowLambda;
import kotlin.jvm.internal.Intrinsics;
import app.mes.steps.ClickHandler;
import app.mes.ui.OptionLayoutClickListener;
import app.report.viewmodel.StatisticsViewModel;
import viewmodel.StepOptionsLambda;
import viewmodel.WorkerOptionsLambda;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class ReportStatisticsActivity extends BaseActivity {

    /**
     * Nothing is created here; the StatisticsViewModel is built or fetched from this activity's
     * ViewModelStore on the first getValue, using the three providers for store, factory and
     * extras.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StatisticsViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));

    public static final int INITIAL_STATE = 0;

    /**
     * The adapter and both bindings are assigned in onCreate and stay null until then.
     */
    public ReportMultiAdapter adapter;
    public ListHolderBinding binding;
    public ReportStatisticsBinding headerBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and without attaching, so the root's layout params apply only
        // once setContentView adds it.
        View rootView = getLayoutInflater().inflate(R.layout.activity_report_statistics, null, false);

        int id = R.id.recycler_view;
        // A missing view fails fast with a NullPointerException naming the resource, for example a
        // name ending in id/recycler_view, rather than failing later at first use.
        RecyclerView recyclerView = (RecyclerView) ViewHelpers.findDescendantById(rootView, id);
        if (recyclerView == null) {
            String idName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idName));
        }

        // The layout root must be a LinearLayout; any other root type throws ClassCastException
        // here.
        binding = new ListHolderBinding((LinearLayout) rootView, recyclerView);
        setContentView((LinearLayout) rootView);

        adapter = new ReportMultiAdapter();

        RecyclerView recycler = (RecyclerView) binding.recyclerView;
        // A LinearLayoutManager built this way lays items out as a vertical list.
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
        recycler.setAdapter(adapter);

        // The header is inflated on its own and never added to the root; it reaches the screen
        // only as the adapter's header view.
        View header = getLayoutInflater().inflate(R.layout.header_report_statistics, null, false);

        // Each header lookup below follows the same check, so the first missing ID aborts onCreate
        // before any listener is attached.
        id = R.id.et_drawing_name;
        EditText etDrawingName = (EditText) ViewHelpers.findDescendantById(header, id);
        if (etDrawingName == null) {
            String idName = header.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idName));
        }
        id = R.id.et_work_order;
        EditText etWorkOrder = (EditText) ViewHelpers.findDescendantById(header, id);
        if (etWorkOrder == null) {
            String idName = header.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idName));
        }
        id = R.id.option_status;
        OptionLayout optionStatus = (OptionLayout) ViewHelpers.findDescendantById(header, id);
        if (optionStatus == null) {
            String idName = header.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idName));
        }
        id = R.id.option_valid;
        OptionLayout optionValid = (OptionLayout) ViewHelpers.findDescendantById(header, id);
        if (optionValid == null) {
            String idName = header.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idName));
        }
        id = R.id.option__worker;
        OptionTextLayout option_worker = (OptionTextLayout) ViewHelpers.findDescendantById(header, id);
        if (option_worker == null) {
            String idName = header.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idName));
        }
        id = R.id.tv_approve_status;
        OptionTextLayout tvApproveStatus = (OptionTextLayout) ViewHelpers.findDescendantById(header, id);
        if (tvApproveStatus == null) {
            String idName = header.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idName));
        }
        id = R.id.tv_search;
        TextView tvSearch = (TextView) ViewHelpers.findDescendantById(header, id);
        if (tvSearch == null) {
            String idName = header.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idName));
        }
        id = R.id.tv_step;
        OptionTextLayout stepLayout = (OptionTextLayout) ViewHelpers.findDescendantById(header, id);
        if (stepLayout == null) {
            String idName = header.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idName));
        }
        id = R.id.tv_time_end;
        AppCompatTextView tvTimeEnd = (AppCompatTextView) ViewHelpers.findDescendantById(header, id);
        if (tvTimeEnd == null) {
            String idName = header.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idName));
        }
        id = R.id.tv_time_start;
        AppCompatTextView tvTimeStart = (AppCompatTextView) ViewHelpers.findDescendantById(header, id);
        if (tvTimeStart == null) {
            String idName = header.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idName));
        }

        // This binding is handed to the date click listeners, which lets them reach every header
        // view, not just the one that was clicked.
        headerBinding = new ReportStatisticsBinding((LinearLayout) header, etDrawingName, etWorkOrder, optionStatus, optionValid, option_worker, tvApproveStatus, tvSearch, stepLayout, tvTimeEnd, tvTimeStart);

        // adds the header, the last two arguments taking their defaults
        adapter.addHeaderView((LinearLayout) header, -1, LinearLayout.VERTICAL);

        // Moving the current calendar to day 1 gives the start of this month; for example, on the
        // 17th the start date becomes the 1st of the same month and year, written as yyyy-MM-dd.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String time = TimeUtils.date2String(calendar.getTime(), "yyyy-MM-dd");

        tvTimeStart.setText(time);
        // Text and tag start with the same date string.
        tvTimeStart.setTag(time);
        tvTimeStart.setTextColor(Color.BLACK);
        tvTimeStart.setOnClickListener(new ViewClickHandler(headerBinding, 2));

        // The end date defaults to today, so a fresh screen covers the month so far.
        time = TimeUtils.date2String(new Date(), "yyyy-MM-dd");

        tvTimeEnd.setText(time);
        tvTimeEnd.setTag(time);
        tvTimeEnd.setTextColor(Color.BLACK);
        tvTimeEnd.setOnClickListener(new ActionClickListener(headerBinding, 4));

        // Each option is a label paired with its code, using codes -1, 0, 1 and 2;
        // StatusLabelMapper shows the first element of each pair as its label.
        tvApproveStatus.setOptions(CollectionsKt.listOf(new Pair<>("无需质检", -1), new Pair<>("待质检", 0), new Pair<>("质检通过", 1), new Pair<>("质检驳回", 2)), StatusLabelMapper.INSTANCE);
        // Kotlin Pair compares by value, so these new pairs for codes -1 and 1 equal the matching
        // entries in the option list above.
        tvApproveStatus.setSelectedOptions(CollectionsKt.listOf(new Pair<>("无需质检", -1), new Pair<>("质检通过", 1)));

        tvApproveStatus.setOnClickListener(new OptionTextClickListener(tvApproveStatus, 1));

        // The comparator labels options by their first element and matches them by the int value
        // of their second.
        optionStatus.setOptionComparator(new StatusOptionComparator());
        // Status options carry codes 1 and 2.
        optionStatus.setOptions(CollectionsKt.listOf(new Pair<>("在产", 1), new Pair<>("已关闭", 2)));
        optionStatus.setSelectedOption(0);
        optionStatus.setOnClickListener(new OptionLayoutClickListener(optionStatus, 1));

        optionValid.setOptionComparator(new ValidOptionComparator());
        // Validity options carry codes 0 and 2, so the codes are not positions in the list.
        optionValid.setOptions(CollectionsKt.listOf(new Pair<>("有效", 0), new Pair<>("无效", 2)));
        optionValid.setSelectedOption(0);
        optionValid.setOnClickListener(new OptionLayoutClickListener(optionValid, 0));

        // The step options are produced lazily: getValue returns a flow that only runs when it is
        // collected, and toLabel turns each Step into its name.
        LabelProvider stepProvider = new LabelProvider() {
            @Override
            public Object getValue() {
                // Reading the lazy ViewModel first forces it to be created; the result is only
                // null-checked, and the data itself comes from the FactoryRepository singleton.
                Objects.requireNonNull(ReportStatisticsActivity.requireViewModel(ReportStatisticsActivity.this));
                Flow<List<Step>> steps = FactoryRepository.INSTANCE.getSteps();
                StepOptionsLambda mapper = new StepOptionsLambda();
                // Each list the flow emits is turned into options by StepOptionsLambda.
                return FlowKt.map(steps, mapper);
            }

            @Override
            public String toLabel(Object object) {
                Step step = (Step) object;
                // An item that is not a Step throws ClassCastException on the cast, before this
                // null check runs.
                Intrinsics.checkNotNullParameter(step, "t");
                return step.getStepName();
            }
        };
        Objects.requireNonNull(stepLayout);
        // The activity is passed as the widget's lifecycle scope, which ties the widget to this
        // activity's lifecycle.
        stepLayout.setLifecycleScope(this);
        stepLayout.setOptionsResolver(stepProvider);
        stepLayout.setSelectedOption(0);
        stepLayout.setOnClickListener(new ActionClickListener(stepLayout, 5));

        // Works the same way as the step provider, but the worker list flow is built here from
        // WorkerListFlowLambda instead of being taken from the repository.
        LabelProvider workerProvider = new LabelProvider() {
            @Override
            public Object getValue() {
                Objects.requireNonNull(ReportStatisticsActivity.requireViewModel(ReportStatisticsActivity.this));
                FactoryRepository repository = FactoryRepository.INSTANCE;
                WorkerListFlowLambda block = new WorkerListFlowLambda();
                // flowOn moves only the upstream flow block onto the IO dispatcher; the map below
                // and the collection both run in the collector's context.
                Flow workers = FlowKt.flowOn(FlowKt.flow(block), Dispatchers.getIO());
                WorkerOptionsLambda mapper = new WorkerOptionsLambda();
                return FlowKt.map(workers, mapper);
            }

            @Override
            public String toLabel(Object object) {
                Worker worker = (Worker) object;
                Intrinsics.checkNotNullParameter(worker, "t");
                // An item that is not a Worker throws ClassCastException on the cast.
                return worker.getName();
            }
        };
        Objects.requireNonNull(option_worker);
        option_worker.setLifecycleScope(this);
        option_worker.setOptionsResolver(workerProvider);
        option_worker.setSelectedOption(0);
        option_worker.setOnClickListener(new OptionTextClickListener(option_worker, 2));

        // The search button handler receives this activity.
        tvSearch.setOnClickListener(new ClickHandler(this, 1));
    }

    /**
     * The first call creates the StatisticsViewModel, and later calls return the same cached
     * instance; calling it before the activity is attached to its Application throws, because the
     * ViewModelStore is not yet available.
     */
    public static final StatisticsViewModel requireViewModel(ReportStatisticsActivity instance) {
        ViewModelLazy viewModelLazy = instance.viewModel;
        return (StatisticsViewModel) viewModelLazy.getValue();
    }
}
