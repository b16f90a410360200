/*
 * Binding shared by two row layouts, told apart by rootType. Type 0 is a LinearLayout row built
 * from a TableRow and TextViews; type 1 is a ConstraintLayout row built around a
 * ScanResultBinding, an EditText and an OptionLayout. Fields are typed broadly enough to hold
 * either set, so callers check rootType before casting rowView, dividerView or optionView.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renberia.module.mes.common.widget.option.OptionLayout;

import androidx.viewbinding.ViewBinding;

public final class FormRowBinding implements ViewBinding {
    public final int rootType;
    public final View dividerView;
    public final ImageView iconView;
    public final View optionView;
    /**
     * A TableRow when rootType is 0, and a ScanResultBinding when it is 1.
     */
    public final Object rowView;
    public final ViewGroup root;
    public final TextView titleView;
    public final TextView valueView;

    public FormRowBinding(LinearLayout root, ImageView iconView, TableRow rowView, TextView titleView, TextView valueView, TextView dividerView, TextView optionView) {
        this.rootType = 0;
        this.root = root;
        this.iconView = iconView;
        this.rowView = rowView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.dividerView = dividerView;
        this.optionView = optionView;
    }

    /**
     * The EditText fills valueView, which is allowed because EditText is a TextView subclass.
     */
    public FormRowBinding(ConstraintLayout root, ScanResultBinding rowView, EditText valueView, FrameLayout dividerView, ImageView iconView, OptionLayout optionView, TextView titleView) {
        this.rootType = 1;
        this.root = root;
        this.rowView = rowView;
        this.valueView = valueView;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.optionView = optionView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        switch (this.rootType) {
            case 0:
                return (LinearLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
