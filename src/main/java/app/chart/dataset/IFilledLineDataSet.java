/*
 * Fixes the entry type to plain Entry, so these fill and circle-hole settings sit on top of the
 * inherited circle radius, dash effect and highlight width.
 */
package app.chart.dataset;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

/**
 * Line series of Entry values adding fill and circle-hole settings.
 */
public interface IFilledLineDataSet extends ILineDataSet<Entry> {
    float getFillAlpha();

    Drawable getFillDrawable();

    int getFillColor();

    int getCircleHoleColor();

    int getCircleColorCount();

    boolean isDrawCircleHole();

    float getFillLineWidth();

    float getCircleHoleRadius();

    boolean isDrawFilledEnabled();

    int getCircleColor();

    float getLineSpace();

    int getCircleSize();
}
