/*
 * Lets a CoordinatorLayout child be dragged vertically and flung, moving it through the
 * top-and-bottom offset from ViewOffsetBehavior. On ACTION_DOWN, onInterceptTouchEvent arms a drag
 * if canDragView allows it and the touch lies inside the child, then claims the gesture once a
 * move passes the touch slop. onTouchEvent turns moves into dragBy calls and ACTION_UP into an
 * OverScroller fling, whose frames FlingRunnable applies through setOffset. dragging,
 * activePointerId, lastTouchY and velocityTracker are shared by both methods during one gesture
 * and reset on up or cancel. canDragView returns false here, so a subclass must override it before
 * any drag can start.
 */
package appbar.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

public abstract class AppBarDragBehavior <V extends View> extends ViewOffsetBehavior<V> {
    /**
     * The fling currently posted on the child, kept so the next ACTION_UP can remove it before
     * starting another.
     */
    public FlingRunnable flingRunnable;
    /**
     * Created on the first fling and reused afterwards. An ACTION_DOWN on a draggable child aborts
     * a running fling.
     */
    public OverScroller scroller;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL. onTouchEvent returns it so the
     * behavior keeps receiving the gesture.
     */
    public boolean dragging;
    public int activePointerId;
    /**
     * Y of the active pointer at the last handled event, in pixels; each move's delta is measured
     * from it.
     */
    public int lastTouchY;
    /**
     * -1 means not read yet; onInterceptTouchEvent fills it from ViewConfiguration on the first event.
     */
    public int touchSlop;

    /**
     * Obtained on an armed ACTION_DOWN and recycled on up or cancel, so it is null outside a drag.
     */
    public VelocityTracker velocityTracker;

    public AppBarDragBehavior() {
        this.activePointerId = MotionEvent.INVALID_POINTER_ID;
        this.touchSlop = -1;
    }

