/*
 * Concrete binding for the filter layout. The static id table tells mapBindings which view goes
 * into which slot of a 9-entry array, and the private constructor hands those slots to the
 * base-class fields. The layout has no expressions, so executeBindings only clears the dirty
 * state. invalidateAll marks the binding dirty and requests a rebind, and hasPendingBindings
 * reports true until that rebind runs.
 */
package app.databinding.report;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renberia.lib.widget.option.OptionLayout;
import com.renberia.report.R;
import com.google.android.material.appbar.AppBarLayout;

public final class OptionFilterBindingImpl extends OptionFilterBinding {
    /**
     * Maps view ids to slots 1 to 8. Slot 0 is the root, which is found without an id entry.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.app_bar_layout, 2);
        viewIdMap.put(R.id.tv_time_start, 3);
        viewIdMap.put(R.id.tv_time_end, 4);
        viewIdMap.put(R.id.option_worker, 5);
        viewIdMap.put(R.id.option_step, 6);
        viewIdMap.put(R.id.tv_search, 7);
        viewIdMap.put(R.id.recycler_view, 8);
    }

    public OptionFilterBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIdMap));
    }

    private OptionFilterBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The slot order matters. Slot 6 (option_step) becomes optionForm1, slot 5 (option_worker)
        // becomes optionForm2, and the end and start time labels come from slots 4 and 3 in the
        // order the base constructor takes them.
        super(component, view, (OptionLayout) bindings[6], (OptionLayout) bindings[5], (RecyclerView) bindings[8], (TextView) bindings[7], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
        View toolbar = (View) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This leaves dirtyFlags at 1 and schedules the first executeBindings, which brings it
        // back to 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // 1 behind.
            return this.dirtyFlags != 0;
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
