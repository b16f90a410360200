/*
 * Holds typed references to a work order filter panel: work order and parent order inputs, a close
 * icon, two option pickers, reset and search buttons, and start and end time labels. All nine
 * fields are final and set once by the constructor from the views its subclass maps. There are no
 * bindable variables, so 0 observable fields are passed to ViewDataBinding.
 */
package app.databinding.report;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.renberia.lib.widget.option.OptionLayout;

public abstract class WorkOrderEditBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final EditText parentOrderEdit;
    public final EditText workOrderEdit;
    public final ImageView closeIcon;
    public final OptionLayout optionForm1;
    public final TextView resetText;
    public final TextView searchText;
    public final OptionLayout optionForm3;
    public final AppCompatTextView endTimeText;
    public final AppCompatTextView startTimeText;

    public WorkOrderEditBinding(Object bindingComponent, View view, EditText parentOrderEdit, EditText workOrderEdit, ImageView closeIcon, OptionLayout optionForm1, TextView resetText, TextView searchText, OptionLayout optionForm3, AppCompatTextView endTimeText, AppCompatTextView startTimeText) {
        super(bindingComponent, view, 0);
        this.parentOrderEdit = parentOrderEdit;
        this.workOrderEdit = workOrderEdit;
        this.closeIcon = closeIcon;
        this.optionForm1 = optionForm1;
        this.resetText = resetText;
        this.searchText = searchText;
        this.optionForm3 = optionForm3;
        this.endTimeText = endTimeText;
        this.startTimeText = startTimeText;
    }
}
