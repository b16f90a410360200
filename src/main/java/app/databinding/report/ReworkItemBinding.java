/*
 * Binds a ReasonItem to a rework-reason row: the type badge and reason text follow the item's
 * isRework flag, and the edit field is two-way bound to the item's observable count. setItem and
 * invalidateAll only set bits and request a rebind; executeBindings later reads and clears them
 * and rewrites only the views each bit affects. The count is registered as local observable 0, so
 * its changes arrive through onFieldChange and mark bit 1 alone.
 */
package app.databinding.report;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.common.CommonUtilsKt;
import app.report.search.ReasonItem;

import com.renberia.report.BR;
import com.renberia.report.R;

public final class ReworkItemBinding extends ReworkItemBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    public ReworkItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Five slots: the root at 0, the type and reason texts at 1 and 2, the edit field at 3,
        // and the delete icon at 4 via sViewsWithIds.
        this(bindingComponent, root, ReworkItemBinding.mapBindings(bindingComponent, root, 5, (IncludedLayouts) null, ReworkItemBinding.sViewsWithIds));
    }

    private ReworkItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[3], (ImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        // Clears the layout tags mapBindings used, then tags the root with this binding and
        // schedules the first full bind.
        ReworkItemBinding.this.mRemarkEdit.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        ReworkItemBinding.this.mTypeText.setTag((Object) null);
        ReworkItemBinding.this.mReasonText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        ReworkItemBinding.this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit that also attaches the text watcher below.
            ReworkItemBinding.this.mDirtyFlags = 4L;
        }
        ReworkItemBinding.this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((ReasonItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (ReworkItemBinding.this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                // Local field 0 is the item's count, registered in executeBindings; no other local
                // id is registered.
                return this.onChangeItemCount((ObservableField) object, fieldId);
            }
        }
    }

    /** The other half of the two-way count: text typed into the edit field goes back into the item's count. */
    private final InverseBindingListener mRemarkEditandroidTextAttrChanged = () -> {
        final ReasonItem item = ReworkItemBinding.this.mItem;
        if (item != null) {
            // Writing the count fires onChangeItemCount and a rebind that sets the same text back;
            // TextViewBindingAdapter.setText skips unchanged text, so typing neither loops nor
            // moves the cursor.
            item.count.set(ReworkItemBinding.this.mRemarkEdit.getText().toString());
        }
    };

    private boolean onChangeItemCount(final ObservableField<String> observableField, final int fieldId) {
        // Only whole-value notifications (field id 0, as ObservableField.set sends) mark the count
        // dirty; returning true lets the framework schedule the rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            ReworkItemBinding.this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void setItem(final ReasonItem item) {
        ReworkItemBinding.this.mItem = item;
        synchronized (this) {
            ReworkItemBinding.this.mDirtyFlags |= 0x2L;
        }
        ReworkItemBinding.this.notifyPropertyChanged(3);
        ReworkItemBinding.this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = ReworkItemBinding.this.mDirtyFlags;
            ReworkItemBinding.this.mDirtyFlags = 0L;
        }
        final ReasonItem mItem = ReworkItemBinding.this.mItem;
        String text = null;
        boolean isRework = false;
        String itemCount = null;
        // dirty bits: 1 = count changed, 2 = item set, 4 = full rebind
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            // A count-only change (flags 1) skips these reads and the badge block below, so those
            // views keep their values instead of getting null and false.
            if ((mDirtyFlags & 0x6L) != 0x0L && mItem != null) {
                text = mItem.text;
                isRework = mItem.isRework;
            }
            ObservableField<String> itemCount2 = null;
            if (mItem != null) {
                itemCount2 = mItem.count;
            }
            // Moves the count listener onto the current item's field, or drops it when the item is
            // null, so only the bound item's count triggers rebinds.
            this.updateRegistration(0, itemCount2);
            if (itemCount2 != null) {
                itemCount = itemCount2.get();
            }
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            TextViewBindingAdapter.setText(ReworkItemBinding.this.mRemarkEdit, itemCount);
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            // The inverse listener is attached once per full rebind; item and count changes never
            // reattach it.
            TextViewBindingAdapter.setTextWatcher(ReworkItemBinding.this.mRemarkEdit, null, null, null, mRemarkEditandroidTextAttrChanged);
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            // A null item leaves isRework false, so with bit 2 or 4 set the badge shows NG in red
            // and the reason text is cleared.
            if (isRework) {
                ReworkItemBinding.this.mTypeText.setText((CharSequence) "RE");
                ReworkItemBinding.this.mTypeText.setTextColor(CommonUtilsKt.orangeColor());
                ReworkItemBinding.this.mTypeText.setBackgroundResource(R.drawable.shape_stroke_rework);
            } else {
                ReworkItemBinding.this.mTypeText.setText((CharSequence) "NG");
                ReworkItemBinding.this.mTypeText.setTextColor(CommonUtilsKt.redColor());
                ReworkItemBinding.this.mTypeText.setBackgroundResource(R.drawable.shape_stroke_ng);
            }
            final TextView mReasonText = ReworkItemBinding.this.mReasonText;
            mReasonText.setTextColor(isRework ? CommonUtilsKt.orangeColor() : CommonUtilsKt.redColor());
            TextViewBindingAdapter.setText(ReworkItemBinding.this.mReasonText, text);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        ReworkItemBinding.sViewsWithIds.put(R.id.iv_delete, 4);
    }
}
