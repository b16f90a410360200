/*
 * Holds direct references to the views of a work order detail header, so callers reach them
 * without lookups: a field table, a step section with its list, a CAD section with an image
 * container, and a QR image.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of header_workorder_detail: the field table, steps, CAD images and QR code.
 */
public final class HeaderWorkorderDetailBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivQr;
    public final LinearLayout llCad;
    public final LinearLayout imageContainer;
    public final LinearLayout llStep;
    public final RecyclerView stepList;
    public final TableLayout tableLayout;

    /**
     * Only stores the given references and neither inflates nor finds anything, so all views must
     * come from the same inflated layout.
     */
    public HeaderWorkorderDetailBinding(LinearLayout root, ImageView ivQr, LinearLayout llCad, LinearLayout imageContainer,
            LinearLayout llStep, RecyclerView stepList, TableLayout tableLayout) {
        this.root = root;
        this.ivQr = ivQr;
        this.llCad = llCad;
        this.imageContainer = imageContainer;
        this.llStep = llStep;
        this.stepList = stepList;
        this.tableLayout = tableLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
