/*
 * Lets the user change the start of the query range with a date picker. It seeds the picker from
 * startDateParts and rejects a start later than the end. On a valid pick it stores the new date in
 * the shared parts array, updates the year and month-day labels, and re-runs the current mode's
 * query.
 */
package com.neu.airchina.mileage;

import android.view.View;

import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.zalnolia.talrarix.R;

/**
 * 选择查询的开始日期，开始日期不能晚于结束日期，选好后按当前方式重新查询
 */
class FourClickListener implements View.OnClickListener, DatePickerDialog2.OnDateSelectedListener {

    private final MileageMessageActivity activity;

    FourClickListener(MileageMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Flag 1 marks this as the start-date picker, and SevenClickListener uses 2 for the end
        // date. The flag comes back in onDateSelected but is not read here.
        DatePickerDialog2 picker = new DatePickerDialog2(activity, 1);
        picker.setTitleText(activity.getString(R.string.label_select_date));
        picker.setDate(activity.startDateParts[0] + "-" + activity.startDateParts[1] + "-" + activity.startDateParts[2]);
        picker.setOnDateSelectedListener(this);
        picker.showAt(v);
    }

    @Override
    public void onDateSelected(String date, int flag) {
        String end = activity.endDateParts[0] + "-" + activity.endDateParts[1] + "-" + activity.endDateParts[2];
        // Equal dates pass without calling compareDates. A start after the end shows a toast and
        // leaves startDateParts unchanged, so no query runs.
        if (!date.equals(end) && activity.compareDates(date, end) > 0) {
            ToastUtil.show(activity, activity.getString(R.string.activity_mileage_message_start_is_little));
            return;
        }
        // The date is expected as three '-'-separated parts, year first, the same shape as the
        // string built for setDate.
        String[] parts = date.split("-");
        activity.startDateParts[0] = parts[0];
        activity.startDateParts[1] = parts[1];
        activity.startDateParts[2] = parts[2];
        activity.yearText.setText(String.format(activity.resources.getString(R.string.activity_mileage_message_year), parts[0]));
        activity.lastMonthText.setText(String.format(activity.resources.getString(R.string.activity_mileage_message_date), parts[1], parts[2]));
        // The query runs for the unchanged queryType, with the new start date now in
        // startDateParts.
        activity.queryByType();
    }
}
