/*
 * Abstract base for bindings that embed a MaterialItemBinding2 card; it declares one observable
 * local field, which MaterialFrameBinding registers as the card through setContainedBinding, and
 * requires a setMaterial implementation.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renberia.module.scm.supply.data.bean.MaterialBean;

public abstract class MaterialBindingBase extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public final MaterialItemBinding2 materialCard;

    public MaterialBindingBase(Object dataBindingComponent, View root, MaterialItemBinding2 materialCard) {
        super(dataBindingComponent, root, 1);
        this.materialCard = materialCard;
    }

    public abstract void setMaterial(MaterialBean material);
}
