/*
 * A date field for the PMW booking screen that stores the raw date string in the view tag and
 * shows a weekday-formatted version of it. Tapping the field reads the trip type, dates, cities
 * and transport flags from the hosting TicketPMwdActivity. Trip type "2" opens a range calendar
 * whose two dates are handed back to the activity through setDates. Any other type opens a
 * single-date calendar whose pick goes to onDateSelected. setAirEditTextListener must be called
 * with that activity before the first tap, because the activity is cast both to the listener and
 * to TicketPMwdActivity.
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
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DefaultRangeCalendarFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.OneCalendarFragment;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.ticket_book.CalendarOneWayModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketPMwdActivity;

import listener.AirEditTextListener;

/**
 * PMW专用
 */
public class PWdFlightDateEditText extends ConstraintLayout {


    /**
     * Filled by the generated binding when ButterKnife.bind runs in init, so these views are null
     * before init finishes.
     */
    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    /**
     * Set together with activity in setAirEditTextListener, and null until then; the calls on it
     * are guarded against null.
     */
    private AirEditTextListener listener;
    private AppCompatActivity activity;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private PWdFlightDateEditText linkedEditText;
    /**
     * Passed unchanged to the range calendar in onClick; changed only through setGoDate.
     */
    private boolean goDate = false;

    public PWdFlightDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    /**
     * Range picks are not written into this view; the activity keeps both dates.
     */
    private static void pickDates(TicketPMwdActivity activity, String startDate, String endDate) {
        activity.setDates(startDate, endDate);
    }

    /**
     * Callback for the single-date calendar: it updates text and tag first, then tells the
     * listener the new raw date.
     */
    private void onDateSelected(String date) {
        setDateText(date);

        if (linkedEditText != null) {
            String linkedDate = linkedEditText.getDate();
            if (!TextHelper.isBlankOrNull(linkedDate) && DateUtils.compareDayStrings(date, linkedDate) == 1) {
                linkedEditText.setDateText(DateUtils.getNextDay(date));
            }
        }

        if (listener != null) {
            listener.onContentChanged(date);
        }

    }

    private void setTitle(String title) {
        if (!TextHelper.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }
    }

    /**
     * parse attr
     */
    public void init(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout to this view, so the returned view is
        // this view, and ButterKnife binds against it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_pwd_edittext, this);
        ButterKnife.bind(this, view);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        //title
        String titleContent = a.getString(R.styleable.AirEditText_ae_title);
        //hint
        String hint = a.getString(R.styleable.AirEditText_ae_hint);
        //text color
        int textColorId = a.getResourceId(R.styleable.AirEditText_ae_text_color, -1);
        // The arrow is shown by default and hidden only when the attribute is explicitly false.
        boolean arrowVisible = a.getBoolean(R.styleable.AirEditText_ae_arrow_visible, true);
        // The default 3 is Gravity.LEFT; only a value equal to Gravity.RIGHT changes the
        // alignment, and every other value keeps the layout's own gravity.
        int gravity = a.getInt(R.styleable.AirEditText_ae_content_gravity, 3);
        // All attributes are read before recycle, because the TypedArray must not be used
        // afterwards.
        a.recycle();
        if (gravity == Gravity.RIGHT) {
            tv_title.setGravity(Gravity.RIGHT);
            text_content.setGravity(Gravity.RIGHT);
        }
        // -1 is the "not set" default from getResourceId; the colour applies to the title only,
        // not to the date text.
        if (textColorId >= 0) {
            tv_title.setTextColor(ContextCompat.getColor(context, textColorId));
        }
        if (!TextHelper.isBlankOrNull(hint)) {
            text_content.setHint(hint);
        }

        setTitle(titleContent);

        if (!arrowVisible) {
            iv_arrow.setVisibility(GONE);
        }

    }


    /**
     * Checks the tag rather than the visible text, so a hint alone does not count as a date.
     */
    public boolean hasDate() {
        return !TextHelper.isBlankOrNull(getDate());
    }

    public String getContentText() {
        return text_content.getText().toString();
    }

    /**
     * Null until setDateText has stored a non-blank date.
     */
    public String getDate() {
        return (String) getTag();
    }


    @OnClick()
    public void onClick() {
        ViewUtils.hideKeyboard(activity);
        // Throws ClassCastException unless the host set through setAirEditTextListener is a
        // TicketPMwdActivity.
        TicketPMwdActivity temp = (TicketPMwdActivity) activity;
        String tripType = temp.getTripTypeCode();
        String[] dates = temp.getDates();
        String[] cityParams = temp.getCityParams();
        String[] transportFlags = temp.getTransportFlags();
        // Index 0 is used as the origin and index 1 as the destination for both cities and
        // transport flags.
        String orgCity = cityParams[0];
        String dstCity = cityParams[1];
        String orgTrans = transportFlags[0];
        String dstTrans = transportFlags[1];
        if ("2".equals(tripType)) {
            CalendarBaseMonthModel calendarModel = CalendarBaseMonthModel.Companion.simpleMonth(dates[0], dates[1], DateUtils.getCurrentDate(), 0, 12);
            DefaultRangeCalendarFragment.show10(activity, calendarModel, orgCity, dstCity, orgTrans, dstTrans, "ticketBook", goDate,
                    (date1, date2) -> {
                        // The listener receives only the first date of the range.
                        pickDates(temp, date1, date2);
                        if (listener != null) {
                            listener.onContentChanged(date1);
                        }
                    });
        } else {
            // The one-way calendar is seeded with this field's own raw date, which may be null if
            // none has been set.
            CalendarBaseMonthModel calendarModel = CalendarBaseMonthModel.Companion.simpleMonth(getDate(), DateUtils.getCurrentDate(), 0, 12);
            CalendarOneWayModel calendarOptions = new CalendarOneWayModel(orgCity, dstCity);
            calendarOptions.setOrgTrans(orgTrans);
            calendarOptions.setDstTrans(dstTrans);
            OneCalendarFragment.show104(activity, calendarModel, calendarOptions, this::onDateSelected);
        }

    }


    /**
     * The activity must implement AirEditTextListener; otherwise the cast throws before activity
     * is stored.
     */
    public void setAirEditTextListener(AppCompatActivity activity) {
        this.listener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    public void setDateText(String date) {
        // A blank or null date is ignored, so the previous text and tag stay in place.
        if (!TextHelper.isBlankOrNull(date)) {
            text_content.setText(DateUtils.formatWithWeekday(getContext(), date));
            setTag(date);
        }
    }

    public void setGoDate(boolean isGoDate) {
        this.goDate = isGoDate;
    }

    public void setGobackTitle(boolean checked) {
        // True selects the F94 title and false selects F6.
        setTitle(checked ? getContext().getString(R.string.F94) : getContext().getString(R.string.F6));
    }

    /**
     * Both constructors run init, so inflation and attribute parsing happen whichever one is used.
     */
    public PWdFlightDateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
