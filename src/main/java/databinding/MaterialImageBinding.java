/*
 * Abstract binding for layout_material_image_v2. inflate returns the binding registered for that
 * layout, and subclasses apply imageUrl through setImageUrl.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.renberia.report.R;

/**
 * Binding of layout_material_image_v2, the 物料图 row of the work-order detail table.
 */
public abstract class MaterialImageBinding extends ViewDataBinding {
    /**
     * Read by the subclass's executeBindings; setting it through setImageUrl also triggers a
     * rebind.
     */
    public String imageUrl;

    protected MaterialImageBinding(Object bindingComponent, View root) {
        // The 0 tells ViewDataBinding that no observable fields are tracked.
        super(bindingComponent, root, 0);
    }

    public static MaterialImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_material_image_v2, parent, attachToParent, null);
    }

    public abstract void setImageUrl(String imageUrl);
}
