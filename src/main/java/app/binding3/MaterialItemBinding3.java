/*
 * View binding that keeps a LinearLayout root and an input EditText; getRoot returns the stored
 * root, the view this binding was built around.
 */
package app.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class MaterialItemBinding3 implements ViewBinding {

    public final LinearLayout root;

    public final EditText inputText;

    public MaterialItemBinding3(LinearLayout rootView, EditText et, ImageView iv, RecyclerView rv) {
        this.root = rootView;
        this.inputText = et;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
