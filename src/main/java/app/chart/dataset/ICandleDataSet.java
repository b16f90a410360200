package app.chart.dataset;

import com.github.mikephil.charting.data.CandleEntry;

/**
 * Series of CandleEntry values with shadow, body and increasing, decreasing and neutral colour
 * settings.
 */
public interface ICandleDataSet extends IDataSet<CandleEntry> {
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
