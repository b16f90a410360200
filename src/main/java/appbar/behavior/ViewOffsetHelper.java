/*
 * Keeps a view shifted from a recorded base position: applyOffsets moves the view so its top sits
 * topOffset below topBase and its left leftOffset right of leftBase.
 */
package appbar.behavior;

import android.view.View;

/**
 * 用于各view去管理它自己的offset
 */
public final class ViewOffsetHelper {
    public final View view;
    public int topBase;
    public int leftBase;
    public int topOffset;
    public int leftOffset;


    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        View target = this.view;
        // Example: topBase 100, current top 110 and topOffset -20 give dy -30, leaving the top at
        // 80; calling again gives 0.
        int dy = this.topOffset - (target.getTop() - this.topBase);
        target.offsetTopAndBottom(dy);
        target = this.view;
        int dx = this.leftOffset - (target.getLeft() - this.leftBase);
        target.offsetLeftAndRight(dx);
    }
}
