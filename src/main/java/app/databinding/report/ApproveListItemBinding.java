/*
 * Binding for an approval list row whose layout has no binding expressions, so it only locates
 * views and tracks a pending flag. The constructor maps the views, clears the root's layout tag,
 * tags the root with this binding and requests the first pass, which simply clears mDirtyFlags.
 */
package app.databinding.report;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.renberia.report.R;

public final class ApproveListItemBinding extends ViewBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until invalidateAll narrows this to 1 and executeBindings zeroes it.
     */
    public long mDirtyFlags = -1;

    public ApproveListItemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root);
        ((LinearLayout) ApproveListItemBinding.mapBindings(bindingComponent, root, 10, (IncludedLayouts) null, ApproveListItemBinding.sViewsWithIds)[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        ApproveListItemBinding.this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            ApproveListItemBinding.this.mDirtyFlags = 1L;
        }
        ApproveListItemBinding.this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (ApproveListItemBinding.this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            ApproveListItemBinding.this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        ApproveListItemBinding.sViewsWithIds.put(R.id.checkbox, 1);
        ApproveListItemBinding.sViewsWithIds.put(R.id.tv_title, 2);
        ApproveListItemBinding.sViewsWithIds.put(R.id.flow, 3);
        ApproveListItemBinding.sViewsWithIds.put(R.id.tv_worker, 4);
        ApproveListItemBinding.sViewsWithIds.put(R.id.tv_type, 5);
        ApproveListItemBinding.sViewsWithIds.put(R.id.tv_hours, 6);
        ApproveListItemBinding.sViewsWithIds.put(R.id.tv_approval, 7);
        ApproveListItemBinding.sViewsWithIds.put(R.id.tv_by, 8);
        ApproveListItemBinding.sViewsWithIds.put(R.id.tv_time, 9);
    }
}
