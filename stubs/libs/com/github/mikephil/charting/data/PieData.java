// Stand-in for MPAndroidChart (v3.1.0 API names), which no registry here serves: the data of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

}
