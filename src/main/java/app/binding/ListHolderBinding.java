/*
 * Holds a LinearLayout root and a RecyclerView in fields typed Object that are not final.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListHolderBinding implements ViewBinding {
    public Object root;
    public Object recyclerView;

    public ListHolderBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        // If root is later reassigned to something other than a LinearLayout, this cast throws
        // ClassCastException.
        return (LinearLayout) root;
    }
}
