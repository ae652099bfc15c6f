/*
 * Axis options that LineChartView reads and writes directly within this package.
 */
package com.talrarix.base.common.widget.chart.view;

/**
 * 图表的一条坐标轴：是否画轴线，标签画在图表区外、区内或不画
 */
public class ChartAxis {

    public enum AxisMode {
        NONE, INSIDE, OUTSIDE
    }

    boolean showLine = true;
    AxisMode mode = AxisMode.OUTSIDE;
}
