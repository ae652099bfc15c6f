/*
 * A tappable date field for the mileage-ticket query screen. It shows a date with its weekday and
 * keeps the raw date string in the view tag. A tap opens a range calendar for a round trip or a
 * single-date calendar otherwise, with route and company data read from the host
 * BriroZaQryActivity. Fields can be chained through next and last links: the previous field's date
 * sets the earliest day offered, and picking a date pushes a later field's date forward.
 * setupEditText must be called before the first tap, because the activity and listener are null
 * until then.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.view;

import android.annotation.SuppressLint;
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
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DefaultRangeCalendarFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.OneCalendarFragment;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.BriroZaQryActivity;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.ticket_book.CalendarOneWayModel;

import listener.AirEditTextListener;

public class TicketFlightDateEditText extends ConstraintLayout {
    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    /**
     * Defaults to true and is passed unchanged to the range calendar.
     */
    private boolean backDate = true;
    private AirEditTextListener airEditTextListener;
    /**
     * Trip index passed to the activity's getCityPars to get this field's departure and arrival
     * pair.
     */
    private int position = 0;
    /**
     * Analytics event code sent on every tap. It stays null unless setTdCode is called.
     */
    private String tdCode;
    private AppCompatActivity activity;
    /**
     * Earlier field in the chain. Its date sets the earliest day offered in the one-way calendar.
     */
    private TicketFlightDateEditText lastDateEditText;

    public TicketFlightDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors inflate and bind through init, which also preloads today's date.
        init(context, attrs);

    }

    public TicketFlightDateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public boolean hasDate() {
        // Checks the tag, not the shown text, which has a weekday added.
        return !TextHelper.isBlankOrNull(getDate());
    }

    /**
     * The activity is cast to AirEditTextListener, so passing one that doesn't implement it throws
     * ClassCastException.
     */
    public void setupEditText(AppCompatActivity activity, int position) {
        setAirEditTextListener(activity);
        this.position = position;
    }

    public String getContentText() {
        return text_content.getText().toString();
    }

    public String getDate() {
        // Returns the raw date stored by setDateText. getContentText returns the formatted text
        // with the weekday instead.
        return (String) getTag();
    }

    @OnClick
    public void onClick() {
        ViewUtils.hideKeyboard(activity);
        // The host activity must be a BriroZaQryActivity.
        BriroZaQryActivity briroZaQryActivity = (BriroZaQryActivity) this.activity;
        String tripType = briroZaQryActivity.getTripTypeCode();
        String[] depArr = briroZaQryActivity.getCityPars(position);
        String companyId = briroZaQryActivity.getCompanyId();
        // Trip type "2" opens a range calendar. It is seeded with the activity's two current dates
        // and today's date.
        if ("2".equals(tripType)) {//往返
            String[] dates = briroZaQryActivity.getDates();
            CalendarBaseMonthModel model = CalendarBaseMonthModel.Companion.simpleMonth(dates[0],
                    dates[1], DateUtils.getCurrentDate(), 0, 12);
            DefaultRangeCalendarFragment.showMileage(activity,
                    model,
                    depArr[0],
                    depArr[1],
                    "ticketMileageBook",
                    companyId,
                    backDate,
                    (start, end) -> {
                        // The picked range goes to the activity through setDates. This view's own
                        // text isn't changed here.
                        notifyRangeSelected(briroZaQryActivity, start, end);
                        notifyDatePicked();
                    });
        } else {
            // The one-way calendar spans from the previous linked field's date, or today, up to
            // one year from today. It is given this field's own date as well.
            String oriDate = lastDateEditText != null ? lastDateEditText.getDate() : DateUtils.getCurrentDate();
            String maxDay = DateUtils.addYears(DateUtils.getCurrentDate(), 1);
            CalendarBaseMonthModel model = CalendarBaseMonthModel.Companion.simpleMax((String) getTag(),
                    CalendarModel.getInstance(maxDay),
                    CalendarModel.getInstance(oriDate));
            OneCalendarFragment.show104(activity,
                    model,
                    new CalendarOneWayModel(depArr[0],
                            depArr[1],
                            "ticketMileageBook",
                            companyId),
                    this::onOneWaySelected);
        }
        // Analytics fires on every tap, whether or not a date is then picked.
        AnalyticsUtils.trackEventAsync(tdCode);
    }

    private static void notifyRangeSelected(BriroZaQryActivity ticketQryActivity, String start, String end) {
        ticketQryActivity.setDates(start, end);
    }

    /**
     * One-way result: update this field and its chain, then notify the listener.
     */
    private void onOneWaySelected(String s) {
        setSelectDate(s);
        notifyDatePicked();
    }

    /**
     * The listener is told once a date has been chosen in the calendar.
     */
    private void notifyDatePicked() {
        if (airEditTextListener != null) {
            // An empty string is passed. The listener learns only that something changed and reads
            // values from the fields itself.
            airEditTextListener.onContentChanged("");
        }
    }

    /**
     * Sets this field's date, then keeps a later linked field from falling before it. If the new
     * date is after the next field's date, the next field moves to the following day. If that day
     * is not before the one-year limit, the next field takes the same date instead. The call
     * recurses, so the change ripples down the chain.
     */
    private void setSelectDate(String date) {
        setDateText(date);
        if (nextDateEditText != null) {
            String date_next = nextDateEditText.getDate();
            // A next field with no date is left alone.
            if (!TextHelper.isBlankOrNull(date_next))
                if (DateUtils.compareDayStrings(date, date_next) == 1) {
                    //选择日期大于会员积分返程日期时候,返程日期设置为选择日期的后一天
                    final String nextDay = DateUtils.getNextDay(date);
                    final int i = DateUtils.compareDayStrings(nextDay, DateUtils.addYears
                            (DateUtils.getCurrentDate(), 1));
                    if (i < 0) {
                        date = nextDay;
                    }
                    nextDateEditText.setSelectDate(date);
                }
        }
    }

    public void init(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout as this view's child before binding.
        View view = LayoutInflater.from(context).inflate(R.layout.editview_ticket_date, this);
        ButterKnife.bind(this, view);

        @SuppressLint("Recycle")
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable
                .AirEditText);
        String title = array.getString(R.styleable.AirEditText_tickettitle);
        String hint = array.getString(R.styleable.AirEditText_tickethint);
        // The value -1 means unset. The colour is applied to the title, not the hint.
        int hintRes = array.getResourceId(R.styleable.AirEditText_tickethintColor, -1);
        boolean show = array.getBoolean(R.styleable.AirEditText_ticketdrawableEnabled, true);
        // Values follow Android Gravity constants, where 3 is LEFT and 5 is RIGHT. Only 5 changes
        // the default alignment.
        int gravity = array.getInt(R.styleable.AirEditText_ticketgravity, 3);
        // Every attribute is read out before the array is recycled.
        array.recycle();
        if (gravity == 5) {
            tv_title.setGravity(Gravity.RIGHT);
            text_content.setGravity(Gravity.RIGHT);
        }
        if (hintRes >= 0) tv_title.setTextColor(ContextCompat.getColor(context, hintRes));
        if (!TextHelper.isBlankOrNull(hint)) text_content.setHint(hint);
        setTitle(title);
        if (!show) iv_arrow.setVisibility(GONE);
        // The field starts showing today's date, with the tag set.
        setDateText(DateUtils.getCurrentDate());
    }

    private void setTitle(String title) {
        // The title is parsed as HTML. A blank title leaves the current text unchanged.
        if (!TextHelper.isBlankOrNull(title))
            tv_title.setText(Html.fromHtml(title));
    }


    public void setAirEditTextListener(AppCompatActivity activity) {
        this.airEditTextListener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    public void setBackDate(boolean backDate) {
        this.backDate = backDate;
    }

    /**
     * A blank date is ignored, so the previous text and tag are kept.
     */
    public void setDateText(String date) {
        if (!TextHelper.isBlankOrNull(date)) {
            text_content.setText(DateUtils.appendWeekdayOfDate(getContext(), date, " "));
            setTag(date);
        }
    }

    public void setGobackTitle(boolean is_goback) {
        // Switches the title between the return-time and departure-time strings.
        setTitle(is_goback ? getContext().getString(R.string.search_return_time) : getContext().getString(R.string.search_depart_time));
    }

    /**
     * Later field in the chain. setSelectDate may push its date forward.
     */
    private TicketFlightDateEditText nextDateEditText;

    public void setNextDateEditText(TicketFlightDateEditText nextDateEditText) {
        this.nextDateEditText = nextDateEditText;
    }

    public void setLastDateEditText(TicketFlightDateEditText lastDateEditText) {
        this.lastDateEditText = lastDateEditText;
    }

    public void setTdCode(String tdCode) {
        this.tdCode = tdCode;
    }
}
