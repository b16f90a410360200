/*
 * Base for bindings with no observable fields, so it reserves zero local field slots.
 */
package app.databinding.report;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {

    public ViewBindingBase(final Object o, final View view) {
        super(o, view, 0);
    }
}
