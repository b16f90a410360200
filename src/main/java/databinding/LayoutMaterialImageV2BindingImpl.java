/*
 * Binds layout_material_image_v2. setImageUrl stores the url and marks the binding dirty, and
 * executeBindings hands the url to Coil to load into the single ImageView. A lock on this object
 * guards dirtyFlags across the setters, the binding pass and hasPendingBindings.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import coil.Coil;
import coil.request.ImageRequest;

import com.renberia.report.R;

/**
 * Hand-written equivalent of the generated binding (tags layout/layout_material_image_v2_0 and
 * binding_1): loads imageUrl into the row's image.
 */
public final class LayoutMaterialImageV2BindingImpl extends MaterialImageBinding {
    private final ImageView imageView;
    /**
     * -1 has every bit set, so the binding counts as pending from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public LayoutMaterialImageV2BindingImpl(DataBindingComponent component, View root) {
        // Two mapped slots: slot 0 is the root and slot 1 is the ImageView.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private LayoutMaterialImageV2BindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        imageView = (ImageView) bindings[1];
        root.setTag(null);
        imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Each pass enqueues a new request aimed at imageView, even when the url has not changed;
        // the load finishes after this method returns.
        Coil.imageLoader(imageView.getContext()).enqueue(new ImageRequest.Builder(imageView.getContext()).data(imageUrl).target(imageView).build());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is set here, and any nonzero value means a rebind is pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
