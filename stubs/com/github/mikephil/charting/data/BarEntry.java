// Stand-in for MPAndroidChart (the build the app used adds calendar members to BarChart); the library is not served by Maven Central.
package com.github.mikephil.charting.data;

/** A bar: its height y at index x. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
