/*
 * Common contract that every chart series interface here builds on, typed by its Entry subclass.
 * It covers entry lookup by index or x value, x and y bounds alongside calcMinMax and calcMinMaxY,
 * colours, value text and its formatter, highlighting, line and form widths, visibility, and the
 * axis the series is plotted against. The bar, line, filled-line and candle interfaces all extend
 * it, directly or through IBarLineScatterDataSet or ILineDataSet.
 */
package app.chart.dataset;

import java.util.List;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.IHighlighter;

public interface IDataSet<T extends Entry> {
    void clear();

    YAxis.AxisDependency getAxisDependency();

    float getYMin();

    ValueFormatter getValueFormatter();

    int getEntryCount();

    IHighlighter getHighlightRenderer();

    float getYMax();

    int getColor();

    int getColor(int i);

    boolean isHighlightEnabled();

    T getEntryForXValue(float f, float f2);

    float getXMin();

    float getXMax();

    T getEntryForIndex(int i);

    int getEntryIndex(T t);

    List<Integer> getColors();

    List<T> getEntriesForXValue(float f);

    void notifyDataSetChanged();

    void calcMinMax();

    void refresh();

    float getFormLineWidth();

    void clearEntries();

    void reset();

    Entry getClosestEntry(float f, float f2);

    boolean isDrawValuesEnabled();

    void setValueFormatter(ValueFormatter iValueFormatter);

    String getName();

    void calcMinMaxY(float f, float f2);

    int getValueTextColor();

    float getValueTextSize();

    boolean isDashedLine();

    float getLineWidth();

    int getValueTextColorAt(int i);

    boolean isVisible();

    boolean isVisibleSetting();
}
