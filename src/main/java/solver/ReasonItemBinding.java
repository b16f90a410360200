/*
 * Wraps an already inflated reason row: bind finds its name text, count input and delete icon by
 * id and stores them with the root.
 */
package solver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renberia.report.R;

/**
 * View binding of item_repair_reason: one NG/RE reason row with its name, count and delete icon.
 */
public final class ReasonItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView nameView;
    public final EditText countInput;
    public final ImageView deleteView;

    public ReasonItemBinding(LinearLayout root, TextView nameView, EditText countInput, ImageView deleteView) {
        this.root = root;
        this.nameView = nameView;
        this.countInput = countInput;
        this.deleteView = deleteView;
    }

    public static ReasonItemBinding bind(View view) {
        // The view must be a LinearLayout; the findViewById results take their types from the
        // constructor, and a missing id gives null.
        return new ReasonItemBinding((LinearLayout) view, view.findViewById(R.id.tv_reason_name), view.findViewById(R.id.et_reason_count), view.findViewById(R.id.iv_delete));
    }

    @Override
    public LinearLayout getRoot() {
        // Narrows the return type to LinearLayout, so callers need no cast.
        return root;
    }
}
