// Stand-in for MPAndroidChart (v3.1.0 API names), which no registry here serves: finds the value under a touch.
package com.github.mikephil.charting.highlight;

public interface IHighlighter {
}
