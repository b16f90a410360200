/*
 * Draws a text range as a pill-shaped badge instead of normal text, using a copy of the line's
 * paint at the span's own text size. getSize reserves the measured width plus the left and right
 * padding, and leaves fm untouched, so the line height does not grow for the badge. draw measures
 * again, outlines a rounded rectangle and draws the text inset by the padding.
 */
package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a rounded badge: an outlined background, the text in its own size and colour, and
 * padding around the text; marginTop moves the badge down from the line top.
 */
public class RoundedSpan extends ReplacementSpan {
    /**
     * Starts as all zeros; getSize and draw read it on every call, so callers set it before
     * layout.
     */
    public final Rect padding = new Rect();
    private final int backgroundColor;
    private final int textColor;
    private final int textSize;
    private final int marginTop;

    public RoundedSpan(int backgroundColor, int textColor, int textSize, int marginTop) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.marginTop = marginTop;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Copied so the size change does not leak into the paint of the surrounding text.
        Paint badgePaint = new Paint(paint);
        badgePaint.setTextSize(textSize);
        // Rounded because the span width is an int, while draw uses the unrounded width, so the
        // two can differ by under a pixel.
        return Math.round(badgePaint.measureText(text, start, end)) + padding.left + padding.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint badgePaint = new Paint(paint);
        badgePaint.setTextSize(textSize);
        Paint.FontMetrics metrics = badgePaint.getFontMetrics();
        float width = badgePaint.measureText(text, start, end) + padding.left + padding.right;
        // Ascent is negative, so ascent -30, descent 8 and padding 4 top and bottom give 46.
        float height = metrics.descent - metrics.ascent + padding.top + padding.bottom;
        float badgeTop = top + marginTop;
        RectF rect = new RectF(x, badgeTop, x + width, badgeTop + height);
        badgePaint.setColor(backgroundColor);
        badgePaint.setStyle(Paint.Style.STROKE);
        // A radius of half the height makes both ends fully round.
        canvas.drawRoundRect(rect, height / 2, height / 2, badgePaint);
        badgePaint.setStyle(Paint.Style.FILL);
        badgePaint.setColor(textColor);
        // Subtracting the negative ascent puts the baseline so the glyph tops meet the inner top
        // padding edge.
        canvas.drawText(text, start, end, x + padding.left, badgeTop + padding.top - metrics.ascent, badgePaint);
    }
}
