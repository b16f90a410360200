/*
 * Binds an int count to a layout with a count label and a badge. setCount stores the value in the
 * inherited field, sets a dirty bit and requests a rebind. executeBindings then reads and clears
 * the dirty bits under the instance lock and writes the views. The label always shows the number,
 * and the badge is shown only when the count is zero or negative. No observable fields are
 * tracked, so updates arrive only through setCount or setVariable.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renberia.report.BR;
import com.renberia.report.R;

public final class CountBinding extends CountBindingBase {
    public final TextView badge;
    public final TextView countText;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with bit 2, which
     * executeBindings treats like a count change.
     */
    public long mDirtyFlags = -1L;

    public CountBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings yields three entries: index 0 the LinearLayout root, 1 the count text, 2 the
        // badge.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CountBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        ((LinearLayout) views[0]).setTag(null);
        TextView countTextView = (TextView) views[1];
        this.countText = countTextView;
        countTextView.setTag(null);
        TextView badgeView = (TextView) views[2];
        this.badge = badgeView;
        badgeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        String countLabel = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int currentCount = this.count;
        // Bit 1 (setCount) and bit 2 (invalidateAll) both mean the label and badge must be
        // redrawn.
        long countFlags = 3 & dirtyFlags;
        int visible = 0;
        if (countFlags != 0) {
            boolean hasCount = currentCount > 0;
            countLabel = String.valueOf(currentCount);
            if (countFlags != 0) {
                if (hasCount) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE: count 5 shows "5" and hides the badge, while
            // count 0 shows "0" and shows the badge.
            visible = hasCount ? 8 : 0;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.countText, countLabel);
            this.badge.setVisibility(visible);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.count == variableId) {
            // The cast unboxes an Integer, so a null or non-Integer value throws instead of
            // returning false.
            setCount((Integer) variable);
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // app.binding3.CountBindingBase
    public final void setCount(int count) {
        this.count = count;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
