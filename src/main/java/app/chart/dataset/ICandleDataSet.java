package app.chart.dataset;

import data.PieEntry;

/**
 * Series of PieEntry values with shadow, body and increasing, decreasing and neutral colour
 * settings.
 */
public interface ICandleDataSet extends IDataSet<PieEntry> {
    float getShadowWidth();

    int getShadowColor();

    void resetShadow();

    boolean isDecreasingFilled();

    float getDecreasingWidth();

    float getIncreasingWidth();

    void resetColors();

    int getNeutralColor();

    float getBodySpace();

    float getShadowSize();

    int getIncreasingColor();

    float getDecreasingColor();
}
