/*
 * Places a CoordinatorLayout child directly below a view that a subclass picks from the child's
 * dependencies through findDependency. onMeasureChild gives a match_parent or wrap_content child
 * the parent's height, adds the system window insets when the dependency fits system windows, and
 * adds whatever getDependencyHeight reports beyond the dependency's measured height. layoutChild
 * lays the child out under the dependency's bottom, shifts it up by overlap scaled by
 * getOverlapRatio, and records the gap in offset. Without a dependency, both methods fall back to
 * CoordinatorLayout's default handling, and ViewOffsetBehavior applies any top offset afterwards.
 */
package appbar.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * 依赖于某一个视图去布局的Behavior
 */
public abstract class DependentOffsetBehavior extends ViewOffsetBehavior<View> {

    /**
     * targetRect holds the area under the dependency and layoutRect holds the gravity result; both
     * are reused on every layout pass.
     */
    public final Rect targetRect;
    public final Rect layoutRect;
    /**
     * Pixels the child may slide up over the dependency; 0 skips the shift.
     */
    public int overlap;
    /**
     * Distance from the dependency's bottom to the child's gravity-placed top before the overlap
     * shift, so with TOP gravity it is just the top margin. It is 0 when there is no dependency.
     */
    public int offset;

    public DependentOffsetBehavior() {
         this.targetRect = new Rect();
        this.layoutRect = new Rect();
        this.offset = 0;
    }

    public DependentOffsetBehavior(@NonNull Context context,
                                   @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.targetRect = new Rect();
        this.layoutRect = new Rect();
        this.offset = 0;
    }

    @Nullable
    public abstract View findDependency(@NonNull List<View> list);

    /**
     * By default this equals the measured height, so onMeasureChild adds no extra height unless a
     * subclass overrides it.
     */
    public int getDependencyHeight(View dependency) {
        return dependency.getMeasuredHeight();
    }

    /**
     * Multiplied by overlap and truncated before clamping: 0.5 with an overlap of 40 gives 20.
     */
    public float getOverlapRatio(View dependency) {
        return 1.0F;
    }

    @Override
    public final boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child, int parentWidthMeasureSpec,
                                  int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // Only match_parent and wrap_content heights are re-measured; a fixed height returns false
        // so CoordinatorLayout measures the child normally.
        int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT || childLpHeight
                == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // If the child's height is set to match_parent/wrap_content then measure it
            // with the maximum visible height

            List<View> dependencies = parent.getDependencies(child);
            final View dependency = findDependency(dependencies);
            if (dependency != null) {
                // A size of 0 counts as no usable height, and the parent's current height is used
                // instead.
                int toBeMeasureHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                if (toBeMeasureHeight != 0) {
                    // the visible height is hierarchy: parent - to be measured child - dependency
                    if (ViewCompat.getFitsSystemWindows(dependency)) {
                        // When the dependency fits system windows, the insets top and bottom are
                        // added back onto the height.
                        WindowInsetsCompat insets = parent.getLastWindowInsets();
                        if (insets != null) {
                            toBeMeasureHeight += insets.getSystemWindowInsetTop() + insets.getSystemWindowInsetBottom();
                        }
                    }
                } else {
                    // If the parent doesn't give us a valid height, use the parent's height
                    toBeMeasureHeight = parent.getHeight();
                }

                // Extra height a subclass reports beyond the dependency's measured height; 0 by
                // default.
                final int bottomOffset =
                        getDependencyHeight(dependency) - dependency.getMeasuredHeight();

                // Example: a 1000 px parent height plus 50 px extra gives 1050, with EXACTLY for
                // match_parent and AT_MOST for wrap_content.
                final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                        toBeMeasureHeight + bottomOffset - 0,
                        childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                                ? View.MeasureSpec.EXACTLY
                                : View.MeasureSpec.AT_MOST);
                // Measuring through the parent applies margins along with widthUsed and
                // heightUsed. Returning true tells CoordinatorLayout not to measure this child
                // again.
                parent.onMeasureChild(
                        child,
                        parentWidthMeasureSpec,
                        widthUsed,
                        heightMeasureSpec,
                        heightUsed
                );
                // Now let the CoordinatorLayout measure the child
                return true;
            }
        }
        return false;
    }

    @Override
    public final void layoutChild(@NonNull CoordinatorLayout parent,
                                  @NonNull View child, int layoutDirection) {
        List<View> dependencies = parent.getDependencies(child);
        final View dependency = findDependency(dependencies);
        int offset = 0;
        if (dependency != null) {
            final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            final Rect availableRect = targetRect;
            // The area starts at the dependency's bottom and is as tall as the parent minus its
            // bottom padding and the vertical margins, so the child can extend below the parent's
            // bottom edge.
            availableRect.set(
                    parent.getPaddingLeft() + lp.leftMargin,
                    dependency.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight() + dependency.getBottom() - parent.getPaddingBottom() - lp.bottomMargin);

            final WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null && ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
                // If we're set to handle system window insets, the parent is fitting system windows, and
                // the view isn't we inset the left and right edges
                availableRect.left += parentInsets.getSystemWindowInsetLeft();
                availableRect.right -= parentInsets.getSystemWindowInsetRight();
            }
            final Rect out = layoutRect;
            // 未设置 gravity 时按左上对齐
            final int gravity = lp.gravity;
            // GravityCompat.apply resolves START against layoutDirection, so a right-to-left
            // layout aligns the child to the right edge.
            GravityCompat.apply(gravity == 0 ? Gravity.START | Gravity.TOP : gravity,
                    child.getMeasuredWidth(),
                    child.getMeasuredHeight(),
                    availableRect,
                    out,
                    layoutDirection);


            if (overlap != 0) {
                float ratio = getOverlapRatio(dependency);
                // A ratio above 1 is capped at overlap and a negative one at 0; for example, 1.5
                // with overlap 40 gives 60, clamped to 40.
                offset = MathUtils.clamp((int) (ratio * overlap), 0, overlap);
            }

            // Top and bottom move by the same amount, so the measured height is kept.
            child.layout(
                    out.left,
                    out.top - offset,
                    out.right,
                    out.bottom - offset
            );

            this.offset = out.top - dependency.getBottom();

        } else {
            // With no dependency, the child is laid out by CoordinatorLayout's default rules and
            // the recorded gap is reset.
            parent.onLayoutChild(child, layoutDirection);
            this.offset = 0;
        }
    }


}
