/*
 * Lets the user pick a date in a dialog and shows it as a titled row, with the allowed range
 * depending on a linked company view. A click builds the start and end dates, preselects the
 * current text or the end date, and opens a year-month-day dialog. The result comes back through
 * onDateSelected, which updates the text and notifies the host listener. bindCompany or
 * setActivity must run first, because onClick reads a string from the stored activity.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import listener.AirEditTextListener;

public class OneSelectDateTextView extends ConstraintLayout {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.view_line)
    View view_line;

    private AppCompatActivity activity;
    private String keyEvent;
    /**
     * Its tag supplies a code that moves the end date back. While this is null, both bounds are
     * today.
     */
    private OneCompanyTextView companyTextView;
    private AirEditTextListener listener;

    public OneSelectDateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OneSelectDateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Dialog callback; the listener receives an empty string as the change key.
     */
    private void onDateSelected(String date) {
        setContentText(date);
        if (null != listener) {
            listener.onContentChanged("");
        }
    }

    /**
     * Example: with a company whose tag is "CA", the end is six days before today; any other tag,
     * null included, gives fifteen days before. Without a company the end is today.
     */
    private String getEndDate() {
        String endDate = DateUtils.getCurrentDate();
        if (null != companyTextView) {
            String sgCompose = (String) companyTextView.getTag();
            if ("CA".equals(sgCompose) ||
                    "SC".equals(sgCompose) ||
                    "TV".equals(sgCompose) ||
                    "NX".equals(sgCompose) ||
                    "ZH".equals(sgCompose)) {
                endDate = DateUtils.addDays(endDate, -6);
            } else {
                endDate = DateUtils.addDays(endDate, -15);
            }
        }
        return endDate;
    }

    /**
     * Lower bound is getDateAfterMonths(-6) with a company. Without one, start and end are both today, so
     * only the current date can be chosen.
     */
    private String getStartDate() {
        return null != companyTextView ? DateUtils.getDateAfterMonths(-6) : DateUtils.getCurrentDate();
    }

    public boolean hasContent() {
        return !StringUtils2.isBlankOrNull(getContentText());
    }

    /**
     * The activity must implement AirEditTextListener, or the cast throws ClassCastException.
     */
    public void bindCompany(AppCompatActivity activity, OneCompanyTextView companyTextView) {
        setAirEditTextListener(activity);
        this.companyTextView = companyTextView;
    }

    public String getContentText() {
        return tv_content.getText().toString();
    }

    @OnClick
    public void onClick() {
        ViewUtils.setViewVisible(tv_title);
        ViewUtils.hideKeyboard(activity);
        String selectDate = getContentText();
        String endDate = getEndDate();
        // An empty row opens the dialog at the latest allowed date.
        if (StringUtils2.isBlankOrNull(selectDate)) {
            selectDate = endDate;
        }
        // The start bound comes from getStartDate, so with a company the range runs from six
        // months back up to the end date.
        DialogLauncher.showYmdDialog(activity, selectDate,
                getStartDate(), endDate,
                activity.getString(2131824928),
                this::onDateSelected);

        if (!StringUtils2.isBlankOrNull(keyEvent)) {
            AnalyticsTracker.trackEventAsync(keyEvent);
        }
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setAirEditTextListener(AppCompatActivity activity) {
        listener = (AirEditTextListener) activity;
        setActivity(activity);
    }

    public void setContentText(String content) {
        tv_content.setText(content);
    }

    public void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560483, this);
        ButterKnife.bind(this, view);
        // The inflated view is this widget, so the background applies to the whole row.
        view.setBackgroundResource(2131234481);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = a.getString(50);
        String hint = a.getString(20);
        String content = a.getString(13);
        // A dimension in pixels, or 0 when the attribute is absent.
        float lineHight = a.getDimension(34, 0);
        a.recycle();
        tv_title.setText(title);
        // A null content attribute leaves the row empty, so hasContent returns false.
        tv_content.setText(content);
        if (!StringUtils2.isBlankOrNull(hint)) {
            tv_content.setHint(hint);
        }
        // Values under 1 pixel keep the layout's own line height and margins; otherwise the line
        // takes this height and all its margins are set to zero.
        if (lineHight >= 1) {
            view_line.getLayoutParams().height = (int) lineHight;
            ViewUtils2.setMargins(view_line, 0, 0, 0, 0);
        }

        // 获取关联key
        TypedArray b = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        keyEvent = b.getString(0);
        b.recycle();
    }
}
