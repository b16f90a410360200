/*
 * Holds the views of one back-work report row: a selection checkbox and text views for the row's
 * values. The constructor only stores the views it is given and getRoot returns the outer
 * LinearLayout; the class has no factory of its own.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of one back-work report row (item_report_back).
 */
public final class ReportBackBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox checkbox;
    public final TextView approval;
    public final TextView by;
    public final TextView hours;
    public final TextView time;
    public final TextView title;
    public final TextView type;
    public final TextView worker;

    /**
     * Views are stored in parameter order without null checks.
     */
    public ReportBackBinding(LinearLayout rootView, CheckBox checkbox, TextView approval, TextView by, TextView hours, TextView time, TextView title, TextView type, TextView worker) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.approval = approval;
        this.by = by;
        this.hours = hours;
        this.time = time;
        this.title = title;
        this.type = type;
        this.worker = worker;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
