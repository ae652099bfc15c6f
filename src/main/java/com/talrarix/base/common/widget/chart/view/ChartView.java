/*
 * Abstract base for chart views, adding only the Orientation enum that LineChartView uses to pick
 * horizontal or vertical grid lines.
 */
package com.talrarix.base.common.widget.chart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 图表视图的基类
 */
public abstract class ChartView extends View {

    /**
     * 网格线的方向：HORIZONTAL 为横线（按 y 轴标签），VERTICAL 为竖线（按 x 轴标签）
     */
    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    public ChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
