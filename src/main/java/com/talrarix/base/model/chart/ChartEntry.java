package com.talrarix.base.model.chart;

/**
 * 图表上的一个点：x 轴标签和数值
 */
public class ChartEntry {

    private final String label;
    private final float value;

    public ChartEntry(String label, float value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return value;
    }
}
