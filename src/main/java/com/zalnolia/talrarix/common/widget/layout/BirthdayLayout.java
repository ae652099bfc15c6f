/*
 * Row that opens a year-month-day picker and shows the chosen date as its content text. The picker
 * is bounded by startDate and endDate, which default to 1900-01-01 and the current date at
 * construction; setDate, setStartDate and setEndDate replace them. Selections come back through
 * onDateSelected, and showError reports the picker's format error as a toast.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogYMDFragment;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;

import java.util.Calendar;

public class BirthdayLayout extends TitleContentLayout implements DialogYMDFragment.OnDateSelectListener {
    private String startDate = "1900-01-01";
    private String endDate = DateUtils.getCurrentDate();

    public BirthdayLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BirthdayLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this::showDatePicker);
    }

    private void showDatePicker(View view) {
        ViewUtils.hideKeyboard(getAirActivity());
        String contentText = getContentText().toString();

        if (TextUtils.isEmpty(contentText)) {
            Calendar cal = Calendar.getInstance();
            // The subtraction runs before the string joining, so an empty field starts the picker
            // on January 1, thirty years before the current year.
            contentText = cal.get(Calendar.YEAR) - 30 + "-01-01";
        }

        DialogLauncher.showYmdDialog(getAirActivity(), contentText, startDate, endDate,
                getContext().getString(R.string.err_birthday_format), this);
    }

    @Override
    public void onDateSelected(String date) {
        setContentText(date);
    }

    @Override
    public void showError() {
        ToastUtils.showStringResToast(R.string.err_birthday_format);
    }

    /**
     * Expects at least two entries: index 0 is the start date and index 1 is the end date.
     */
    public void setDate(String[] dateStringArray) {
        startDate = dateStringArray[0];
        endDate = dateStringArray[1];
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
