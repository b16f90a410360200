package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Form with a chip group and a nested scan card. getRoot returns only the ConstraintLayout.
 */
public final class ChipFormBinding implements ViewBinding {
    public final EditText inputView;
    public final ConstraintLayout root;
    /**
     * Separate binding object with its own dirty bits. Its values are set through its own setters,
     * not through this class.
     */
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
}
