/*
 * Holds the views of the fragment_start_work layout, including the nested scan-result card bound
 * through ScanResultBinding, so callers reach them through typed fields instead of repeated
 * lookups. inflate builds the view tree and wires every field in one pass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import com.renberia.report.R;

public final class ChipFormBinding implements ViewBinding {
    public final EditText inputView;
    public final ConstraintLayout root;
    public final ScanResultBinding scanResultBinding;
    public final ChipGroup chipGroup;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView hintView;

    public ChipFormBinding(ConstraintLayout root, ScanResultBinding scanResultBinding, ChipGroup chipGroup, EditText inputView, ImageView iconView, TextView titleView, TextView subtitleView, TextView hintView) {
        this.root = root;
        this.scanResultBinding = scanResultBinding;
        this.chipGroup = chipGroup;
        this.inputView = inputView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ChipFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply layout params.
        // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_start_work, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The root cast needs the layout's top view to be a ConstraintLayout. findViewById returns
        // null for any id the layout lacks, and that field is then left null.
        return new ChipFormBinding((ConstraintLayout) view, ScanResultBinding.bind(view.findViewById(R.id.scan_result)), view.findViewById(R.id.chip_group),
                view.findViewById(R.id.et_work_order), view.findViewById(R.id.iv_scan), view.findViewById(R.id.tv_devices),
                view.findViewById(R.id.tv_steps), view.findViewById(R.id.tv_submit));
    }
}
