/*
 * Coil target that puts a loaded drawable into an AppCompatImageView and, when both sizes are
 * known, sets the view's height so the image keeps its aspect ratio at the view's measured width;
 * the start and error callbacks leave the view untouched.
 */
package com.renberia.module.mes.work;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import coil.target.Target;

public final class ImageLoadTarget implements Target {

    public final AppCompatImageView imageView;

    public ImageLoadTarget(AppCompatImageView appCompatImageView) {
        this.imageView = appCompatImageView;
    }

    @Override
    public final void onStart(Drawable drawable) {
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        // Resizing is skipped when the view has not been measured or the drawable has no intrinsic
        // size, which also avoids dividing by zero.
        if (this.imageView.getMeasuredWidth() > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // keep the drawable's aspect ratio at the view's measured width
            float height = drawable.getIntrinsicHeight() * 1.0f / drawable.getIntrinsicWidth() * this.imageView.getMeasuredWidth();
            // The cast truncates; an 800 by 400 drawable in a view measured 1080 wide gives 400 /
            // 800 * 1080 = 540.
            this.imageView.getLayoutParams().height = (int) height;
            this.imageView.setImageDrawable(drawable);
            this.imageView.requestLayout();
            return;
        }
        this.imageView.setImageDrawable(drawable);
    }

    @Override
    public final void onError(Drawable drawable) {
    }
}
