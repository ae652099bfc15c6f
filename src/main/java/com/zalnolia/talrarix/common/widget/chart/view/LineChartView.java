/*
 * Re-exposes the base library's line chart view under this package with no added behaviour; only
 * the constructor used for XML inflation is declared.
 */
package com.zalnolia.talrarix.common.widget.chart.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @ai 用于展示折线图表
 */

public class LineChartView extends com.talrarix.base.common.widget.chart.view.LineChartView {

    public LineChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
