/*
 * Hosts a single included material card in a FrameLayout and hands binding work to it:
 * executeBindings only clears its own dirty bits and then runs the card's bindings. invalidateAll
 * and hasPendingBindings likewise cover the card as well as this binding. A whole-card change
 * reported through onFieldChange sets bit 1 for the next pass.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renberia.module.scm.supply.data.bean.MaterialBean;
import com.renberia.report.BR;
import com.renberia.report.R;

public final class MaterialFrameBinding extends MaterialBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        sIncludes = includedLayouts;
        // The included card binding sits at index 1 of the two mapped entries; index 0 is the
        // FrameLayout root.
        includedLayouts.setIncludes(0, new String[]{"layout_material_card"}, new int[]{1}, new int[]{R.layout.layout_material_card});
    }

    public MaterialFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private MaterialFrameBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root, (MaterialItemBinding2) os[1]);
        // Routes the card's rebind requests through this binding.
        setContainedBinding(this.materialCard);
        ((FrameLayout) os[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No views of its own are bound, so the bits are only reset here.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.materialCard);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.material == variableId) {
            setMaterial((MaterialBean) variable);
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Falls back to the card, so pending card changes still count.
        return this.materialCard.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidation; the card is reset too, so both redraw.
            this.mDirtyFlags = 4L;
        }
        this.materialCard.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeMaterialCard((MaterialItemBinding2) object, fieldId);
    }

    private boolean onChangeMaterialCard(MaterialItemBinding2 materialItemBinding, int fieldId2) {
        // Only fieldId 0, data binding's all-properties id, is handled; other ids return false.
        if (fieldId2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // app.binding3.MaterialBindingBase
    public final void setMaterial(MaterialBean material) {
    }
}
