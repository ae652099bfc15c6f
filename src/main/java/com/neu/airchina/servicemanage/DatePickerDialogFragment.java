/*
 * Shows a date picker dialog and reports the user's choice through a DateSelectionListener instead
 * of the framework's onDateSet callback. Callers create it with newInstance, may preset the date
 * and the min and max bounds with the setters, and register a listener before showing it. Each
 * setter stores its value in a field, so onCreateDialog can apply it when the dialog is built. If
 * the dialog already exists, the setter also pushes the value into it. Months go in and out
 * through the public methods as 1 to 12, while the fields and the picker hold them as 0 to 11.
 */
package com.neu.airchina.servicemanage;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import com.zalnolia.talrarix.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Dialog fragment with a {@link DatePickerDialog}，通过{@link #listener}返回用户选了的值
 */
public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private static final String KEY_REQUEST_CODE = "request_code";
    //参数：标题
    private static final String KEY_TITLE = "title";
    //参数：内容
    private static final String KEY_MESSAGE = "message";

    DatePickerDialog datePickerDialog;

    private int requestCode = 1;
    private String title = null;
    private String message = null;

    /**
     * Bounds in epoch milliseconds. 0 means no bound, because onCreateDialog applies only values
     * above 0.
     */
    private long minDateMillis = 0;
    private long maxDateMillis = 0;

    /**
     * -1 in any of these means no date was preset, and onCreateDialog then uses today. month is
     * 0-based, as Calendar and DatePicker expect.
     */
    private int year = -1;
    private int month = -1;
    private int dayOfMonth = -1;

    private DateSelectionListener listener;

    /**
     * Puts the values in the arguments Bundle so they survive the fragment being recreated.
     * onCreate reads title and message back from it.
     */
    public static DatePickerDialogFragment newInstance(int requestCode, String title, String message) {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();

        Bundle args = new Bundle();
        args.putInt(KEY_REQUEST_CODE, requestCode);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(KEY_TITLE);
            message = getArguments().getString(KEY_MESSAGE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        if (year == -1 || month == -1 || dayOfMonth == -1) {
            final Calendar c = Calendar.getInstance();

            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        }

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, dayOfMonth);

        if (title != null) {
            dialog.setTitle(title);
        }

        if (message != null) {
            dialog.setMessage(message);
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // The confirm button reads the picker directly rather than waiting for onDateSet, and adds
        // 1 to the month so the listener gets 1 to 12. A picker showing month index 2 reports 3.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getText(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                DatePicker datePicker = ((DatePickerDialog) dialogInterface).getDatePicker();

                int year = datePicker.getYear();
                int month = datePicker.getMonth() + 1;
                int day = datePicker.getDayOfMonth();

                if (listener != null) {
                    listener.onDateConfirmed(dialogInterface, year, month, day);
                }
            }
        });

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getText(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onCancelClick(dialogInterface);
                }
            }
        });

        // Applies bounds that were set before the dialog existed. The setters handle the case
        // where the dialog is already showing.
        if (minDateMillis > 0) {
            dialog.getDatePicker().setMinDate(minDateMillis);
        }
        if (maxDateMillis > 0) {
            dialog.getDatePicker().setMaxDate(maxDateMillis);
        }

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Keeps the full timestamp of date, including its time of day, as the lower bound.
     */
    public void setMinDate2(Date date) {
        minDateMillis = date.getTime();

        DatePickerDialog dialog = (DatePickerDialog) getDialog();
        if (dialog != null) {
            dialog.getDatePicker().setMinDate(minDateMillis);
        }
    }

    /**
     * month is 1-based and is shifted for Calendar, so month 4 becomes Calendar month 3. The
     * calendar keeps the current time of day, so only the date fields come from the arguments.
     */
    public void setMinDateYmd(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        minDateMillis = calendar.getTimeInMillis();

        DatePickerDialog dialog = (DatePickerDialog) getDialog();
        if (dialog != null) {
            dialog.getDatePicker().setMinDate(minDateMillis);
        }
    }

    public void setMaxDate2(Date date) {
        maxDateMillis = date.getTime();

        DatePickerDialog dialog = (DatePickerDialog) getDialog();
        if (dialog != null) {
            dialog.getDatePicker().setMaxDate(maxDateMillis);
        }
    }

    /**
     * Same conversion as setMinDateYmd, applied to the upper bound.
     */
    public void setMaxDateYmd(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        maxDateMillis = calendar.getTimeInMillis();

        DatePickerDialog dialog = (DatePickerDialog) getDialog();
        if (dialog != null) {
            dialog.getDatePicker().setMaxDate(maxDateMillis);
        }
    }

    /**
     * Takes a 1-based month and stores it 0-based, so setDate(y, 12, 31) stores month 11. If the
     * dialog is showing, it moves to the new date at once.
     */
    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month - 1;
        this.dayOfMonth = day;

        DatePickerDialog dialog = (DatePickerDialog) getDialog();
        if (dialog != null) {
            dialog.updateDate(year, this.month, day);
        }
    }

    /**
     * The Date field getters count years from 1900 and months from 0. Adding 1900 gives the
     * calendar year, and the month needs no shift.
     */
    public void setDateFromDate(Date date) {
        this.year = date.getYear() + 1900;
        this.month = date.getMonth();
        this.dayOfMonth = date.getDate();

        DatePickerDialog dialog = (DatePickerDialog) getDialog();
        if (dialog != null) {
            dialog.updateDate(year, month, dayOfMonth);
        }
    }

    public void setDateSelectionListener(DateSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Left empty because results come from the custom confirm button set in onCreateDialog.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Do nothing.
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener stops button clicks from calling back into a host the fragment has
        // left.
        listener = null;
    }

    /**
     * month in onDateConfirmed is 1 to 12. onCancelClick fires only for the cancel button, not for
     * back or an outside touch, which also dismiss the dialog.
     */
    public interface DateSelectionListener {
        void onDateConfirmed(DialogInterface dialogInterface, int year, int month, int day);

        void onCancelClick(DialogInterface dialogInterface);
    }
}
