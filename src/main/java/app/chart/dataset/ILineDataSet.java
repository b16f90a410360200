/*
 * Line-series contract, generic over the entry type, adding circles, circle radius, a dash path
 * effect and a fill toggle.
 */
package app.chart.dataset;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet<T extends Entry> extends IBarLineScatterDataSet<T> {
    boolean isDrawCircles();

    DashPathEffect getDashPathEffect();

    boolean isDrawFilled();

    float getCircleRadius();
}
