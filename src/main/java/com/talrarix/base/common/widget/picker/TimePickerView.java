/*
 * Builds a horizontal row of hour wheel, hour label, minute wheel and minute label, with the two
 * wheels sharing the spare width equally. When a user scroll settles on either wheel,
 * notifyTimeSelected reads both wheels' current items and passes them to the registered
 * OnTimeSelectedListener, together with a flag for which wheel moved. setSelectedTime works in the
 * other direction, mapping a Calendar's hour-of-day and minute onto wheel positions.
 * WheelView.setSelectedPosition does not notify, so selecting a time from code fires no callback.
 */
package com.talrarix.base.common.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrarix.base.R;
import com.talrarix.base.common.widget.wheel.WheelHourView;
import com.talrarix.base.common.widget.wheel.WheelMinuteView;
import com.talrarix.base.common.widget.wheel.WheelView;

import java.util.Calendar;

import picker.OnTimeSelectedListener;

/**
 * 时、分两个滚轮的 24 小时制时间选择，每个滚轮右边是单位文字
 */
public class TimePickerView extends LinearLayout {

    private final WheelHourView wheelHourView;
    private final WheelMinuteView wheelMinuteView;
    private final TextView hourLabel;
    private final TextView minuteLabel;
    private OnTimeSelectedListener onTimeSelectedListener;

    public TimePickerView(Context context) {
        this(context, null);
    }

    public TimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        wheelHourView = new WheelHourView(context);
        // Zero width with weight 1 makes the hour and minute wheels split the width left over
        // after the labels take their wrap-content size.
        addView(wheelHourView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        hourLabel = addLabel(R.string.hour);
        wheelMinuteView = new WheelMinuteView(context);
        addView(wheelMinuteView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        minuteLabel = addLabel(R.string.minute);

        // Both wheels report through the same method and only the flag differs, so the listener
        // always gets the full hour and minute, not just the value that changed.
        wheelHourView.setOnItemSelectedListener((view, adapter, position) -> notifyTimeSelected(true));
        wheelMinuteView.setOnItemSelectedListener((view, adapter, position) -> notifyTimeSelected(false));
    }

    private TextView addLabel(int textRes) {
        TextView label = new TextView(getContext());
        label.setText(textRes);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    public WheelHourView getWheelHourView() {
        return wheelHourView;
    }

    public WheelMinuteView getWheelMinuteView() {
        return wheelMinuteView;
    }

    /**
     * 选中 calendar 的时、分，smoothScroll 为 true 时滚过去
     */
    public void setSelectedTime(Calendar calendar, boolean smoothScroll) {
        selectNumber(wheelHourView, calendar.get(Calendar.HOUR_OF_DAY), smoothScroll);
        selectNumber(wheelMinuteView, calendar.get(Calendar.MINUTE), smoothScroll);
    }

    private static void selectNumber(WheelView wheel, int value, boolean smoothScroll) {
        // Exact matching compares the Integer items with equals, so a value the wheel does not
        // show gives -1 and leaves that wheel unchanged.
        int position = wheel.findItemPosition(value, true);
        if (position >= 0) {
            wheel.setSelectedPosition(position, smoothScroll);
        }
    }

    private static int selectedNumber(WheelView wheel) {
        Object item = wheel.getSelectedItem();
        // Any selected item that is not an Integer, including null, is reported as 0.
        return item instanceof Integer ? (Integer) item : 0;
    }

    public int getSelectedHour() {
        return selectedNumber(wheelHourView);
    }

    public int getSelectedMinute() {
        return selectedNumber(wheelMinuteView);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.onTimeSelectedListener = listener;
    }

    private void notifyTimeSelected(boolean isHour) {
        if (onTimeSelectedListener != null) {
            // Both values are read at the moment of notification; snap() stores the new
            // selectedPosition before it calls the wheel listener, so they already reflect the
            // settled wheel.
            onTimeSelectedListener.onTimeSelected(false, getSelectedHour(), getSelectedMinute(), 0, isHour);
        }
    }

    /**
     * 滚轮文字大小（sp）
     */
    public void setTextSize(float sp) {
        wheelHourView.setTextSize(sp);
        wheelMinuteView.setTextSize(sp);
    }

    /**
     * 单位文字大小（sp）
     */
    public void setRightTextSize(float sp) {
        // The labels take the size explicitly in sp, the same unit that WheelView.setTextSize
        // converts from.
        hourLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        minuteLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }
}
