/*
 * Concrete binding for the work order filter panel. mapBindings fills a 10-slot array using the
 * static id table, and the constructor passes those slots to the base class in the order its
 * constructor expects. The layout has no expressions to evaluate, so executeBindings only resets
 * the dirty flag that invalidateAll set.
 */
package app.databinding.report;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renberia.lib.widget.option.OptionLayout;
import com.renberia.report.R;

public final class WorkOrderEditBindingImpl extends WorkOrderEditBinding {
    /**
     * Maps view ids to slots 1 to 9. Slot 0 is the NestedScrollView root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.iv_close, 1);
        viewIdMap.put(R.id.tv_priority, 2);
        viewIdMap.put(R.id.tv_status, 3);
        viewIdMap.put(R.id.et_work_order, 4);
        viewIdMap.put(R.id.et_parent_order, 5);
        viewIdMap.put(R.id.tv_time_start, 6);
        viewIdMap.put(R.id.tv_time_end, 7);
        viewIdMap.put(R.id.tv_reset, 8);
        viewIdMap.put(R.id.tv_search, 9);
    }

    public WorkOrderEditBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, viewIdMap));
    }

    private WorkOrderEditBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // tv_priority (slot 2) becomes optionForm1 and tv_status (slot 3) becomes optionForm3.
        // tv_time_end (slot 7) comes before tv_time_start (slot 6) because the base constructor
        // takes the end time first.
        super(component, view, (EditText) bindings[5], (EditText) bindings[4], (ImageView) bindings[1], (OptionLayout) bindings[2], (TextView) bindings[8], (TextView) bindings[9], (OptionLayout) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6]);
        ((NestedScrollView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag is the whole rebind.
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