    public AppBarDragBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.activePointerId = MotionEvent.INVALID_POINTER_ID;
        this.touchSlop = -1;
    }

    public final class FlingRunnable implements Runnable {
        public final CoordinatorLayout parent;
        public final V view;

        public FlingRunnable(CoordinatorLayout parent, V layout) {
            this.parent = parent;
            view = layout;
        }

        @Override
        public final void run() {
           V view =  this.view;
           if (view != null) {
               OverScroller scroller = AppBarDragBehavior.this.scroller;
               if (scroller != null) {
                   // Each frame advances the scroller, applies its current Y as an absolute
                   // offset, and reposts itself. When computeScrollOffset reports the fling
                   // finished, onFlingFinished runs once and the chain stops.
                   if (scroller.computeScrollOffset()) {
                       AppBarDragBehavior
                               .this
                               .setOffset(parent,
                                       view,
                                       AppBarDragBehavior
                                .this.scroller.getCurrY()
                       );

                       ViewCompat.postOnAnimation(view, this); // 使用兼容方法
                   } else {
                       AppBarDragBehavior.this.onFlingFinished(parent, view);
                   }
               }
           }
        }
    }
    /**
     * 惯性滑动结束时回调
     */
    public void onFlingFinished(CoordinatorLayout parent, V layout) {
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        // The value is read here because the no-argument constructor has no Context to query.
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // Only moves that follow an armed ACTION_DOWN are tested. Returning true passes the rest
        // of the gesture to onTouchEvent.
        if ((ev.getActionMasked() == MotionEvent.ACTION_MOVE) && dragging) {
            // 如果我们是正在拖拽一个子view，我们需要判断一个拖拽是否开始
            if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                return false;
            }
            final int pointerIndex = ev.findPointerIndex(activePointerId);
            if (pointerIndex == -1) {
                return false;
            }
            final int y = (int) ev.getY(pointerIndex);
            // Example: with a 24 px slop, a down at y=100 and a move to y=130 give yDiff 30. That
            // claims the gesture and resets lastTouchY to 130, so later moves are measured from
            // there.
            final int yDiff = Math.abs(y - lastTouchY);
            if (yDiff > touchSlop) {
                lastTouchY = y;
                return true;
            }
        }

        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Reset first, so a down that does not arm a drag leaves no stale pointer for the move
            // branch above.
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            final int x = (int) ev.getX();
            final int y = (int) ev.getY();
            // A drag needs both canDragView and parent.isPointInChildBounds for the down coordinates; otherwise later
            // moves are never intercepted.
            dragging = canDragView(child) && parent.isPointInChildBounds(child, x, y);
            if (dragging) {
                lastTouchY = y;
                activePointerId = ev.getPointerId(0);
                ensureVelocityTracker();
                OverScroller scroller = this.scroller;
                // A down during a fling stops it and claims the gesture immediately, so the child
                // stays where the finger caught it.
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                    return true;
                }
            }
        }

        // Events reach the tracker only after an armed ACTION_DOWN has created it.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        boolean fling =  false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }
                final int y = (int) ev.getY(activePointerIndex);
                // dy is positive when the finger moves up: going from lastTouchY 200 to y 180
                // gives dy 20, which dragBy subtracts from the current offset.
                int dy = lastTouchY - y;
                lastTouchY = y;
                // The range is getMinDragOffset (minus the child's height by default) up to 0, so
                // the child can rise by its full height but not drop below its laid-out spot. A
                // zero-height child gives a minimum of 0, which applyClampedOffset treats as no
                // movement.
                dragBy(parent, child, dy, getMinDragOffset(child), 0);
            } break;
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // A unit of 1000 gives pixels per second, the unit OverScroller.fling expects.
                    velocityTracker.computeCurrentVelocity(1000);
                    final float yvel = velocityTracker.getYVelocity(activePointerId);
                    // The negated value becomes the fling's lower bound, so by default the fling
                    // runs between minus the child's height and 0, the same range as a drag.
                    final int maxFlingOffset = -getMaxDragOffset(child);
                    // Removes any fling still posted, so two runnables never drive the offset at
                    // once.
                    if (flingRunnable != null) {
                        child.removeCallbacks(flingRunnable);
                        flingRunnable = null;

                    }
                    if (scroller == null) {
                        scroller = new OverScroller(child.getContext());
                    }
                    final int curOffset = getTopAndBottomOffset();
                    // Only Y moves, from the current offset. An upward finger has negative
                    // velocity and drives the offset toward the lower bound, matching the drag
                    // direction.
                    scroller.fling(
                            0,
                            curOffset,
                            0,
                            Math.round(yvel),
                            0,
                            0,
                            maxFlingOffset,
                            0
                    );
                    // computeScrollOffset is true while the fling still has distance to cover. A
                    // fling that starts already finished, for example with zero velocity, calls
                    // onFlingFinished right away.
                    if (this.scroller.computeScrollOffset()) {
                        this.flingRunnable = new FlingRunnable(parent, child);
                        ViewCompat.postOnAnimation(child, flingRunnable);
                    } else {
                        onFlingFinished(parent, child);
                    }
                    fling = true;
                }
            // ACTION_UP falls through to here, so both up and cancel end the drag and recycle the
            // tracker. The tracker is null afterwards, which skips the trailing addMovement.
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // 抬起的是第一个手指时改由第二个手指继续拖动
                final int newPointerIndex = ev.getActionIndex() == 0 ? 1 : 0;
                activePointerId = ev.getPointerId(newPointerIndex);
                // Adding 0.5 before truncating rounds the Y, so 180.6 becomes 181.
                lastTouchY = (int) (ev.getY(newPointerIndex) + 0.5f);
            } break;
        }
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        // Returning true keeps the gesture flowing to this behavior while a drag is armed, and on
        // the ACTION_UP that starts a fling.
        return dragging || fling;
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }


    /**
     * Moves from getCurrentOffset by -dy within [minOffset, maxOffset] and returns the pixels
     * applyClampedOffset reports as consumed.
     */
    public final int dragBy(CoordinatorLayout parent, V child, int dy, int minOffset, int maxOffset) {
        int current = this.getCurrentOffset();
        int target = current - dy;
        return this.applyClampedOffset(parent, child, target, minOffset, maxOffset);
    }

    /**
     * FlingRunnable uses this for absolute positions. The widest bounds always pass
     * applyClampedOffset's checks, leaving the limits to the scroller.
     */
    public final int setOffset(CoordinatorLayout parent, V child, int newOffset) {
        return this.applyClampedOffset(parent, child, newOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    /**
     * Applies newOffset clamped to [minOffset, maxOffset] and returns current minus the clamped
     * value, or 0 if nothing moved. It does nothing when minOffset is 0 or the current offset is
     * already outside the range. Example: current -10, newOffset -300 and range [-200, 0] set -200
     * and return 190.
     */
    public int applyClampedOffset(CoordinatorLayout parent, V child, int newOffset, int minOffset, int maxOffset) {
        int current = this.getTopAndBottomOffset();
        int consumed = 0;
        if (minOffset != 0 && current >= minOffset && current <= maxOffset) {
            int clamped = MathUtils.clamp(newOffset, minOffset, maxOffset);
            if (current != clamped) {
                this.setTopAndBottomOffset(clamped);
                consumed = current - clamped;
            }

            return consumed;
        } else {
            return 0;
        }
    }

    public boolean canDragView(@NonNull V view) {
        return false;
    }

    /**
     * Lower drag bound; by default the child can move up by its own height.
     */
    public int getMinDragOffset(V view) {
        return -view.getHeight();
    }
    /**
     * onTouchEvent negates this to get the fling's lower bound. Overriding only getMinDragOffset
     * therefore leaves flings on the height-based range.
     */
    public  int getMaxDragOffset(@NonNull V view) {
        return view.getHeight();
    }
    /**
     * dragBy measures from this value, while applyClampedOffset still checks its bounds against
     * the real top-and-bottom offset.
     */
    public int getCurrentOffset() {
        return this.getTopAndBottomOffset();
    }
}
