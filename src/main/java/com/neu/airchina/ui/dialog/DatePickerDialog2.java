/*
 * Wraps the platform DatePickerDialog: the setters only store the title, the opening day, the
 * bounds and where results go, and each show call builds a new dialog from them. Date strings are
 * parsed once, when set, into Date fields, with null meaning unset. On a pick the stored date is
 * replaced, so a later show opens at that day. The text is formatted with the dialog's format and
 * goes to the target view, then to the flag listener, then to the plain listener.
 */
package com.neu.airchina.ui.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择框: picks one day between an optional earliest and latest date. The picked date, in the
 * dialog's format (yyyy-MM-dd unless one is given), is written into the target view and handed to
 * the listeners. Dates given to the setters may be in that format or in yyyy-MM-dd.
 */
public class DatePickerDialog2 {

    /** Gets the picked date and the flag the dialog was made with. */
    public interface OnDateSelectedListener {
        void onDateSelected(String date, int flag);
    }

    public interface DateSelectListener {
        void onDateSelected(String date);
    }

    private final Context context;
    /**
     * Used both to read the setters' strings and to write the picked day, so its pattern decides
     * what every listener receives.
     */
    private final SimpleDateFormat format;
    /**
     * Passed back unchanged to OnDateSelectedListener, so one listener can tell several dialogs
     * apart; it is 0 unless given.
     */
    private final int flag;
    private String title;
    private Date date;
    private Date minDate;
    private Date maxDate;
    private TextView targetView;
    private OnDateSelectedListener onDateSelectedListener;
    private DateSelectListener dateSelectListener;

    public DatePickerDialog2(Context context) {
        this(context, new SimpleDateFormat("yyyy-MM-dd"), 0);
    }

    public DatePickerDialog2(Context context, SimpleDateFormat format) {
        this(context, format, 0);
    }

    public DatePickerDialog2(Context context, int flag) {
        this(context, new SimpleDateFormat("yyyy-MM-dd"), flag);
    }

    private DatePickerDialog2(Context context, SimpleDateFormat format, int flag) {
        this.context = context;
        this.format = format;
        this.flag = flag;
    }

    /**
     * Tries the dialog's own format first, then yyyy-MM-dd. Null, empty or unreadable text gives
     * null, which clears the field and so removes that setting.
     */
    private Date parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return format.parse(text);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd").parse(text);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setTipText(String title) {
        setTitle(title);
    }

    /** The day the picker opens at; today when unset or unreadable. */
    public void setDate(String date) {
        this.date = parse(date);
    }

    public void setSelectedDate(String date) {
        setDate(date);
    }

    public void setInitDate(String date) {
        setDate(date);
    }

    public void setMinDate(String date) {
        minDate = parse(date);
    }

    public void setStartDate(String date) {
        setMinDate(date);
    }

    public void setMaxDate(String date) {
        maxDate = parse(date);
    }

    public void setEndDate(String date) {
        setMaxDate(date);
    }

    /** The view that shows the picked date. */
    public void setTargetView(TextView view) {
        targetView = view;
    }

    public void setTargetTextView(TextView view) {
        setTargetView(view);
    }

    public void setResultView(TextView view) {
        setTargetView(view);
    }

    public void setDateView(TextView view) {
        setTargetView(view);
    }

    public void bindView(TextView view) {
        setTargetView(view);
    }

    public void bindTextView(TextView view) {
        setTargetView(view);
    }

    public void bindEditText(TextView view) {
        setTargetView(view);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setOnDateSelectListener(DateSelectListener listener) {
        dateSelectListener = listener;
    }

    public void setDateSelectListener(DateSelectListener listener) {
        setOnDateSelectListener(listener);
    }

    /** Opens the picker; the view it was opened from only anchors the call. */
    public void show(View parent) {
        // Today's date unless an opening day was set; the picker's year, month and day are read
        // from it.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // The picker's month is zero-based like Calendar's, so it is passed through
                // unchanged. The time of day stays that of the moment of picking.
                picked.set(year, month, dayOfMonth);
                // Stored so that the next show of the same instance opens at this day.
                date = picked.getTime();
                String text = format.format(date);
                if (targetView != null) {
                    targetView.setText(text);
                }
                if (onDateSelectedListener != null) {
                    onDateSelectedListener.onDateSelected(text, flag);
                }
                if (dateSelectListener != null) {
                    dateSelectListener.onDateSelected(text);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (minDate != null) {
            // Bounds go to the DatePicker as epoch milliseconds, and unset bounds leave the
            // picker's own limits.
            dialog.getDatePicker().setMinDate(minDate.getTime());
        }
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTime());
        }
        // Without a title, the platform dialog keeps its own header.
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.show();
    }

    /**
     * Like the other show aliases, the view argument plays no part in placement.
     */
    public void showAt(View parent) {
        show(parent);
    }

    public void showAtParent(View parent) {
        show(parent);
    }

    public void showAtView(View parent) {
        show(parent);
    }
}
