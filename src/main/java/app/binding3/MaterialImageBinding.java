/*
 * Abstract binding showing a MaterialBean in a single ImageView. It passes 0 as the local field
 * count, so it observes no fields, and subclasses implement setMaterial.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renberia.module.scm.supply.data.bean.MaterialBean;

public abstract class MaterialImageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public MaterialBean material;
    public final ImageView imageView;

    static {
        DEFAULT_VALUE = 0;
    }

    public MaterialImageBinding(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    public abstract void setMaterial(MaterialBean material);
}
