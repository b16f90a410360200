/*
 * Wraps one extended-field row, a label and its input, found by ID inside an already inflated row
 * view. bind looks both views up and refuses to build the binding unless both are present.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renberia.report.R;

/**
 * View binding of item_add_work_order: one extended-field row with its label and input.
 */
public final class AddWorkOrderItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvLabel;
    public final EditText etValue;

    public AddWorkOrderItemBinding(LinearLayout root, TextView tvLabel, EditText etValue) {
        this.root = root;
        this.tvLabel = tvLabel;
        this.etValue = etValue;
    }

    /**
     * Lookups start at the given view, so it must be the row's root or an ancestor of both IDs.
     */
    public static AddWorkOrderItemBinding bind(View view) {
        TextView tvLabel = view.findViewById(R.id.tv_label);
        EditText etValue = view.findViewById(R.id.et_value);
        if (tvLabel == null || etValue == null) {
            // When both views are missing, the error names tv_label because it is checked first.
            int missing = tvLabel == null ? R.id.tv_label : R.id.et_value;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missing)));
        }
        // The cast fails with ClassCastException if the row root is not a LinearLayout.
        return new AddWorkOrderItemBinding((LinearLayout) view, tvLabel, etValue);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
