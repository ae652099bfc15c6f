/*
 * A compound date field with a title, a formatted date text and an optional arrow; the raw date
 * string is stored as the view's own tag. init reads the hint, title, title color, arrow
 * visibility and alignment from AirEditText styled attributes. A click opens OneCalendarFragment
 * seeded with the current tag. The picked date is applied through setDateAndSync, which can move a
 * paired field forward, and then the listener is notified. setAirEditTextListener must run before
 * a click, because onClick uses the stored activity.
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
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.OneCalendarFragment;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.ticket_book.CalendarOneWayModel;

import listener.AirEditTextListener;

public class VeldeLixDateEditText extends ConstraintLayout {

    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    private AirEditTextListener listener;
    private AppCompatActivity activity;

    /**
     * The other date field that setDateAndSync checks after each pick.
     */
    private VeldeLixDateEditText pairedEditText;

    public VeldeLixDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Sets this field's date, then checks the paired field. If compareDayStrings returns 1 for the
     * new date against the paired field's non-blank date, the paired field is set to the day after
     * the new date. A blank paired date is left alone.
     */
    private void setDateAndSync(String str) {
        setDateText(str);
        if (pairedEditText != null) {
            String endDate = pairedEditText.getDate();
            if (!StringUtils2.isBlankOrNull(endDate)
                    && DateUtils.compareDayStrings(str, endDate) == 1) {
                // Calls setDateText rather than setDateAndSync, so the paired field's change does
                // not cascade further.
                pairedEditText.setDateText(DateUtils.getNextDay(str));
            }
        }
    }

    private void setTitle(String title) {
        if (!StringUtils2.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }
    }

    public boolean hasDate() {
        return !StringUtils2.isBlankOrNull(getDate());
    }

    public String getContentText(){
        return text_content.getText().toString();
    }

    public String getDate(){
        // The tag is set only by setDateText with a non-blank value, so this is null until a date
        // is set, and hasDate then returns false.
        return (String)getTag();
    }

    @OnClick
    public void onClick() {
        ViewUtils.hideKeyboard(activity);
        // The calendar is seeded with the current tag, which may be null, and today's date.
        CalendarBaseMonthModel dateModel = CalendarBaseMonthModel.Companion.simpleMonth((String)getTag() , DateUtils.getCurrentDate(),0, 3);
        CalendarOneWayModel oneWayModel = new CalendarOneWayModel("","","veldeLix","");
        // The date is applied and synced before the listener runs, so the listener sees the new
        // value.
        OneCalendarFragment.show104(activity, dateModel, oneWayModel, str -> {
            setDateAndSync(str);
            if (listener != null) {
                // The listener is notified once a date has been picked.
                listener.onContentChanged("");
            }
        });
    }


    public void setAirEditTextListener(AppCompatActivity activity) {
        this.listener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    /**
     * A blank or null date is ignored, leaving both the shown text and the tag unchanged.
     */
    public void setDateText(String dateText){
        if (!StringUtils2.isBlankOrNull(dateText)){
            text_content.setText(DateUtils.formatWithWeekday(getContext(),dateText));
            setTag(dateText);
        }
    }

    public void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560353, this);
        ButterKnife.bind(this, view);
        // Values are read by index from the styleable array; the defaults keep the arrow visible
        // and use gravity 3.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String patternStr = typedArray.getString(20);
        String title = typedArray.getString(50);
        int titleColor = typedArray.getResourceId(49, -1);
        boolean hasArrow = typedArray.getBoolean(24, true);
        int gravity = typedArray.getInt(15, 3);
        // Recycled after every value has been read; the TypedArray must not be used afterward.
        typedArray.recycle();
        // Only a gravity of 5 changes alignment, right-aligning both the title and the content.
        if (gravity == 5) {
            tv_title.setGravity(Gravity.RIGHT);
            text_content.setGravity(Gravity.RIGHT);
        }
        // The default of -1 means no resource was given, so the title color is changed only when
        // the attribute is set.
        if (titleColor >= 0) {
            tv_title.setTextColor(ContextCompat.getColor(context, titleColor));
        }
        if (!StringUtils2.isBlankOrNull(patternStr)) {
            text_content.setHint(patternStr);
        }
        setTitle(title);
        if (!hasArrow) {
            iv_arrow.setVisibility(GONE);
        }
    }

    public VeldeLixDateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
