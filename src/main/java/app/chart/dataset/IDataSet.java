package app.chart.dataset;

import java.util.List;

import components.YAxis;
import data.Entry;
import formatter.IValueFormatter;
import highlight.IHighlightRenderer;

/**
 * Contract for one chart series whose entries are of type T. Indexed lookups take an int position,
 * and value lookups take x and y as floats. The min and max values come from calcMinMax over all
 * entries, or from calcMinMaxY over a given range.
 */
public interface IDataSet<T extends Entry> {
    void clear();

    YAxis.AxisDependency getAxisDependency();

    float getYMin();

    IValueFormatter getValueFormatter();

    int getEntryCount();

    IHighlightRenderer getHighlightRenderer();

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

    void setValueFormatter(IValueFormatter iValueFormatter);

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
