/*
 * Contract for bar series of BarEntry values: stacking, stack labels, bar spacing, border width
 * and shadow reset.
 */
package app.chart.dataset;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IBarLineScatterDataSet<BarEntry> {
    int getStackSize();

    int getBarSpace();

    int getStackLabelCount();

    int getBarBorderWidth();

    void resetBarShadow();

    boolean isStacked();

    String[] getStackLabels();
}
