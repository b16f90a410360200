package app.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root LinearLayout and the input EditText; getRoot hands back that same root.
 */
public final class ScanItemBinding implements ViewBinding {

    public final LinearLayout root;

    public final EditText inputText;

    public ScanItemBinding(LinearLayout rootView, EditText et, ImageView iv, RecyclerView rv) {
        this.root = rootView;
        this.inputText = et;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
