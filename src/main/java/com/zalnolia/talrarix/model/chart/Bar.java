/*
 * Chart entry that keeps the label and value handled by ChartEntry and adds a color int, which
 * stays DEFAULT_COLOR until setColor replaces it.
 */
package com.zalnolia.talrarix.model.chart;

import com.talrarix.base.model.chart.ChartEntry;

public class Bar extends ChartEntry {

    private static final int DEFAULT_COLOR = 0xff000000;
    private int mColor = DEFAULT_COLOR;

    public Bar(String label, float value) {
        super(label, value);
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }
}
