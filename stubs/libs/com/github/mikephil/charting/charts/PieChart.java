// Stand-in for MPAndroidChart (v3.1.0 API names), which no registry here serves: a pie chart: one slice per entry in the data set's colours, the entry label on the
// slice and the formatter's pie label beside it. A highlighted slice moves out by the selection shift.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty body in this stub; in MPAndroidChart this call recomputes the chart's offsets and
     * legend from changed data.
     */
    @Override
    public void notifyDataSetChanged() {
    }

    private PieDataSet set() {
        return mData.getDataSetByIndex(0);
    }

    private float radius() {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        return set().getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE ? r * 0.6f : r * 0.9f;
    }

    private float total() {
        float total = 0f;
        for (PieEntry e : set().getEntries()) {
            total += e.getValue();
        }
        return total == 0f ? 1f : total;
    }

    /** Start angle of slice i, clockwise from the top, in degrees. */
    private float startAngle(int i) {
        float angle = 270f;
        for (int k = 0; k < i; k++) {
            angle += set().getEntryForIndex(k).getValue() / total() * 360f;
        }
        return angle;
    }

    private boolean isHighlighted(int i) {
        if (mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                if ((int) h.getX() == i) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = set();
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius(), text = textSize();
        double gap = Math.toDegrees(set.getSliceSpace() / r);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float start = startAngle(i), sweep = e.getValue() / total() * 360f;
            double mid = Math.toRadians(start + sweep / 2);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            float shift = isHighlighted(i) ? set.getSelectionShift() : 0f;
            float x = cx + cos * shift, y = cy + sin * shift;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            // Each slice is a full wedge from the centre; MPAndroidChart by default leaves a hole
            // in the middle of half the radius, which this stub never draws.
            canvas.drawArc(new RectF(x - r, y - r, x + r, y + r), start + (float) gap / 2, Math.max(0f, sweep - (float) gap), true, mPaint);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setColor(0xFFFFFFFF);
            mPaint.setTextSize(text);
            if (e.getLabel() != null) {
                canvas.drawText(e.getLabel(), x + cos * r * 0.6f, y + sin * r * 0.6f + text / 3, mPaint);
            }
            String label = set.getValueFormatter().getPieLabel(e.getValue(), e);
            mPaint.setColor(set.getValueTextColor());
            mPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
                float r1 = r * set.getValueLinePart1OffsetPercentage() / 100f, r2 = r * (1f + set.getValueLinePart1Length());
                float ex = cx + cos * r2, ey = cy + sin * r2, lx = ex + (cos < 0 ? -1 : 1) * r * set.getValueLinePart2Length();
                canvas.drawLine(cx + cos * r1, cy + sin * r1, ex, ey, mPaint);
                canvas.drawLine(ex, ey, lx, ey, mPaint);
                mPaint.setTextAlign(cos < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(label, lx + (cos < 0 ? -4f : 4f), ey + text / 3, mPaint);
            } else {
                canvas.drawText(label, x + cos * r * 0.6f, y + sin * r * 0.6f + text * 1.4f, mPaint);
            }
        }
    }

    /** The slice under the point; its highlight x is the slice's index. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
        if (Math.hypot(dx, dy) > radius()) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        for (int i = 0; i < set().getEntryCount(); i++) {
            float from = startAngle(i), to = startAngle(i + 1);
            float a = angle;
            while (a < from) {
                a += 360f;
            }
            if (a < to) {
                return new Highlight(i, set().getEntryForIndex(i).getValue(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        int i = (int) highlight.getX();
        return i < set().getEntryCount() ? set().getEntryForIndex(i) : null;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        int i = (int) highlight.getX();
        double mid = Math.toRadians((startAngle(i) + startAngle(i + 1)) / 2);
        float r = radius() * 0.8f;
        return new float[]{getWidth() / 2f + (float) Math.cos(mid) * r, getHeight() / 2f + (float) Math.sin(mid) * r};
    }
}
