/*
 * Holds the root LinearLayout and a text input, and returns the root from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
    public final EditText inputView;
    public final LinearLayout root;

    public SearchBarBinding(LinearLayout root, EditText inputView, ImageView bottomSheetIcon, RecyclerView listView) {
        this.root = root;
        this.inputView = inputView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
