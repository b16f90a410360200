/*
 * Lets a CoordinatorLayout child keep a vertical offset across relayouts. onLayoutChild lays the
 * child out through layoutChild, records its new top and left as the base in a ViewOffsetHelper
 * created on first layout, and reapplies the stored offset on top of that base. An offset set
 * before the first layout is held in pendingOffset and applied at that layout.
 */
package appbar.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 获取view中topOffset的Behavior
 */
public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public ViewOffsetHelper offsetHelper;
    /**
     * Offset requested before the helper existed; the next onLayoutChild applies it and resets it
     * to 0.
     */
    public int pendingOffset;
    public ViewOffsetBehavior() {
        this.pendingOffset = 0;
    }
    public ViewOffsetBehavior(@NonNull Context context,
                              @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.pendingOffset = 0;
    }

    /**
     * Subclasses override this to place the child; the default calls parent.onLayoutChild.
     */
    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    /**
     * 最终处理offset的方法
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V layout, int layoutDirection) {
        this.layoutChild(parent, layout, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(layout);
        }

        ViewOffsetHelper offset = this.offsetHelper;
        // The base must be read after layoutChild because layout resets the view's position;
        // applyOffsets then moves the view from this base.
        offset.topBase = offset.view.getTop();
        offset.leftBase = offset.view.getLeft();
        this.offsetHelper.applyOffsets();
        int pending = this.pendingOffset;
        // Applied once and then cleared, so later layouts use the helper's topOffset.
        if (pending != 0) {
            offset = this.offsetHelper;
            if (offset.topOffset != pending) {
                offset.topOffset = pending;
                offset.applyOffsets();
            }

            this.pendingOffset = 0;
        }

        return true;
    }

    /**
     * Returns true only when the helper exists and the offset actually changes. Before the first
     * layout, it stores the value as pending and returns false.
     */
    public final boolean setTopAndBottomOffset(int offset) {
        boolean changed = true;
        ViewOffsetHelper helper = this.offsetHelper;
        if (helper != null) {
            if (helper.topOffset != offset) {
                helper.topOffset = offset;
                helper.applyOffsets();
                return changed;
            }

            changed = false;
        } else {
            this.pendingOffset = offset;
            changed = false;
        }

        return changed;
    }

    public final int getTopAndBottomOffset() {
        ViewOffsetHelper helper = this.offsetHelper;
        // Returns 0 before the first layout, even when a pending offset is waiting.
        return helper != null ? helper.topOffset : 0;
    }
}
