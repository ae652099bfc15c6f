/*
 * Minute wheel built on Wheel60View. The constructor installs a NumberFormatter and then calls
 * populateData, and setMinuteRange passes its bounds unchanged to setRange as data positions.
 */
package com.talrarix.base.common.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 0 到 59 的分钟选择
 */
public class WheelMinuteView extends Wheel60View {

    public WheelMinuteView(Context context) {
        this(context, null);
    }

    public WheelMinuteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelMinuteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextFormatter(new NumberFormatter());
        populateData();
    }

    /**
     * 可选的分钟（含两端）
     */
    public void setMinuteRange(int minMinute, int maxMinute, ItemStyle style) {
        setRange(minMinute, maxMinute, style);
    }
}
