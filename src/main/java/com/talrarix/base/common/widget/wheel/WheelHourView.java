/*
 * Hour wheel whose data is the Integers 0 to 23, shown through a NumberFormatter, so each data
 * index equals its hour. setHourRange passes hours straight to setRange, which expects data
 * indexes; this works because the two coincide.
 */
package com.talrarix.base.common.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 0 到 23 的小时选择，位置即小时
 */
public class WheelHourView extends WheelView {

    public WheelHourView(Context context) {
        this(context, null);
    }

    public WheelHourView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelHourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextFormatter(new NumberFormatter());
        List<Object> hours = new ArrayList<>();
        for (int hour = 0; hour < 24; hour++) {
            hours.add(hour);
        }
        setData(hours);
    }

    /**
     * 可选的小时（含两端）
     */
    public void setHourRange(int minHour, int maxHour, ItemStyle style) {
        setRange(minHour, maxHour, style);
    }
}
