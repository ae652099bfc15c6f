// Stand-in for MPAndroidChart (the build the app used adds calendar members to BarChart); the library is not served by Maven Central.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Bars, with the colour of a highlighted bar and of the shadow behind each bar. */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int highLightColor = 0xFF000000;
    private int highLightAlpha = 120;
    private int barShadowColor = 0xFFD7D7D7;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightAlpha(int alpha) {
        this.highLightAlpha = alpha;
    }

    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    public void setBarShadowColor(int color) {
        this.barShadowColor = color;
    }

    public int getBarShadowColor() {
        return barShadowColor;
    }

    public String getFormattedValue(float value) {
        return format(value);
    }
}
