// Stand-in for MPAndroidChart (v3.1.0 API names), which no registry here serves: ready-made colour lists.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {
    /**
     * These lists hold this stub's own colours, not MPAndroidChart's, so charts look different.
     */
    public static final int[] LIBERTY_COLORS = {Color.rgb(210, 230, 240), Color.rgb(160, 200, 225), Color.rgb(110, 160, 200), Color.rgb(60, 120, 170), Color.rgb(30, 80, 130)};
    public static final int[] JOYFUL_COLORS = {Color.rgb(230, 80, 120), Color.rgb(250, 150, 60), Color.rgb(250, 215, 80), Color.rgb(110, 200, 120), Color.rgb(60, 170, 220)};
    public static final int[] PASTEL_COLORS = {Color.rgb(180, 160, 210), Color.rgb(160, 210, 200), Color.rgb(240, 200, 170), Color.rgb(200, 220, 160), Color.rgb(240, 170, 190)};
    public static final int[] COLORFUL_COLORS = {Color.rgb(200, 40, 60), Color.rgb(250, 140, 0), Color.rgb(240, 200, 0), Color.rgb(40, 160, 80), Color.rgb(40, 100, 200)};
    public static final int[] VORDIPLOM_COLORS = {Color.rgb(190, 250, 150), Color.rgb(250, 250, 150), Color.rgb(250, 210, 150), Color.rgb(150, 220, 250), Color.rgb(250, 150, 170)};

    private ColorTemplate() {
    }
}
