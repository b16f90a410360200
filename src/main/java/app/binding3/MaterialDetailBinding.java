/*
 * Binds a position and a MaterialBean to a layout holding an included material card, an inventory
 * label and a badge. setPosition and setMaterial each set their own dirty bit and request a
 * rebind. executeBindings takes and clears the bits under the lock, updates only the views whose
 * inputs changed, and then runs the included card's bindings. invalidateAll and hasPendingBindings
 * cover both this binding and the card, so a refresh or a pending check reaches both.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renberia.module.scm.supply.data.bean.MaterialBean;
import com.renberia.report.BR;
import com.renberia.report.R;

public final class MaterialDetailBinding extends MaterialItemBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final TextView badge;
    public long mDirtyFlags = -1L;
    public final TextView inventoryText;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // Layout 0 includes layout_material_card, and that card's binding is placed at index 3 of
        // the mapped array.
        includedLayouts.setIncludes(0, new String[]{"layout_material_card"}, new int[]{3}, new int[]{R.layout.layout_material_card});
    }

    public MaterialDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Four entries: 0 the LinearLayout root, 1 the inventory text, 2 the badge, 3 the included
        // card's binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private MaterialDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialItemBinding2) bindings[3]);
        // Makes this binding the card's container, so the card's rebind requests are routed
        // through this binding.
        setContainedBinding(this.includedCard);
        ((LinearLayout) bindings[0]).setTag(null);
        TextView inventoryView = (TextView) bindings[1];
        this.inventoryText = inventoryView;
        inventoryView.setTag(null);
        TextView badgeView = (TextView) bindings[2];
        this.badge = badgeView;
        badgeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        String inventoryTextJava = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int iPosition = this.position;
        MaterialBean materialBeanMa = this.material;
        // Bit 2 (setPosition) and bit 8 (invalidateAll) select the badge update; setting only the
        // material leaves the badge alone.
        long positionBits = 10 & dirtyFlags;
        int visible = 0;
        if (positionBits != 0) {
            boolean zHasInventory = iPosition > 0;
            if (positionBits != 0) {
                if (zHasInventory) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // Position 3 hides the badge (View.GONE); position 0 or below shows it (View.VISIBLE).
            visible = zHasInventory ? 8 : 0;
        }
        // Bit 4 (setMaterial) and bit 8 (invalidateAll) select the inventory update.
        long materialBits = 12 & dirtyFlags;
        boolean hasMaterial = false;
        if (materialBits != 0) {
            hasMaterial = materialBeanMa != null;
            if (materialBits != 0) {
                if (hasMaterial) {
                    // Bit 128 marks a non-null material, so the inventory is read only in that
                    // case.
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
        }
        String inventoryText0 = null;
        if ((dirtyFlags & 128) != 0) {
            inventoryText0 = String.valueOf(materialBeanMa != null ? materialBeanMa.getInventory() : 0.0d);
        }
        if ((12 & dirtyFlags) != 0) {
            // A null material shows "0" instead of reading through the null reference.
            inventoryTextJava = hasMaterial ? inventoryText0 : "0";
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.inventoryText, inventoryTextJava);
        }
        if ((dirtyFlags & 10) != 0) {
            this.badge.setVisibility(visible);
        }
        // Runs after this binding's own views on every pass, whichever bits were set.
        executeBindingsOn(this.includedCard);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.position == variableId) {
            // Unboxing means a null value throws NullPointerException.
            setPosition((Integer) variable);
            return true;
        }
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
        // Even when this binding's own bits are clear, the card's pending work is still reported.
        return this.includedCard.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.includedCard.invalidateAll();
        // The card is invalidated too, so a full refresh redraws both layouts.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Local field 0 is handled as the included card; any other id is ignored.
        return onChangeIncludedCard((MaterialItemBinding2) object, fieldId);
    }

    private boolean onChangeIncludedCard(MaterialItemBinding2 materialItemBinding, int fieldId) {
        // Only fieldId 0, data binding's all-properties id, sets bit 1; specific property changes
        // return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // app.binding3.MaterialItemBaseBinding
    public final void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override // app.binding3.MaterialItemBaseBinding
    public final void setMaterial(MaterialBean material) {
        this.material = material;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
