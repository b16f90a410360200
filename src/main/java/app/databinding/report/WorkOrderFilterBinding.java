/*
 * Holds typed references to a filter screen with work order and drawing name inputs, a step option
 * picker, a chart switch, start and end time labels, a search button and a result list. The screen
 * can be built from R.layout.activity_bad_reason through inflate. The constructor stores the eight
 * views once, and the layout has no bindable variables, so 0 observable fields are declared.
 */
package app.databinding.report;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renberia.lib.widget.option.OptionLayout;
import com.renberia.report.R;

public abstract class WorkOrderFilterBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final EditText drawingNameEdit;
    public final SwitchCompat chartSwitch;
    public final AppCompatTextView endTimeText;
    public final OptionLayout optionForm;
    public final RecyclerView recyclerView;
    public final TextView searchText;
    public final AppCompatTextView startTimeText;
    public final EditText workOrderEdit;

    public WorkOrderFilterBinding(Object bindingComponent, View view, EditText drawingNameEdit, EditText workOrderEdit, OptionLayout optionForm, RecyclerView recyclerView, SwitchCompat chartSwitch, TextView searchText, AppCompatTextView endTimeText, AppCompatTextView startTimeText) {
        super(bindingComponent, view, 0);
        this.drawingNameEdit = drawingNameEdit;
        this.workOrderEdit = workOrderEdit;
        this.optionForm = optionForm;
        this.recyclerView = recyclerView;
        this.chartSwitch = chartSwitch;
        this.searchText = searchText;
        this.endTimeText = endTimeText;
        this.startTimeText = startTimeText;
    }

    /**
     * Inflates with a null parent and attachToParent false. The caller receives a detached root
     * and must attach it itself.
     */
    public static WorkOrderFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_bad_reason, null, false);
    }
}
