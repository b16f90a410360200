/*
 * Holds the views of the report statistics search header: text inputs, option pickers, a search
 * trigger and start and end date texts. The constructor only stores what it is given and getRoot
 * returns the outer LinearLayout. Two kinds of picker come from different packages: statusOption
 * and validOption are the lib OptionLayout, while workerOption, approveStatusLayout and stepOption
 * are the mes OptionTextLayout.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renberia.lib.widget.option.OptionLayout;
import com.renberia.module.mes.common.widget.option.OptionTextLayout;

/**
 * View binding of the report statistics search header (header_report_statistics).
 */
public final class ReportStatisticsBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText drawingNameEdit;
    public final EditText identifyEdit;
    /**
     * This OptionLayout comes from the lib package, not the mes common widget one used elsewhere.
     */
    public final OptionLayout statusOption;
    public final OptionLayout validOption;
    public final OptionTextLayout workerOption;
    public final OptionTextLayout approveStatusLayout;
    /**
     * A plain TextView; callers attach the search action to it.
     */
    public final TextView searchView;
    public final OptionTextLayout stepOption;
    /**
     * AppCompatTextView, so the date fields get the AppCompat text features.
     */
    public final AppCompatTextView endDateText;
    public final AppCompatTextView startDateText;

    /**
     * Argument order differs from the order of the screen's fields, so callers must follow this
     * list exactly.
     */
    public ReportStatisticsBinding(LinearLayout root, EditText drawingNameEdit, EditText identifyEdit, OptionLayout statusOption, OptionLayout validOption, OptionTextLayout workerOption, OptionTextLayout approveStatusLayout, TextView searchView, OptionTextLayout stepOption, AppCompatTextView endDateText, AppCompatTextView startDateText) {
        this.root = root;
        this.drawingNameEdit = drawingNameEdit;
        this.identifyEdit = identifyEdit;
        this.statusOption = statusOption;
        this.validOption = validOption;
        this.workerOption = workerOption;
        this.approveStatusLayout = approveStatusLayout;
        this.searchView = searchView;
        this.stepOption = stepOption;
        this.endDateText = endDateText;
        this.startDateText = startDateText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
