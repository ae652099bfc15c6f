// Stand-in for MPAndroidChart (the build the app used adds calendar members to BarChart); the library is not served by Maven Central.
package com.github.mikephil.charting.data;

import java.util.Collections;

/** The one data set of a PieChart. */
public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(new java.util.ArrayList<>(Collections.singletonList(dataSet)));
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }

    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry e : getDataSet().getValues()) {
            sum += e.getY();
        }
        return sum;
    }
}
