// Stand-in for MPAndroidChart (the build the app used adds calendar members to BarChart); the library is not served by Maven Central.
package com.github.mikephil.charting.interfaces.datasets;

/** A data set that a BarChart draws. */
public interface IBarDataSet {
    int getEntryCount();

    int getColor(int index);
}
