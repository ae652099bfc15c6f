package com.neu.airchina.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 时间选择框: picks an hour and minute and writes them, as HH:mm, into the target view. It opens at
 * the time the target view shows, or at the current time when that is empty or unreadable.
 */
public class TimePickerDialog {

    private final Context context;
    private String title;
    private TextView targetView;

    public TimePickerDialog(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The view that shows the picked time. */
    public void setTargetView(TextView view) {
        targetView = view;
    }

    /** Opens the picker; the view it was opened from only anchors the call. */
    public void show(View parent) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        String shown = targetView == null ? "" : targetView.getText().toString().trim();
        String[] parts = shown.split(":");
        if (parts.length == 2) {
            try {
                hour = Integer.parseInt(parts[0]);
                minute = Integer.parseInt(parts[1]);
            } catch (NumberFormatException e) {
                // 显示的不是时间，从当前时间开始
            }
        }
        android.app.TimePickerDialog dialog = new android.app.TimePickerDialog(context,
                new android.app.TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        if (targetView != null) {
                            targetView.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
                        }
                    }
                }, hour, minute, true);
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.show();
    }
}
