package com.neu.airchina.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * 日期选择框（出生日期）: picks one day between an earliest and a latest date (yyyy-MM-dd) and
 * hands it, with the option it was made with, to the listener. It opens at the latest date.
 */
public class DatePickerDialog3 {

    public interface DatePickerListener {
        void onDateSelected(String date, int option);
    }

    private final DatePickerDialog2 picker;
    private DatePickerListener listener;

    /**
     * @param latestDate   the last day that can be picked
     * @param earliestDate the first day that can be picked
     */
    public DatePickerDialog3(Context context, int option, String latestDate, String earliestDate) {
        picker = new DatePickerDialog2(context, option);
        picker.setMaxDate(latestDate);
        picker.setMinDate(earliestDate);
        picker.setDate(latestDate);
        picker.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date, int flag) {
                if (listener != null) {
                    listener.onDateSelected(date, flag);
                }
            }
        });
    }

    public void setTitle(String title) {
        picker.setTitle(title);
    }

    public void setHeader(String title) {
        setTitle(title);
    }

    public void setListener(DatePickerListener listener) {
        this.listener = listener;
    }

    public void setOnDateSelectedListener(DatePickerListener listener) {
        setListener(listener);
    }

    /** Opens the picker; the picked date is also written into the view. */
    public void show(TextView targetView) {
        picker.setTargetView(targetView);
        picker.show(targetView);
    }

    /** Opens the picker; the view only anchors the call. */
    public void showAt(View parent) {
        picker.show(parent);
    }
}
