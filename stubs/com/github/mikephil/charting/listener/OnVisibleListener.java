// Stand-in for MPAndroidChart (the build the app used adds calendar members to BarChart); the library is not served by Maven Central.
package com.github.mikephil.charting.listener;

/** Told the x of the first visible bar whenever a BarChart shows another part of its data. */
public interface OnVisibleListener {
    void onVisibleXChanged(float firstVisibleX);
}
