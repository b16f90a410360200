/*
 * Coil image target that sizes its image view to the loaded drawable's aspect ratio at the view's
 * measured width. The start and error callbacks do nothing.
 */
package app.workorder2;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import coil.target.Target;

public final class ScaledImageTarget implements Target {
    public final AppCompatImageView imageView;

    public ScaledImageTarget(AppCompatImageView appCompatImageView) {
        this.imageView = appCompatImageView;
    }

    @Override
    public final void onStart(Drawable drawable) {
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        // Without a measured view width or a drawable intrinsic size, the drawable is shown as is
        // and the view is not resized.
        if (this.imageView.getMeasuredWidth() <= 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            this.imageView.setImageDrawable(drawable);
            return;
        }
        // Example: an 800x400 drawable gives ratio 0.5, so a view measured 600 pixels wide gets
        // height 300.
        float intrinsicHeight = (drawable.getIntrinsicHeight() * 1.0f) / drawable.getIntrinsicWidth();
        this.imageView.getLayoutParams().height = (int) (this.imageView.getMeasuredWidth() * intrinsicHeight);
        this.imageView.setImageDrawable(drawable);
        this.imageView.requestLayout();
    }

    @Override
    public final void onError(Drawable drawable) {
    }
}
