// Stand-in for MPAndroidChart (v3.1.0 API names), which no registry here serves: the description text in a corner of a chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private final String text = "Description Label";

    public String getText() {
        return text;
    }
}
