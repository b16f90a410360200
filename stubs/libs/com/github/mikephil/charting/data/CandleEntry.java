// Stand-in for MPAndroidChart (v3.1.0 API names), which no registry here serves: one candle.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    public CandleEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
