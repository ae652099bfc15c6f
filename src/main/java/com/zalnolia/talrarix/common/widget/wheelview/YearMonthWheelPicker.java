package com.zalnolia.talrarix.common.widget.wheelview;

import android.view.View;

import java.util.Locale;

/**
 * Year and month wheels of a picker layout (wheel_year and wheel_month inside the given view),
 * DateWheelPicker without the day. getSelectedDate gives "yyyy-MM".
 */
public class YearMonthWheelPicker extends DateWheelPicker {

    public YearMonthWheelPicker(View view) {
        super(view, false);
    }

    /**
     * The chosen month as "yyyy-MM".
     */
    @Override
    public String getSelectedDate() {
        return String.format(Locale.US, "%04d-%02d", getYear(), getMonth());
    }
}
