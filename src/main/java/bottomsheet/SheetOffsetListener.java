/*
 * Forwards each animation frame's value to the sheet behavior's h field by calling its p method,
 * and skips any frame where that field is null.
 */
package bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import e7.g_2;

public final class SheetOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetOffsetListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes the animator produces Float values.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        g_2 target = behavior.h;
        if (target != null) {
            target.p(floatValue);
        }
    }
}
