/*
 * A tappable date field that shows a date with its weekday and keeps the plain date string in the
 * view's tag. A click hides the keyboard and opens DefaultCalendarFragment with a month range. The
 * range comes from the XML range attribute, or else from the month counts given to bindActivity.
 * The chosen date comes back through onDateSelected into setDateText. bindActivity or
 * setAirEditTextListener must run before a click, because the dialog needs the activity and the
 * listener is told of each later date change.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DefaultCalendarFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.calandar.CalendarModel;

import listener.AirEditTextListener;

public class AirFlightDateEditText extends ConstraintLayout {

    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.text_content)
    TextView text_content;
    private AirEditTextListener listener;
    private String eventName;
    private int minMonth = -1;
    private int maxMonth = -1;
    /**
     * Host activity used by onClick; set only by bindActivity or setAirEditTextListener.
     */
    private AppCompatActivity activity;
    /**
     * Used only when no valid XML range is set; the defaults are 24 months ahead and 12 months
     * back.
     */
    private int futureMonths = 24;
    private int pastMonths = 12;
    private String splitType = "/";

    public AirFlightDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AirFlightDateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void onDateSelected(String date) {
        setDateText(date);
    }

    public boolean hasDate() {
        return !StringUtils2.isBlankOrNull(getDate());
    }

    /**
     * The activity must implement AirEditTextListener, or the cast throws ClassCastException. The
     * month counts take effect on the next click.
     */
    public void bindActivity(AppCompatActivity activity, int monthOfFuture, int monthOfPast) {
        listener = (AirEditTextListener) activity;
        this.activity = activity;

        this.futureMonths = monthOfFuture;
        this.pastMonths = monthOfPast;
    }

    public String getContentText() {
        return text_content.getText().toString();
    }

    /**
     * Returns the raw date last stored by setDateText, not the displayed text with the weekday.
     */
    public String getDate() {
        return (String) getTag();
    }

    /**
     * With no ID given, ButterKnife binds this handler to clicks on the view itself.
     */
    @OnClick
    public void onClick() {
        ViewUtils.hideKeyboard(activity);

        String currentDate = DateUtils.getCurrentDate();
        CalendarBaseMonthModel monthModel;
        // The XML range is used only when both bounds are at least 1. For range "3-6", the
        // CalendarModel instances are built from today with 6 and -3, while "0-6" falls back to
        // futureMonths and pastMonths.
        if (minMonth >= 1 && maxMonth >= 1) {
            monthModel = CalendarBaseMonthModel.Companion.simpleMax((String) getTag(), CalendarModel.getInstance(currentDate, maxMonth), CalendarModel.getInstance(currentDate, -minMonth));
        } else {
            monthModel = CalendarBaseMonthModel.Companion.simpleMonth((String) getTag(), currentDate, futureMonths, pastMonths);
        }
        DefaultCalendarFragment.show9(activity, monthModel, this::onDateSelected);
        if (!StringUtils2.isBlankOrNull(eventName)) {
            AnalyticsTracker.trackEventAsync(eventName);
        }
    }

    public void setAirEditTextListener(AppCompatActivity activity) {
        listener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    public void setContentText(String contentText) {
        text_content.setText(contentText);
    }

    /**
     * Formats the date with DateUtils.appendWeekdayOfDate using the current splitType, stores the
     * raw string as the tag, then notifies the listener, which is still null during
     * initAttributes.
     */
    public void setDateText(String dateTime) {
        text_content.setText(DateUtils.appendWeekdayOfDate(getContext(), dateTime, splitType));
        setTag(dateTime);
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    /**
     * Affects only text formatted by later setDateText calls; the date already shown is not
     * reformatted.
     */
    public void setSplitType(String splitType) {
        this.splitType = splitType;
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_air_flight_date, this);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String titleText = typedArray.getString(R.styleable.AirEditText_edit_text_title);

        String textHint = typedArray.getString(R.styleable.AirEditText_edit_text_hint);
        // -1 marks an unset colour, so the check below skips it.
        int littleTxt = typedArray.getResourceId(R.styleable.AirEditText_little_title_txt_color, -1);
        boolean arrowShow = typedArray.getBoolean(R.styleable.AirEditText_arrowShow, true);
        // Only Gravity.RIGHT changes the alignment; any other value leaves the layout's defaults.
        int textType = typedArray.getInt(R.styleable.AirEditText_textType, Gravity.LEFT);
        String range = typedArray.getString(R.styleable.AirEditText_edit_text_range);
        typedArray.recycle();

        if (textType == Gravity.RIGHT) {
            tv_title.setGravity(Gravity.RIGHT);
            text_content.setGravity(Gravity.RIGHT);
        }

        if (littleTxt >= 0) {
            tv_title.setTextColor(ContextCompat.getColor(context, littleTxt));
        }

        if (!StringUtils2.isBlankOrNull(textHint)) {
            text_content.setHint(textHint);
        }

        if (!StringUtils2.isBlankOrNull(titleText)) {
            tv_title.setText(Html.fromHtml(titleText));
        }

        if (!arrowShow) {
            iv_arrow.setVisibility(GONE);
        }
        // Seeds the tag with today's date, so getDate and hasDate report a date before any pick.
        this.setDateText(DateUtils.getCurrentDate());

        if (!StringUtils2.isBlankOrNull(range)) {
            // range is "min-max" in months
            String[] months = range.split("-", -1);
            if (months.length >= 2) {
                minMonth = Integer.parseInt(months[0]);
                maxMonth = Integer.parseInt(months[1]);
            }
        }
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        eventName = typedArray.getString(R.styleable.KeyEventLayout_eventName);
        typedArray.recycle();
    }

}
