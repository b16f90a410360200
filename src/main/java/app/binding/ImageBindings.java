package app.binding;

import android.widget.ImageView;

import app.report.click.ActionClickListener;

import coil.Coil;
import coil.request.ImageRequest;

/** Binding adapter of the scan card: loads the image path into the view; a tap shows it full screen. */
public final class ImageBindings {

    public static void loadImage(ImageView imageView, String path) {
        Coil.imageLoader(imageView.getContext()).enqueue(new ImageRequest.Builder(imageView.getContext()).data(path).target(imageView).build());
        imageView.setOnClickListener(new ActionClickListener(path, 0));
    }
}
