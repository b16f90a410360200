// Stand-in for MPAndroidChart (v3.1.0 API names), which no registry here serves: the legend (this stand-in draws none).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
