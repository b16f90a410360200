/*
 * Concrete binding for the filter screen. A static table maps view ids to slots 1 to 10,
 * mapBindings fills an 11-entry array from it, and the private constructor forwards the slots to
 * the base fields. There are no expressions, so executeBindings only clears the flag, and
 * hasPendingBindings stays true from invalidateAll until that happens.
 */
package app.databinding.report;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renberia.lib.widget.option.OptionLayout;
import com.renberia.report.R;
import com.google.android.material.appbar.AppBarLayout;

public final class WorkOrderFilterBindingImpl extends WorkOrderFilterBinding {
    /**
     * Slot 0 is left for the root LinearLayout, which needs no id entry.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.app_bar_layout, 2);
        viewIdMap.put(R.id.tv_time_start, 3);
        viewIdMap.put(R.id.tv_time_end, 4);
        viewIdMap.put(R.id.et_work_order, 5);
        viewIdMap.put(R.id.et_drawing_name, 6);
        viewIdMap.put(R.id.option_step, 7);
        viewIdMap.put(R.id.switch_chart, 8);
        viewIdMap.put(R.id.tv_search, 9);
        viewIdMap.put(R.id.recycler_view, 10);
    }

    public WorkOrderFilterBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, viewIdMap));
    }

    private WorkOrderFilterBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The argument order follows the base constructor: et_drawing_name (slot 6) before
        // et_work_order (slot 5), then option_step (7), recycler_view (10), switch_chart (8) and
        // tv_search (9), and finally the end time (4) before the start time (3).
        super(component, view, (EditText) bindings[6], (EditText) bindings[5], (OptionLayout) bindings[7], (RecyclerView) bindings[10], (SwitchCompat) bindings[8], (TextView) bindings[9], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
        View toolbar = (View) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no views take values from variables.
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
            // Reads under the same lock that invalidateAll and executeBindings use, so it sees
            // either 1 or 0 and never a half-written value.
            return this.dirtyFlags != 0;
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets 1 so that hasPendingBindings reports work until the rebind requested next
            // clears it.
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
