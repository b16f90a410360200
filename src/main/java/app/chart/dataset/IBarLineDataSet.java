/*
 * Line-series contract over plain Entry values that adds bar border and shadow colours.
 */
package app.chart.dataset;

import com.github.mikephil.charting.data.Entry;

public interface IBarLineDataSet extends ILineDataSet<Entry> {
    int getBarBorderColor();

    int getBarShadowColor();
}
