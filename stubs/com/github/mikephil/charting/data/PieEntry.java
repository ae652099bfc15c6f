// Stand-in for MPAndroidChart (the build the app used adds calendar members to BarChart); the library is not served by Maven Central.
package com.github.mikephil.charting.data;

/** A pie slice: its value and its label. */
public class PieEntry extends Entry {
    public PieEntry(float value, String label) {
        super(0f, value);
        setLabel(label);
    }

    public float getValue() {
        return getY();
    }
}
