/*
 * Date field on the flight query screen. Tapping it opens a calendar chosen by the host's trip
 * type code, and the picked date is written back as display text while the raw date string goes
 * into the view tag. Fields can be linked with setLastDateEditText and setNextDateEditText: the
 * earlier field's date becomes a later field's minimum, and a newly picked date pushes later
 * fields forward. bindActivity or setAirEditTextListener must run before any click, since the
 * stored activity is cast to TicketBookQryActivity. The right icon removes this trip through
 * OnTripRemoveListener, or opens the calendar when no remove listener is set.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DefaultRangeCalendarFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.OneCalendarFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.ticket_book.CalendarOneWayModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;

import listener.AirEditTextListener;
import listener.OnTripRemoveListener;

import app.user.UserSession;

@NBSInstrumented
public class TicketFlightDateEditText extends ConstraintLayout {
    private TicketFlightDateEditText nextEditText; // 下一个日期选择
    /**
     * Set only through setAirEditTextListener or bindActivity; onClick casts it to
     * TicketBookQryActivity.
     */
    private AppCompatActivity activity;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    /**
     * The same activity cast to AirEditTextListener; it is notified after each date pick.
     */
    private AirEditTextListener listener;
    private OnTripRemoveListener deleteListener;
    private TicketFlightDateEditText lastEditText; // 上一个日期选择，为空时最小日期取当前日期

    public TicketFlightDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public TicketFlightDateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Trip index passed to the host's city and transport getters and to the remove listener. Under
     * type code "4", position 0 takes the default single-date path.
     */
    private int moreStartPosition = 0;
    /**
     * Passed on to the range calendar. setBackDate changes it; it starts as true.
     */
    private boolean backDate=true;
    @OnClick({R.id.iv_arrow})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.iv_arrow) {
            if (this.deleteListener != null) {
                this.deleteListener.onTripRemoved(this.moreStartPosition);
            } else {
                onClick();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_ticketbook_flight_date_edittext, this));
        // Reads the AirEditText styleable by index. Absent values fall back to no title or hint,
        // no color or icon (-1), a visible image and title type 3.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = array.getString(50);
        String hint = array.getString(20);
        int title_color = array.getResourceId(49, -1);
        boolean hasImage = array.getBoolean(24, true);
        int title_type = array.getInt(15, 3);
        int rightIcon = array.getResourceId(17, -1);
        array.recycle();

        // Title type 5 right-aligns both the title and the content.
        if (title_type == 5) {
            tv_title.setGravity(Gravity.RIGHT);
            text_content.setGravity(Gravity.RIGHT);
        }
        if (title_color >= 0) {
            tv_title.setTextColor(ContextCompat.getColor(context, title_color));
        }
        if (!StringUtils2.isBlankOrNull(hint)) {
            text_content.setHint(hint);
        }
        setTitle(title);
        setImageRightVisible(hasImage);
        // Skips the -1 default, so only a real resource id replaces the arrow image.
        if (rightIcon >= 1) {
            iv_arrow.setImageResource(rightIcon);
        }
    }

    /**
     * A date counts only after setDateText has stored it in the tag.
     */
    public boolean hasDate() {
        return !StringUtils2.isBlankOrNull(getDate());
    }

    public void bindActivity(AppCompatActivity activity, int start) {
        setAirEditTextListener(activity);
        this.moreStartPosition = start;
    }

    public String getContentText() {
        return text_content.getText().toString();
    }

    /**
     * Returns the raw date kept in the tag. The visible text has a weekday appended and is never
     * parsed back.
     */
    public String getDate() {
        return (String) getTag();
    }

    @OnClick
    public void onClick() {
        ViewUtils.hideKeyboard(this.activity);
        TicketBookQryActivity ticketBookQryActivity = (TicketBookQryActivity) this.activity;
        String tripTypeCode = ticketBookQryActivity.getTripTypeCode();
        String[] dates = ticketBookQryActivity.getTravelDates();
        String[] tripsCities = ticketBookQryActivity.getTripCityPars(this.moreStartPosition);
        String[] tripsFlightTypes = ticketBookQryActivity.getTripTransportFlags(this.moreStartPosition);
        String fromCode = tripsCities[0];
        String toCode = tripsCities[1];
        String fromTransport = tripsFlightTypes[0];
        String toTransport = tripsFlightTypes[1];
        // Code "2" opens a range calendar seeded from the host's first two travel dates, with a
        // 12-month window from today. The picked pair goes to the host through setStartEndDates
        // rather than into this field's text.
        if ("2".equals(tripTypeCode)) {
            if (UserSession.isLogin()) {
                AnalyticsTracker.trackEventAsync("JPYDKEY7");
            } else {
                AnalyticsTracker.trackEventAsync("JPYDKEY49");
            }
            String firstDate = dates[0];
            String lastDate = dates[1];
            String now = DateUtils.getCurrentDate();
            CalendarBaseMonthModel calendarBaseMonthModel = CalendarBaseMonthModel.Companion.simpleMonth(firstDate, lastDate, now, 0, 12);
            DefaultRangeCalendarFragment.show10(this.activity, calendarBaseMonthModel, fromCode, toCode, fromTransport, toTransport, "ticketBook", this.backDate, (startDate, endDate) -> {
                applyDateRange(ticketBookQryActivity, startDate, endDate);
                notifyDatePicked();
            });
        } else if ("4".equals(tripTypeCode) && this.moreStartPosition != 0) {

            String now = DateUtils.getCurrentDate();
            String next_year = DateUtils.addYears(now, 1);
            // The minimum date is the previous field's date, or today when no previous field is
            // linked; the maximum is one year from today.
            String lastDate = this.lastEditText != null ? this.lastEditText.getDate() : DateUtils.getCurrentDate();
            // 入参日期, 最大日期, 最小日期
            CalendarBaseMonthModel model = CalendarBaseMonthModel.Companion.simpleMax((String) getTag(), CalendarModel.getInstance(next_year), CalendarModel.getInstance(lastDate));
            String oneCalendarModel = fromCode;
            CalendarOneWayModel calendarOneWayModel = new CalendarOneWayModel(oneCalendarModel, toCode);
            calendarOneWayModel.setOrgTrans(fromTransport);
            calendarOneWayModel.setDstTrans(toTransport);
            OneCalendarFragment.show104(this.activity, model, calendarOneWayModel, selectedDate -> applyMoreDate(selectedDate));
        } else {
            String firstDate = (String) getTag();
            String now = DateUtils.getCurrentDate();
            CalendarBaseMonthModel calendarBaseMonthModel = CalendarBaseMonthModel.Companion.simpleMonth(firstDate, now, 0, 12);
            String oneCalendarModel = fromCode;
            CalendarOneWayModel calendarOneWayModel = new CalendarOneWayModel(oneCalendarModel, toCode);
            calendarOneWayModel.setOrgTrans(fromTransport);
            calendarOneWayModel.setDstTrans(toTransport);
            OneCalendarFragment.show104(this.activity, calendarBaseMonthModel, calendarOneWayModel, selectedDate -> applyOneWayDate(selectedDate));
            AnalyticsTracker.onPageBegin("JPYD6");
            AnalyticsTracker.onPageEnd("JPYD6");
            if (UserSession.isLogin()) {
                AnalyticsTracker.trackEventAsync("JPYDKEY6");
            } else {
                AnalyticsTracker.trackEventAsync("JPYDKEY48");
            }
        }
    }

    /**
     * Fires once a date has been chosen in the calendar.
     */
    private void notifyDatePicked() {
        // Passes an empty string rather than the picked date.
        if (this.listener != null) {
            this.listener.onContentChanged("");
        }
    }

    private void applyMoreDate(String selectedDate) {
        setSelectDate(selectedDate);
        notifyDatePicked();
    }

    private void applyOneWayDate(String selectedDate) {
        setSelectDate(selectedDate);
        notifyDatePicked();
    }
    private static void applyDateRange(TicketBookQryActivity activity, String fromDate, String toDate) {
        activity.setStartEndDates(fromDate, toDate);
    }

    /**
     * Sets this field, then moves the next linked field if it holds an earlier date. For example,
     * picking day D while the next field holds D-1 moves it to D+1, or to D when D+1 is not before
     * today plus one year. The call repeats along the chain of linked fields.
     */
    private void setSelectDate(String startDate) {
        setDateText(startDate);
        if (this.nextEditText != null) {
            String nextDate = this.nextEditText.getDate();
            // 下一个日期早于所选日期时，顺延为所选日期的后一天（超出一年范围则取所选日期）
            if (!StringUtils2.isBlankOrNull(nextDate) && DateUtils.compareDayStrings(startDate, nextDate) == 1) {
                String next = DateUtils.getNextDay(startDate);
                String maxDate = DateUtils.addYears(DateUtils.getCurrentDate(), 1);
                if (DateUtils.compareDayStrings(next, maxDate) < 0) {
                    startDate = next;
                }
                this.nextEditText.setSelectDate(startDate);
            }
        }
    }

    /**
     * The activity must implement AirEditTextListener, or this cast throws ClassCastException.
     */
    public void setAirEditTextListener(AppCompatActivity activity) {
        this.listener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    public void setBackDate(boolean backDate) {
        this.backDate = backDate;
    }

    public void setDateText(String date) {
        // Blank dates and dates before today are ignored, and the previous text and tag stay in
        // place.
        if (!StringUtils2.isBlankOrNull(date) && DateUtils.compareDayStrings(date, DateUtils.getCurrentDate()) >= 0) {
            this.text_content.setText(DateUtils.appendWeekdayOfDate(getContext(), date, " "));
            setTag(date);
        }
    }

    /**
     * 删除多程的一天
     */

    public void setDeleteListener(OnTripRemoveListener listener) {
        this.deleteListener = listener;
    }

    public void setGobackTitle(boolean gobackTitle) {
        // Chooses between the go-back-date and select-date strings.
        setTitle(gobackTitle ? getContext().getString(R.string.go_back_date) : getContext().getString(R.string.select_date));
    }

    public void setImageRightVisible(boolean visible) {
        if (visible) {
            this.iv_arrow.setVisibility(View.VISIBLE);
        } else {
            this.iv_arrow.setVisibility(GONE);
        }
    }

    public void setLastDateEditText(TicketFlightDateEditText lastDateEditText) {
        this.lastEditText = lastDateEditText;
    }

    public void setMoreStartDatePosition(int startPosition) {
        this.moreStartPosition = startPosition;
    }

    public void setNextDateEditText(TicketFlightDateEditText nextDateEditText) {
        this.nextEditText = nextDateEditText;
    }

    private void setTitle(String titleResId) {
        // Takes text despite the parameter name and renders it as HTML. A blank value leaves the
        // current title unchanged.
        if (!StringUtils2.isBlankOrNull(titleResId)) {
            this.tv_title.setText(Html.fromHtml(titleResId));
        }
    }
}
