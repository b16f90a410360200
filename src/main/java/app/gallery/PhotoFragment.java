/*
 * Shows one image in a zoomable PhotoView. The image string from the "image" argument is loaded
 * with Coil, and the result is set on the view only when the load succeeds.
 */
package app.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import coil.Coil;
import coil.request.ImageRequest;
import coil.request.ImageRequest.Builder;
import coil.target.Target;

import com.renberia.report.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public final class PhotoFragment extends Fragment {

    public static final companion Companion = new companion();

    public PhotoFragment() {
        // The layout is inflated by the Fragment superclass and must contain a PhotoView with id
        // iv_photo.
        super(R.layout.fragment_photo);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        PhotoView photo = (PhotoView) view.findViewById(R.id.iv_photo);
        Context context = photo.getContext();
        Builder imageRequestBuilder = new Builder(context);
        Bundle bundle = getArguments();
        // Missing arguments make the request data null, so nothing is displayed.
        imageRequestBuilder.data(bundle != null ? bundle.getString("image") : null);
        // A custom target replaces Coil's default view handling. The start and error callbacks
        // leave the view unchanged, so a failed load keeps whatever the view already showed.
        imageRequestBuilder.target(new Target() {
            @Override
            public void onStart(Drawable drawable) {
            }

            @Override
            public void onSuccess(Drawable result) {
                photo.setImageDrawable(result);
            }

            @Override
            public void onError(Drawable drawable) {
            }
        });
        ImageRequest request = imageRequestBuilder.build();
        Context context2 = photo.getContext();
        // The enqueued request runs asynchronously, so the drawable arrives after onViewCreated
        // has returned.
        Coil.imageLoader(context2).enqueue(request);
        // Taps on the photo are ignored.
        photo.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public final void onPhotoTap(View view, float x, float y) {
            }
        });
    }

    public static final class companion {
    }
}
