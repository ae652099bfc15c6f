/*
 * Keeps the optional earliest, latest and opening month as Dates parsed from the first seven
 * characters of the strings given, so longer dates such as yyyy-MM-dd are accepted. Each show call
 * clamps the opening month into range and builds a new bottom popup with a year picker and a month
 * picker. The months offered are narrowed to those allowed in the chosen year. Confirm hands the
 * month as yyyy-MM, with TYPE_MONTH, to the listener set at that moment.
 */
package com.neu.airchina.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 月份选择框: picks a year and month (yyyy-MM) between an optional earliest and latest month,
 * from a panel at the bottom of the window. Today's month when none is given.
 */
public class DatePickerDialog5 {

    /** The kind of date handed to the listener: a month. */
    public static final int TYPE_MONTH = 1;

    public interface OnDateSelectListener {
        void onDateSelected(String date, int dateType);
    }

    private final Context context;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
    private String title;
    private Date date;
    private Date minDate;
    private Date maxDate;
    private OnDateSelectListener listener;

    public DatePickerDialog5(Context context) {
        this.context = context;
    }

    private Date parse(String text) {
        // Shorter text, like null, gives null and so clears the setting. Longer text is cut to
        // yyyy-MM, dropping any day part.
        if (text == null || text.length() < 7) {
            return null;
        }
        try {
            return format.parse(text.substring(0, 7));
        } catch (ParseException e) {
            return null;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    /** The month the picker opens at, as yyyy-MM. */
    public void setDate(String date) {
        this.date = parse(date);
    }

    public void setSelectedDate(String date) {
        setDate(date);
    }

    public void setCurrentDate(String date) {
        setDate(date);
    }

    public void setMinDate(String date) {
        minDate = parse(date);
    }

    public void setMaxDate(String date) {
        maxDate = parse(date);
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the panel at the bottom of the window of anchor, moved by x and y pixels.
     */
    public void show(View anchor, int x, int y) {
        Calendar min = Calendar.getInstance();
        // Default lower bound when no earliest month is set; only its year and month reach the
        // pickers, as with the December 2100 bound below.
        min.set(1900, Calendar.JANUARY, 1);
        if (minDate != null) {
            min.setTime(minDate);
        }
        Calendar max = Calendar.getInstance();
        max.set(2100, Calendar.DECEMBER, 1);
        if (maxDate != null) {
            max.setTime(maxDate);
        }
        final Calendar current = Calendar.getInstance();
        if (date != null) {
            current.setTime(date);
        }
        // Clamps the opening month into range, so a stored month before the earliest opens at the
        // earliest month.
        if (current.before(min)) {
            current.setTime(min.getTime());
        } else if (current.after(max)) {
            current.setTime(max.getTime());
        }
        final int minYear = min.get(Calendar.YEAR);
        final int maxYear = max.get(Calendar.YEAR);
        // Calendar months are zero-based while the pickers show 1 to 12, hence the +1.
        final int minMonth = min.get(Calendar.MONTH) + 1;
        final int maxMonth = max.get(Calendar.MONTH) + 1;

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelView = new TextView(context);
        cancelView.setText(context.getString(R.string.cancel));
        cancelView.setPadding(30, 30, 30, 30);
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        TextView confirmView = new TextView(context);
        confirmView.setText(context.getString(R.string.confirm));
        confirmView.setPadding(30, 30, 30, 30);
        bar.addView(cancelView);
        // The title takes all the width left between cancel and confirm.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirmView);
        panel.addView(bar);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        final NumberPicker yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setValue(current.get(Calendar.YEAR));
        final NumberPicker monthPicker = new NumberPicker(context);
        pickers.addView(yearPicker);
        pickers.addView(monthPicker);
        panel.addView(pickers);
        // The months offered are those of the chosen year that lie in range.
        NumberPicker.OnValueChangeListener yearChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int year) {
                int month = monthPicker.getValue();
                // Only the first and last years are narrowed. With an earliest month of March in
                // minYear, choosing minYear offers 3 to 12, while other years offer 1 to 12.
                monthPicker.setMinValue(year == minYear ? minMonth : 1);
                monthPicker.setMaxValue(year == maxYear ? maxMonth : 12);
                // Keeps the previous month if the new range allows it, otherwise the nearest
                // bound; for example, month 1 becomes 3 in the case above.
                monthPicker.setValue(Math.max(monthPicker.getMinValue(), Math.min(monthPicker.getMaxValue(), month)));
            }
        };
        yearPicker.setOnValueChangedListener(yearChange);
        monthPicker.setValue(current.get(Calendar.MONTH) + 1);
        // Run by hand once to set up the month range, since setting a value in code does not call
        // the listener.
        yearChange.onValueChange(yearPicker, 0, yearPicker.getValue());
        // Set again once the range exists, because NumberPicker clamps a value to its current min
        // and max, which were still at their defaults at the earlier call.
        monthPicker.setValue(current.get(Calendar.MONTH) + 1);

        final PopupWindow popup = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (listener != null) {
                    int month = monthPicker.getValue();
                    // Months below 10 get a leading zero, so month 3 is sent as year-03.
                    listener.onDateSelected(yearPicker.getValue() + "-" + (month < 10 ? "0" + month : "" + month), TYPE_MONTH);
                }
            }
        });
        // x and y shift the popup from the bottom edge of anchor's window.
        popup.showAtLocation(anchor, Gravity.BOTTOM, x, y);
    }
}
