/*
 * Builds a full-screen filter panel from a data-bound layout. The panel has two date fields, a
 * priority picker for 1 to 9, a status picker for the values 2 and 3, and text fields for the
 * parent and work-order identifiers. onCreateView first fills the pickers' options. It then reads
 * the QueryParam list passed under "key_query" in the arguments and pre-fills each control from
 * the param whose name matches. Date, reset, close and search clicks go to listener objects built
 * from this fragment or the binding plus a number. getSearchInput reads from the view created
 * here, so it works only once onCreateView has returned.
 */
package app.work.tasks;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renberia.lib.widget.option.OptionLayout;
import com.renberia.report.R;
import com.renberia.report.data.bean.QueryParam;
import app.databinding.report.WorkOrderEditBinding;
import app.gallery.ClickDispatcher;
import app.mes.ui.OptionLayoutClickListener;
import app.mes.steps.ClickHandler;
import app.ui.listeners.ClickActionListener;
import app.ui.listeners.FullScreenDialogFragment;
import app.ui.listeners.DispatchClickListener;
import app.upgrade.ViewClickHandler;

import java.util.ArrayList;
import java.util.List;

public final class TaskFilterFragment extends FullScreenDialogFragment {
    public static final Companion Companion = new Companion();

    /**
     * Works on Pair(label, Integer) options. The label is the Pair's first element, and two
     * options count as equal when their second elements have the same int value, whatever their
     * labels.
     */
    public static final class PriorityOptionComparator implements OptionLayout.OptionComparator {
        @Override
        public final String toLabel(Object item) {
            Pair pair = (Pair) item;
            Intrinsics.checkNotNullParameter(pair, "t");
            return (String) pair.getFirst();
        }

        @Override
        public final boolean compare(Object item, Object otherItem) {
            Pair pair = (Pair) item;
            Pair otherPair = (Pair) otherItem;
            Intrinsics.checkNotNullParameter(otherPair, "t2");
            return ((Number) pair.getSecond()).intValue() == ((Number) otherPair.getSecond()).intValue();
        }
    }

    /**
     * Same Pair(label, Integer) handling as the priority comparator, used for the status picker.
     * Options match on the int in the second element.
     */
    public static final class StatusOptionComparator implements OptionLayout.OptionComparator {
        @Override
        public final String toLabel(Object item) {
            Pair pair = (Pair) item;
            Intrinsics.checkNotNullParameter(pair, "t");
            return (String) pair.getFirst();
        }

        @Override
        public final boolean compare(Object item, Object otherItem) {
            Pair pair = (Pair) item;
            Pair otherPair = (Pair) otherItem;
            Intrinsics.checkNotNullParameter(otherPair, "t2");
            return ((Number) pair.getSecond()).intValue() == ((Number) otherPair.getSecond()).intValue();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without being attached to container (attachToRoot false); the
        // fragment returns the root and the caller attaches it.
        WorkOrderEditBinding binding = (WorkOrderEditBinding) DataBindingUtil.inflate(
                inflater, R.layout.fragment_task_filter, container, false);

        binding.startTimeText.setOnClickListener(new ClickActionListener(this, binding, 11));
        binding.endTimeText.setOnClickListener(new DispatchClickListener(this, binding, 12));

        OptionLayout stepOption = binding.optionForm1;
        ArrayList options = new ArrayList();
        // Builds nine options, labels "1" to "9" with values 1 to 9. The option at index i-1
        // therefore holds value i, which the priority pre-fill below relies on.
        for (int i = 1; i < 10; i++) {
            options.add(new Pair(String.valueOf(i), (Integer) i));
        }
        stepOption.setOptionComparator(new PriorityOptionComparator());
        stepOption.setOptions(options);
        stepOption.setOnClickListener(new OptionLayoutClickListener(stepOption, 1));

        OptionLayout parentOption = binding.optionForm3;
        parentOption.setOptionComparator(new StatusOptionComparator());
        // Index 0 holds status value 2 and index 1 holds value 3. The assignStatus pre-fill maps
        // values to indexes in this order.
        parentOption.setOptions(CollectionsKt.listOf(new Pair[]{
                new Pair("已下达", (Integer) 2),
                new Pair("已完成", (Integer) 3)
        }));
        parentOption.setOnClickListener(new ClickDispatcher(parentOption, 13));

        // When the arguments or the list are absent, CollectionsKt.emptyList() is iterated instead, so the loop never
        // sees null.
        List<QueryParam> queryParamList = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            queryParamList = arguments.getParcelableArrayList("key_query");
        }
        if (queryParamList == null) {
            queryParamList = CollectionsKt.emptyList();
        }

