/*
 * Abstract binding for a material row that exposes a clear icon and a title view and keeps the
 * bound MaterialBean in a public field. Subclasses implement setMaterial to store the bean and
 * refresh the views.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renberia.module.scm.supply.data.bean.MaterialBean;

public abstract class MaterialItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final TextView titleView;

    public MaterialBean material;

    public MaterialItemBinding2(@NonNull Object objectValue, @NonNull View root, @NonNull ImageView iconView, @NonNull TextView textView) {
        super(objectValue, root, 0);
        this.clearIcon = iconView;
        this.titleView = textView;
    }

    public abstract void setMaterial(@Nullable MaterialBean materialBeanValue);
}
