// Stand-in for MPAndroidChart (v3.1.0 API names), which no registry here serves: a bar chart: one bar per entry in the data set's colours, with the value at its
// end and the x labels from the x axis' formatter.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;
    /** content area: left, top, right, bottom */
    private final float[] area = new float[4];

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Widens the x range by half a bar on both ends, so the outer bars are drawn whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        notifyDataSetChanged();
    }

    @Override
    protected float xPadding() {
        return fitBars && mData != null ? mData.getBarWidth() / 2f : 0f;
    }

    protected boolean isHorizontal() {
        return false;
    }

    /** Pixel position of an x value along the category direction. */
    private float xPos(float x) {
        float share = (x - mXAxis.mAxisMinimum) / (mXAxis.mAxisRange == 0 ? 1 : mXAxis.mAxisRange);
        return isHorizontal() ? area[1] + share * (area[3] - area[1]) : area[0] + share * (area[2] - area[0]);
    }

    /** Pixel position of a y value along the value direction. */
    private float yPos(float y) {
        float share = (y - mAxisLeft.mAxisMinimum) / (mAxisLeft.mAxisRange == 0 ? 1 : mAxisLeft.mAxisRange);
        return isHorizontal() ? area[0] + share * (area[2] - area[0]) : area[3] - share * (area[3] - area[1]);
    }

    /**
     * Besides the bars, only the x-axis line, grid lines and labels are drawn, and space is kept
     * on the right. The library also draws labels and grid lines for enabled y axes.
     */
    @Override
    protected void drawChart(Canvas canvas) {
        float text = textSize();
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        float margin = Utils.convertDpToPixel(8f);
        area[0] = margin + (isHorizontal() && xLabels ? text * 6 : 0);
        area[1] = margin + (!isHorizontal() && xLabels && mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? text * 2 : 0);
        area[2] = getWidth() - margin - text * 3;
        area[3] = getHeight() - margin - (!isHorizontal() && xLabels && mXAxis.getPosition() != XAxis.XAxisPosition.TOP ? text * 2 : 0);
        mPaint.setStrokeWidth(1f);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(0xFF808080);
            if (isHorizontal()) {
                canvas.drawLine(area[0], area[1], area[0], area[3], mPaint);
            } else {
                canvas.drawLine(area[0], area[3], area[2], area[3], mPaint);
            }
        }
        float step = Math.max(mXAxis.isGranularityEnabled() ? mXAxis.getGranularity() : 0f,
                (float) Math.ceil(mXAxis.mAxisRange / Math.max(1, mXAxis.getLabelCount())));
        for (float x = (float) Math.ceil(mXAxis.mAxisMinimum); step > 0 && x <= mXAxis.mAxisMaximum; x += step) {
            float p = xPos(x);
            if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(0xFFE0E0E0);
                if (isHorizontal()) {
                    canvas.drawLine(area[0], p, area[2], p, mPaint);
                } else {
                    canvas.drawLine(p, area[1], p, area[3], mPaint);
                }
            }
            if (xLabels) {
                mPaint.setColor(0xFF000000);
                mPaint.setTextAlign(isHorizontal() ? Paint.Align.RIGHT : Paint.Align.CENTER);
                float lx = isHorizontal() ? area[0] - 4f : p;
                float ly = isHorizontal() ? p + text / 3 : (area[1] > margin ? area[1] - text / 2 : area[3] + text * 1.2f);
                canvas.save();
                canvas.rotate(mXAxis.getLabelRotationAngle(), lx, ly);
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(x), lx, ly, mPaint);
                canvas.restore();
            }
        }
        float base = Math.max(mAxisLeft.mAxisMinimum, Math.min(0f, mAxisLeft.mAxisMaximum));
        float half = mData.getBarWidth() / 2f;
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                mPaint.setColor(set.getColor(i));
                float a = xPos(e.getX() - half), b = xPos(e.getX() + half), v0 = yPos(base), v1 = yPos(e.getY());
                if (isHorizontal()) {
                    canvas.drawRect(Math.min(v0, v1), a, Math.max(v0, v1), b, mPaint);
                } else {
                    canvas.drawRect(a, Math.min(v0, v1), b, Math.max(v0, v1), mPaint);
                }
                // A value label is drawn for every bar, with no draw-values setting checked, and
                // always just past the bar's end. The library puts a negative bar's value below
                // the bar.
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
                mPaint.setTextAlign(isHorizontal() ? Paint.Align.LEFT : Paint.Align.CENTER);
                String value = set.getValueFormatter().getFormattedValue(e.getY());
                float mid = xPos(e.getX());
                if (isHorizontal()) {
                    canvas.drawText(value, v1 + 4f, mid + text / 3, mPaint);
                } else {
                    canvas.drawText(value, mid, v1 - 4f, mPaint);
                }
            }
        }
    }

    /**
     * Only a touch within a bar's width along the category direction selects it, and the first
     * match in data-set order wins. The library picks the entry nearest the touch, so a tap
     * between bars still highlights one.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        float touch = isHorizontal() ? y : x;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            for (BarEntry e : mData.getDataSetByIndex(s).getEntries()) {
                float a = xPos(e.getX() - mData.getBarWidth() / 2f), b = xPos(e.getX() + mData.getBarWidth() / 2f);
                if (touch >= Math.min(a, b) && touch <= Math.max(a, b)) {
                    return new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        return isHorizontal() ? new float[]{yPos(e.getY()), xPos(e.getX())} : new float[]{xPos(e.getX()), yPos(e.getY())};
    }
}
