/*
 * Lets the user change the end of the query range with a date picker. It seeds the picker from
 * endDateParts and rejects an end earlier than the start. On a valid pick it stores the new date
 * in the shared parts array, updates the labels and re-runs the current mode's query.
 */
package com.neu.airchina.mileage;

import android.view.View;

import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.zalnolia.talrarix.R;

/**
 * 选择查询的结束日期，结束日期不能早于开始日期，选好后按当前方式重新查询
 */
class SevenClickListener implements View.OnClickListener, DatePickerDialog2.OnDateSelectedListener {

    private final MileageMessageActivity activity;

    SevenClickListener(MileageMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Flag 2 marks this as the end-date picker, and FourClickListener uses 1. The flag comes
        // back in onDateSelected but is not read here.
        DatePickerDialog2 picker = new DatePickerDialog2(activity, 2);
        picker.setTitleText(activity.getString(R.string.label_select_date));
        picker.setDate(activity.endDateParts[0] + "-" + activity.endDateParts[1] + "-" + activity.endDateParts[2]);
        picker.setOnDateSelectedListener(this);
        picker.showAt(v);
    }

    @Override
    public void onDateSelected(String date, int flag) {
        String start = activity.startDateParts[0] + "-" + activity.startDateParts[1] + "-" + activity.startDateParts[2];
        // The arguments are ordered (start, date), so a positive result means the chosen end is
        // before the start. In that case the toast shows and endDateParts stay unchanged. Equal
        // dates skip the comparison.
        if (!date.equals(start) && activity.compareDates(start, date) > 0) {
            ToastUtil.show(activity, activity.getString(R.string.activity_mileage_message_start_is_little));
            return;
        }
        // The date is expected as three '-'-separated parts, year first, the same shape as the
        // string built for setDate.
        String[] parts = date.split("-");
        activity.endDateParts[0] = parts[0];
        activity.endDateParts[1] = parts[1];
        activity.endDateParts[2] = parts[2];
        activity.currentYearText.setText(String.format(activity.resources.getString(R.string.activity_mileage_message_year), parts[0]));
        activity.dateText.setText(String.format(activity.resources.getString(R.string.activity_mileage_message_date), parts[1], parts[2]));
        // The query runs for the unchanged queryType, with the new end date now in endDateParts.
        activity.queryByType();
    }
}
