/*
 * Builds the header of the back-work list: a scan icon, the work-order input, the step options,
 * the list title and a nested work-order card. inflate creates the whole view tree, then wraps the
 * card's views in a FormRowBinding and the header's own views in this class, so callers reach both
 * through one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renberia.module.mes.common.widget.option.OptionLayout;
import com.renberia.report.R;

/**
 * View binding of the back-work list header (header_back_work); cardWork is the work-order card.
 */
public final class HeaderBackWorkBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivScan;
    public final EditText tvWorkOrderNum;
    public final OptionLayout tvSteps;
    public final TextView tvListTitle;
    public final FormRowBinding cardWork;

    public HeaderBackWorkBinding(LinearLayout root, ImageView ivScan, EditText tvWorkOrderNum, OptionLayout tvSteps, TextView tvListTitle, FormRowBinding cardWork) {
        this.root = root;
        this.ivScan = ivScan;
        this.tvWorkOrderNum = tvWorkOrderNum;
        this.tvSteps = tvSteps;
        this.tvListTitle = tvListTitle;
        this.cardWork = cardWork;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Parent must be non-null when attachToParent is true, since addView is called on it.
     */
    public static HeaderBackWorkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but false keeps the parent's layout params for the root
        // without attaching it yet; attaching is done by hand below.
        View view = inflater.inflate(R.layout.header_back_work, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The card's views are looked up from the header root and passed on without null checks,
        // unlike AddWorkOrderItemBinding.bind, so a missing ID leaves a null field rather than an
        // exception.
        FormRowBinding card = new FormRowBinding((LinearLayout) view.findViewById(R.id.card_work), (ImageView) view.findViewById(R.id.iv_clear),
                (TableRow) view.findViewById(R.id.row_extra_field), (TextView) view.findViewById(R.id.tv_drawing_name),
                (TextView) view.findViewById(R.id.tv_basic_info), (TextView) view.findViewById(R.id.tv_step_name), (TextView) view.findViewById(R.id.tv_identify));
        // The root cast assumes header_back_work has a LinearLayout at its top.
        return new HeaderBackWorkBinding((LinearLayout) view, (ImageView) view.findViewById(R.id.iv_scan), (EditText) view.findViewById(R.id.tv_work_order_num),
                (OptionLayout) view.findViewById(R.id.tv_steps), (TextView) view.findViewById(R.id.tv_list_title), card);
    }
}
