/*
 * Abstract data-binding base for a material item: it keeps the bound MaterialBean, its position
 * and an included card binding, and subclasses define how setPosition and setMaterial apply new
 * values.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renberia.module.scm.supply.data.bean.MaterialBean;

public abstract class MaterialItemBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_POSITION = 0;

    public MaterialBean material;

    public int position;

    public final MaterialItemBinding2 includedCard;

    public MaterialItemBaseBinding(Object component, View root, MaterialItemBinding2 inputCard) {
        // The 1 passed to ViewDataBinding reserves one local observable slot for registrations
        // made by a subclass.
        super(component, root, 1);
        this.includedCard = inputCard;
    }

    public abstract void setPosition(int position);

    public abstract void setMaterial(MaterialBean material);
}
