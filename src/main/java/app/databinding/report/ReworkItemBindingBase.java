/*
 * Abstract holder for the rework-reason row's views and its ReasonItem, with a factory that
 * inflates that row's layout through DataBindingUtil. The subclass stores mItem in setItem and
 * drives all view updates.
 */
package app.databinding.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.report.search.ReasonItem;
import com.renberia.report.R;

public abstract class ReworkItemBindingBase extends ViewDataBinding {

    public static final int sNoFlags = 0;
    public final EditText mRemarkEdit;
    public final ImageView mDeleteButton;
    public final TextView mTypeText;
    public final TextView mReasonText;
    public ReasonItem mItem;

    public ReworkItemBindingBase(final Object o, final View view, final EditText mRemarkEdit, final ImageView mDeleteButton, final TextView mTypeText, final TextView mReasonText) {
        // Reserves one local observable slot, which ReworkItemBinding uses for the item's count.
        super(o, view, 1);
        this.mRemarkEdit = mRemarkEdit;
        this.mDeleteButton = mDeleteButton;
        this.mTypeText = mTypeText;
        this.mReasonText = mReasonText;
    }

    public abstract void setItem(final ReasonItem p0);

    public static ReworkItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, the row is inflated against the parent's layout parameters
        // but left detached.
        return DataBindingUtil.inflate(inflater, R.layout.item_repair_reason, parent, attachToParent);
    }
}
