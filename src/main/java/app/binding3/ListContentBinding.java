package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renberia.lib.widget.ScanInputLayout;

/**
 * Plain holder of three views with no dirty flags or observables. All three are required non-null,
 * and getRoot() always returns root.
 */
public final class ListContentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScanInputLayout scanInputLayout;


    public ListContentBinding(@NonNull LinearLayout root,
                              @NonNull RecyclerView recyclerView,
                              @NonNull ScanInputLayout scanInputLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.scanInputLayout = scanInputLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
