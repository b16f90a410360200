/*
 * Abstract data-binding base for a layout showing one ExtraAttr. It passes 1 as the count of
 * observed local fields, and subclasses implement setExtraAttr to store and rebind the attribute.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renberia.module.scm.order.data.bean.ExtraAttr;

public abstract class ExtraAttrBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ExtraAttr extraAttr;

    static {
        DEFAULT_VALUE = 0;
    }

    public ExtraAttrBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    public abstract void setExtraAttr(ExtraAttr extraAttr);
}
