/*
 * Chart entry holding an x-axis label and a float value, passed straight to ChartEntry.
 */
package com.zalnolia.talrarix.model.chart;

import com.talrarix.base.model.chart.ChartEntry;

public class Point extends ChartEntry {

    public Point(String xLabel, float value) {
        super(xLabel, value);
    }
}
