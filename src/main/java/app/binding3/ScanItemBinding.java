package app.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root LinearLayout, the input EditText, the close icon and the result list; getRoot
 * hands back that same root.
 */
public final class ScanItemBinding implements ViewBinding {

    public final LinearLayout root;

    public final EditText inputText;

    public final ImageView closeButton;

    public final RecyclerView recyclerView;

    public ScanItemBinding(LinearLayout rootView, EditText et, ImageView iv, RecyclerView rv) {
        this.root = rootView;
        this.inputText = et;
        this.closeButton = iv;
        this.recyclerView = rv;
    }

    @Override
    public final LinearLayout getRoot() {
        return root;
    }
}
