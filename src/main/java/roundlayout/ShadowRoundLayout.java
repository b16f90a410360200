/*
 * A layout that passes its rounding, shadow, border and divider settings to one ShadowRoundHelper,
 * built in the constructor with this view as its host. Getters read helper fields directly. Some
 * setters call helper methods, while the border and divider setters assign helper fields and then
 * call invalidate so the change shows on the next draw. Drawing puts the helper's dividers and
 * border over the already drawn children. Measuring lets the helper adjust the specs before the
 * base pass, and then apply minimum width and height.
 */
package roundlayout;

import android.content.Context;
import android.graphics.Canvas;

public class ShadowRoundLayout extends l8.b_2 implements BorderDividerSetter {
    /**
     * Assigned once in the constructor; every accessor and the draw and measure overrides read
     * through it.
     */
    public ShadowRoundHelper delegate;

    public int getHideRadiusSide() {
        return this.delegate.hideRadiusSide;
    }

    public int getRadius() {
        return this.delegate.radius;
    }

    public float getShadowAlpha() {
        return this.delegate.shadowAlpha;
    }

    public int getShadowColor() {
        return this.delegate.shadowColor;
    }

    public int getShadowElevation() {
        return this.delegate.shadowElevation;
    }

    @Override
    public final void setDisabledColor(int color) {
        this.delegate.setDisabledColor(color);
    }

    public void setHideRadiusSide(int hideRadiusSide) {
        this.delegate.setHideRadiusSide(hideRadiusSide);
    }

    public void setOuterNormalColor(int color) {
        this.delegate.setOuterNormalColor(color);
    }

    public void setOutlineExcludePadding(boolean outlineExcludePadding) {
        this.delegate.setOutlineExcludePadding(outlineExcludePadding);
    }

    public void setRadius(int radius) {
        this.delegate.setRadius(radius);
    }

    public void setShadowAlpha(float shadowAlpha) {
        this.delegate.setShadowAlpha(shadowAlpha);
    }

    public void setShadowColor(int shadowColor) {
        this.delegate.setShadowColor(shadowColor);
    }

    public void setShadowElevation(int shadowElevation) {
        this.delegate.setShadowElevation(shadowElevation);
    }

    /**
     * This setter invalidates after the helper call, which the other helper-method setters here do
     * not do themselves.
     */
    public void setShowBorderOnlyBeforeL(boolean showBorderOnlyBeforeL) {
        this.delegate.setShowBorderOnlyBeforeL(showBorderOnlyBeforeL);
        invalidate();
    }

    public ShadowRoundLayout(Context context) {
        super(context);
        this.delegate = new ShadowRoundHelper(context, null, this);
        // Passing false to both stops the base class from altering alpha when the view is pressed
        // or disabled.
        setChangeAlphaWhenPress(false);
        setChangeAlphaWhenDisable(false);
    }

    @Override
    public final void setFillColor(int color) {
        this.delegate.setFillColor(color);
    }

    @Override
    public final void setPressedColor(int color) {
        this.delegate.setPressedColor(color);
    }

    @Override
    public final void setSelectedColor(int color) {
        this.delegate.setSelectedColor(color);
    }

    @Override
    public void setBorderColor(int color) {
        ShadowRoundHelper shadowRoundHelper = this.delegate;
        shadowRoundHelper.borderColor = color;
        invalidate();
    }

    public void setBorderWidth(int width) {
        ShadowRoundHelper shadowRoundHelper = this.delegate;
        shadowRoundHelper.borderWidth = width;
        invalidate();
    }

    public void setBottomDividerAlpha(int alpha) {
        ShadowRoundHelper shadowRoundHelper = this.delegate;
        shadowRoundHelper.bottomDividerAlpha = alpha;
        invalidate();
    }

    public void setLeftDividerAlpha(int alpha) {
        ShadowRoundHelper shadowRoundHelper = this.delegate;
        shadowRoundHelper.leftDividerAlpha = alpha;
        invalidate();
    }

    public void setRightDividerAlpha(int alpha) {
        ShadowRoundHelper shadowRoundHelper = this.delegate;
        shadowRoundHelper.rightDividerAlpha = alpha;
        invalidate();
    }

    public void setTopDividerAlpha(int alpha) {
        ShadowRoundHelper shadowRoundHelper = this.delegate;
        shadowRoundHelper.topDividerAlpha = alpha;
        invalidate();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The base pass draws the children first, so the dividers and then the border end up on
        // top. Calling the helper before super would let children cover them.
        super.dispatchDraw(canvas);
        this.delegate.drawDividers(canvas, getWidth(), getHeight());
        this.delegate.drawBorder(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper can substitute specs before measuring, and the base class measures with the
        // substituted ones.
        int widthSpec = this.delegate.getMeasuredWidthSpec(widthMeasureSpec);
        int heightSpec = this.delegate.getMeasuredHeightSpec(heightMeasureSpec);
        super.onMeasure(widthSpec, heightSpec);
        // Min-size handling needs the measured size, so it can only run after the first base
        // measure. The new specs are compared with the old ones below.
        int newWidthSpec = this.delegate.handleMinWidth(widthSpec, getMeasuredWidth());
        int newHeightSpec = this.delegate.handleMinHeight(heightSpec, getMeasuredHeight());
        // measure again only if the helper changed the specs
        if (widthSpec != newWidthSpec || heightSpec != newHeightSpec) {
            super.onMeasure(newWidthSpec, newHeightSpec);
        }
    }
}
