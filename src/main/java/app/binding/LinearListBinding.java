/*
 * Holds a LinearLayout root and the RecyclerView inside it, and returns the root from getRoot; the
 * constructor stores both as given, with no lookup or checks.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LinearListBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public LinearListBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
