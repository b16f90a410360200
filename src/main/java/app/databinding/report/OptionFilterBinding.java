/*
 * Holds typed references to a filter screen's two option pickers, start and end time labels,
 * search button and result list, and can build it from R.layout.activity_ng_re through inflate.
 * Every field is final and set once by the constructor. The layout has no bindable variables, so 0
 * observable fields are passed up.
 */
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

public abstract class OptionFilterBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final AppCompatTextView endTimeText;
    public final OptionLayout optionForm1;
    public final OptionLayout optionForm2;
    public final RecyclerView recyclerView;
    public final TextView searchText;
    public final AppCompatTextView startTimeText;

    public OptionFilterBinding(Object bindingComponent, View view, OptionLayout optionForm1, OptionLayout optionForm2, RecyclerView recyclerView, TextView searchText, AppCompatTextView endTimeText, AppCompatTextView startTimeText) {
        super(bindingComponent, view, 0);
        this.optionForm1 = optionForm1;
        this.optionForm2 = optionForm2;
        this.recyclerView = recyclerView;
        this.searchText = searchText;
        this.endTimeText = endTimeText;
        this.startTimeText = startTimeText;
    }

    /**
     * Inflates with a null parent and attachToParent false. The root of the returned binding is
     * therefore detached, and the caller must add it to a container itself.
     */
    public static OptionFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ng_re, null, false);
    }
}
