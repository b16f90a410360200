package app.chart.dataset;

import android.graphics.drawable.Drawable;

import data.LineEntry;

/**
 * Line series of LineEntry values adding fill and circle-hole settings.
 */
public interface IFilledLineDataSet extends ILineDataSet<LineEntry> {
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
