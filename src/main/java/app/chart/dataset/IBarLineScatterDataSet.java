/*
 * Shared base that IBarDataSet and ILineDataSet extend, adding a highlight line width.
 */
package app.chart.dataset;

import com.github.mikephil.charting.data.Entry;

public interface IBarLineScatterDataSet<T extends Entry> extends IDataSet<T> {
    int getHighlightLineWidth();
}
