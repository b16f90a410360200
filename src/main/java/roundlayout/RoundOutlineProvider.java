/*
 * Builds a view's outline from the rounding and shadow settings in a ShadowRoundHelper, read again
 * on every getOutline call. When the helper asks to hide a radius side, the rounded rectangle is
 * stretched past one edge so that edge's corners fall outside the view. Otherwise the rectangle is
 * shrunk by the helper's insets, and optionally by the view padding, and given the helper's shadow
 * alpha. A zero width or height leaves the outline untouched.
 */
package roundlayout;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final ShadowRoundHelper helper;

    public RoundOutlineProvider(ShadowRoundHelper shadowRoundHelper) {
        this.helper = shadowRoundHelper;
    }

    @Override
    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        int top;
        int left;
        int width = view.getWidth();
        int height = view.getHeight();
        if (width != 0 && height != 0) {
            ShadowRoundHelper shadowRoundHelper = this.helper;
            int radius = shadowRoundHelper.getOutlineRadius();
            int positiveRadius = 0;
            // On this path the insets, padding and shadow alpha used further down are not applied.
            if (shadowRoundHelper.useHideRadiusOutline) {
                // push the hidden side's corners outside the view bounds
                int hideRadiusSide = shadowRoundHelper.hideRadiusSide;
                // Example with width 100, height 50 and radius 10: side 4 gives (-10, 0, 100, 50),
                // side 1 gives (0, -10, 100, 50), side 2 gives (0, 0, 110, 50), side 3 gives (0,
                // 0, 100, 60), and any other value gives (0, 0, 100, 50).
                if (hideRadiusSide == 4) {
                    left = -radius;
                } else {
                    if (hideRadiusSide == 1) {
                        left = 0;
                        top = 0 - radius;
                        outline.setRoundRect(left, top, width, height, (float) radius);
                        return;
                    }
                    if (hideRadiusSide == 2) {
                        width += radius;
                    } else if (hideRadiusSide == 3) {
                        height += radius;
                    }
                    left = 0;
                }
                top = 0;
                outline.setRoundRect(left, top, width, height, (float) radius);
                return;
            }
            int insetTop = shadowRoundHelper.outlineInsetTop;
            // Keeps the bottom at least one pixel below the top, so that large insets cannot
            // invert the rectangle: insetTop 5, height 50 and insetBottom 5 give a bottom of 45.
            int max = Math.max(insetTop + 1, height - shadowRoundHelper.outlineInsetBottom);
            int insetLeft = shadowRoundHelper.outlineInsetLeft;
            int right = width - shadowRoundHelper.outlineInsetRight;
            if (shadowRoundHelper.outlineExcludePadding) {
                int paddingLeft = view.getPaddingLeft() + insetLeft;
                int paddingTop = view.getPaddingTop() + insetTop;
                max = Math.max(paddingTop + 1, max - view.getPaddingBottom());
                right = Math.max(paddingLeft + 1, right - view.getPaddingRight());
                insetLeft = paddingLeft;
                insetTop = paddingTop;
            }
            float shadowAlpha = shadowRoundHelper.shadowAlpha;
            // With zero elevation the alpha is forced to fully opaque, whatever shadowAlpha holds.
            if (shadowRoundHelper.shadowElevation == 0) {
                shadowAlpha = 1.0f;
            }
            outline.setAlpha(shadowAlpha);
            if (radius > 0) {
                positiveRadius = radius;
            }
            // A radius of zero or less gives a plain rectangle.
            if (positiveRadius <= 0) {
                outline.setRect(insetLeft, insetTop, right, max);
            } else {
                outline.setRoundRect(insetLeft, insetTop, right, max, (float) radius);
            }
        }
    }
}