        // Params are applied in list order, so a later param with the same name overwrites what an
        // earlier one set. Names not matched by any case are ignored.
        for (QueryParam queryParam : queryParamList) {
            String name = queryParam.getName();
            // A switch on a String dereferences it, so each param needs a non-null name.
            switch (name) {
                case "priority":
                    String priority = queryParam.getValue();
                    String priorityValue;
                    if (priority != null) {
                        priorityValue = priority;
                    } else {
                        priorityValue = "";
                    }
                    // Null becomes "", so null, blank and non-digit values are all skipped. For
                    // example, "4" parses to 4 and selects index 3, labelled "4". "12" is out of
                    // range and selects nothing. A digit string beyond int range makes parseInt
                    // throw NumberFormatException.
                    if (!StringsKt.isBlank(priorityValue) && TextUtils.isDigitsOnly(priorityValue)) {
                        int value = Integer.parseInt(priorityValue);
                        if (1 <= value && value < 10) {
                            stepOption.setSelectedOption(value - 1);
                            break;
                        }
                    }
                    // The break above leaves the switch and this continue moves to the next param.
                    // Nothing follows the switch in the loop, so both lead to the next iteration.
                    continue;
                case "assignStatus":
                    String assignStatus = queryParam.getValue();
                    String statusValue;
                    if (assignStatus != null) {
                        statusValue = assignStatus;
                    } else {
                        statusValue = "";
                    }
                    if (!StringsKt.isBlank(statusValue) && TextUtils.isDigitsOnly(statusValue)) {
                        int value = Integer.parseInt(statusValue);
                        if (value == 2 || value == 3) {
                            // Value 2 selects index 0 and value 3 selects index 1. Any other
                            // number leaves the picker as it is.
                            parentOption.setSelectedOption((value == 2) ? 0 : 1);
                            break;
                        }
                    }
                    continue;
                case "releaseTimeRange":
                    // values[0] is the start date and values[1] the end date. getOrNull returns
                    // null for a missing index, so a one-element list fills only the start field.
                    List<String> startValues = queryParam.getValues();
                    if (startValues != null) {
                        String startTime = (String) CollectionsKt.getOrNull(startValues, 0);
                        if (!(startTime == null || StringsKt.isBlank(startTime))) {
                            // Text, black colour and tag are set the same way the date handlers
                            // do, but the string is used as given, without reformatting.
                            binding.startTimeText.setTextColor(-16777216);
                            binding.startTimeText.setText(startTime);
                            binding.startTimeText.setTag(startTime);
                        }
                    }

                    List<String> endValues = queryParam.getValues();
                    if (endValues != null) {
                        String endTime = (String) CollectionsKt.getOrNull(endValues, 1);
                        if (!(endTime == null || StringsKt.isBlank(endTime))) {
                            binding.endTimeText.setTextColor(-16777216);
                            binding.endTimeText.setText(endTime);
                            binding.endTimeText.setTag(endTime);
                        }
                    }
                    break;
                case "parentIdentify":
                    String drawingName = queryParam.getValue();
                    // A blank or null identifier leaves the field as inflated.
                    if (!(drawingName == null || StringsKt.isBlank(drawingName))) {
                        binding.parentOrderEdit.setText(queryParam.getValue());
                    }
                    break;
                case "identify":
                    String workOrderCode = queryParam.getValue();
                    if (!(workOrderCode == null || StringsKt.isBlank(workOrderCode))) {
                        binding.workOrderEdit.setText(queryParam.getValue());
                    }
                    break;
            }
        }

        binding.resetText.setOnClickListener(new ClickHandler(this, 14));

        binding.closeIcon.setOnClickListener(new ViewClickHandler(this, 16));

        binding.searchText.setOnClickListener(new app.base.ClickActionListener(binding, this, 6));

        View root = binding.getRoot();
        // Kotlin's null check on the binding root. It throws NullPointerException only if
        // getRoot() returned null.
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai…         }\n        }.root");
        
        return root;
    }

    /** The work-order field, whose window token hides the soft keyboard before the panel closes. */
    public final View getSearchInput() {
        // requireView throws IllegalStateException when the fragment has no view, that is before
        // onCreateView returns or after the view is destroyed.
        return requireView().findViewById(R.id.et_work_order);
    }

    public static final class Companion {
    }
}
