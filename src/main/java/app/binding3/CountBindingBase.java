/*
 * Abstract base holding the int count that CountBinding renders; CountBinding implements setCount
 * to store it and trigger a rebind.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CountBindingBase extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public int count;

    public CountBindingBase(Object dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
    }

    public abstract void setCount(int count);
}
