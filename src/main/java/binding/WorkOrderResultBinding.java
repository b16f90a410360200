/*
 * Holds direct references to the views of a work order search result header: the result card as a
 * nested ScanResultBinding, a step section with its list, a CAD section with an image layout, and
 * a QR image.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.ScanResultBinding;

/**
 * View binding of header_workorder_search_main: the result card, steps, CAD images and QR code.
 */
public final class WorkOrderResultBinding implements ViewBinding {
    public final LinearLayout root;
    public final ScanResultBinding scanResult;
    public final ImageView qrImage;
    public final LinearLayout cadLayout;
    public final LinearLayout imageLayout;
    public final LinearLayout stepLayout;
    public final RecyclerView stepRecycler;

    /**
     * The constructor only stores references, and getRoot returns root, the view that is added to
     * a parent as a whole.
     */
    public WorkOrderResultBinding(LinearLayout root, ScanResultBinding scanResult, ImageView qrImage, LinearLayout cadLayout,
            LinearLayout imageLayout, LinearLayout stepLayout, RecyclerView stepRecycler) {
        this.root = root;
        this.scanResult = scanResult;
        this.qrImage = qrImage;
        this.cadLayout = cadLayout;
        this.imageLayout = imageLayout;
        this.stepLayout = stepLayout;
        this.stepRecycler = stepRecycler;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
