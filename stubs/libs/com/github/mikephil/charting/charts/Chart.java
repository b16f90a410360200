// Stand-in for MPAndroidChart (v3.1.0 API names), which no registry here serves: the base of the charts: data, legend, description, marker and highlights. A tap
// highlights the value under it and shows the marker there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    protected IMarker mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected Highlight[] mLastHighlighted;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private final Description description = new Description();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public abstract void notifyDataSetChanged();

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        setLastHighlighted(highs);
        invalidate();
    }

    public void setLastHighlighted(Highlight[] highs) {
        mLastHighlighted = highs;
    }

    /** The value at a point of the view, or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the marker of a highlighted entry points to: {x, y}. */
    protected abstract float[] getMarkerPosition(Entry e, Highlight highlight);

    protected abstract void drawChart(Canvas canvas);

    protected Entry getEntryForHighlight(Highlight highlight) {
        for (Entry e : mData.getDataSetByIndex(highlight.getDataSetIndex()).getEntries()) {
            if (e.getX() == highlight.getX()) {
                return e;
            }
        }
        return null;
    }

    protected float textSize() {
        return Utils.convertDpToPixel(10f);
    }

    /**
     * A legend object is kept but never drawn here. The library draws an enabled legend beside the
     * chart.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setTextSize(textSize());
        if (mData == null) {
            mPaint.setColor(0xFFF7C428);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawChart(canvas);
        if (description.isEnabled()) {
            mPaint.setTextSize(textSize());
            mPaint.setColor(0xFF000000);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - 10f, getHeight() - 10f, mPaint);
        }
        if (mMarker != null && mIndicesToHighlight != null) {
            for (Highlight highlight : mIndicesToHighlight) {
                Entry e = getEntryForHighlight(highlight);
                if (e != null) {
                    float[] pos = getMarkerPosition(e, highlight);
                    mMarker.refreshContent(e, highlight);
                    mMarker.draw(canvas, pos[0], pos[1]);
                }
            }
        }
    }

    /**
     * Every lifted touch replaces the highlight. Tapping the highlighted value again keeps it
     * instead of clearing it as in the library. No dragging, zooming or value-selected callback is
     * handled here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData != null && event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            highlightValues(h == null ? null : new Highlight[]{h});
        }
        return mData != null;
    }
}
