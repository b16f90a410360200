/*
 * Binds a screen holding a toolbar, an app bar, a scan input and a recycler view, and has no data
 * variables, so its binding pass only clears the dirty flag. The constructor maps five slots from
 * the view tree, registers itself on the root view and schedules a first pass through
 * invalidateAll.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.report.ViewBindingBase;

import com.renberia.lib.widget.ScanInputLayout;
import com.renberia.report.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ScanListBinding extends ViewBindingBase {
    /**
     * Assigns ids to slots 1 to 4 of the array that mapBindings fills, while slot 0 holds the
     * LinearLayout cast in the constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.app_bar_layout, 2);
        viewIdMap.put(R.id.scan_input, 3);
        viewIdMap.put(R.id.recycler_view, 4);
    }

    public ScanListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ScanListBinding(DataBindingComponent bindingComponent, View root, Object[] objectArray) {
        super(bindingComponent, root);
        // The value -1 marks every bit dirty until invalidateAll narrows it to 1 a few lines
        // later.
        this.dirtyFlags = -1;
        AppBarLayout appBarLayout = (AppBarLayout) objectArray[2];
        RecyclerView recyclerView = (RecyclerView) objectArray[4];
        ScanInputLayout scanInputLayout = (ScanInputLayout) objectArray[3];
        View view = (View) objectArray[1];
        LinearLayout layout = (LinearLayout) objectArray[0];
        layout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables: every id counts as set, as in the generated code.
        return true;
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object fieldObject, int valueType) {
        // No fields are observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flag, and hasPendingBindings returns false
        // afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
