package app.databinding.report;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renberia.lib.widget.option.OptionLayout;
import com.renberia.report.R;

/**
 * Views of the filter layout with two option fields, each set once in the constructor.
 */
public abstract class OptionFilterBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final AppCompatTextView endTimeText;
    public final OptionLayout optionForm1;
    public final OptionLayout optionForm2;
    public final RecyclerView recyclerView;
    public final TextView searchText;
    public final AppCompatTextView startTimeText;

    /**
     * Parameter order: two option layouts, the list, search text, then end time before start time.
     */
    public OptionFilterBinding(Object bindingComponent, View view, OptionLayout optionLayout, OptionLayout optionLayout2, RecyclerView recyclerView, TextView textView, AppCompatTextView textView2, AppCompatTextView textView3) {
        super(bindingComponent, view, 0);
        this.optionForm1 = optionLayout;
        this.optionForm2 = optionLayout2;
        this.recyclerView = recyclerView;
        this.searchText = textView;
        this.endTimeText = textView2;
        this.startTimeText = textView3;
    }

    public static OptionFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ng_re, null, false);
    }
}
