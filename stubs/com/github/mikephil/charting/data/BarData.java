// Stand-in for MPAndroidChart (the build the app used adds calendar members to BarChart); the library is not served by Maven Central.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/** The bar data sets of a BarChart. */
public class BarData extends ChartData<BarDataSet> {
    public BarData(List<? extends IBarDataSet> dataSets) {
        super(toBarDataSets(dataSets));
    }

    private static List<BarDataSet> toBarDataSets(List<? extends IBarDataSet> dataSets) {
        List<BarDataSet> sets = new ArrayList<>();
        if (dataSets != null) {
            for (IBarDataSet set : dataSets) {
                sets.add((BarDataSet) set);
            }
        }
        return sets;
    }
}
