package app.databinding.report;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.renberia.lib.widget.option.OptionLayout;

/**
 * Views of the work-order edit panel, each set once in the constructor.
 */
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

    /**
     * Parameter order: the parent-order edit before the work-order edit, option forms 1 then 3,
     * then end time before start time.
     */
    public WorkOrderEditBinding(Object obj, View view, EditText editText, EditText editText2, ImageView imageView, OptionLayout optionLayout, TextView textView, TextView textView2, OptionLayout optionLayout2, AppCompatTextView textView3, AppCompatTextView textView4) {
        // The 0 means there are no observable local fields.
        super(obj, view, 0);
        this.parentOrderEdit = editText;
        this.workOrderEdit = editText2;
        this.closeIcon = imageView;
        this.optionForm1 = optionLayout;
        this.resetText = textView;
        this.searchText = textView2;
        this.optionForm3 = optionLayout2;
        this.endTimeText = textView3;
        this.startTimeText = textView4;
    }
}
