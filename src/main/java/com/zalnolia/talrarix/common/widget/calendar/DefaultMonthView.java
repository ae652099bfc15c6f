package com.zalnolia.talrarix.common.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.talrarix.base.common.ui.calendar.view.BaseSelectMonthView;
import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

import java.util.Map;

import calendar.ToggleCalendarView;

/**
 * Month view for selecting a single day. It draws day labels, holiday labels, rest text and
 * per-day price text.
 */
public class DefaultMonthView extends BaseSelectMonthView<ToggleCalendarView> {

    public DefaultMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultMonthView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    protected void drawDayWithExtras(Canvas canvas, CalendarBaseModel calendar, Map<String, ? extends Object> dataList, int x, int y, int type) {

        // dataList is keyed by calendar.toPrice(). Each value must be a Map<String, Object> or
        // null, or the cast below fails.
        String timeKey = calendar.toPrice();
        if (dataList.containsKey(timeKey)) {
            Map<String, Object> mapData = (Map<String, Object>) dataList.get(timeKey);

            int priceListOffsetY = priceOffsetY(timeKey);
            int holidayColor = Color.BLACK;
            // Only a selected day in the not-enabled mode gets a filled background (see
            // drawSelectedDay), so its price turns white there.
            if (helper.getSelectedDay() != null && calendar.equals(helper.getSelectedDay())) {
                if (!helper.isEnabled()) {
                    holidayColor = Color.WHITE;
                }
            }

            if (mapData != null) {
                String price = StringUtils2.toSafeString(mapData.get("price"));
                // A "hasTicket" entry overrides any price. "A" and "0" map to string resources;
                // any other value is drawn unchanged.
                if (mapData.containsKey("hasTicket")) {
                    // the ticket flag is shown as text instead of a price
                    price = StringUtils2.toSafeString(mapData.get("hasTicket"));
                    if (TextHelper.contentEquals3(price, "A")) {
                        price = getContext().getString(2131825687);
                    } else if (TextHelper.contentEquals3(price, "0")) {
                        price = getContext().getString(2131823219);
                    }
                    drawPriceText(canvas, extraPaint, price, holidayColor, x, y, priceListOffsetY);

                } else if (!TextHelper.isBlankOrNull(price)) {
                    // A blank price draws nothing. A non-blank price gets a string resource
                    // prefix, and type "1" adds a mark.
                    price = getContext().getString(2131825332) + StringUtils2.toSafeString(mapData.get("price"));
                    drawPriceText(canvas, extraPaint, price, holidayColor, x, y, priceListOffsetY);
                    String type_a = StringUtils2.toSafeString(mapData.get("type"));
                    if ("1".equals(type_a)) {
                        drawPriceMark(canvas, extraPaint, x, y);
                    }
                }
            }
        }
    }

    @Override
    protected void drawRangeDay(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        // getHolidayInfo must return a non-null map, because its "rest" entry is read with no
        // check.
        Map<String, Object> stringObjectMap = ((ToggleCalendarView) helper).getHolidayInfo(calendar);
        drawDayText(canvas, holidayPaint, primaryColor, ((ToggleCalendarView) getHelper()).holidayLabel(stringObjectMap, calendar), x, y);
        String rest = StringUtils2.toSafeString(stringObjectMap.get("rest"));
        if (!TextHelper.isBlankOrNull(rest)) {
            int color = primaryColor;
            // A rest value equal to this string resource is drawn in a separate colour; any other
            // value uses primaryColor.
            if (TextHelper.contentEquals3(rest, getContext().getString(2131825327))) {
                color = ContextCompat.getColor(getContext(), 2131099781);
            }
            drawRestText(canvas, extraPaint, rest, color, x, y);
        }
    }

    @Override
    protected void drawNormalDay(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        if (calendar.isCurrentDay()) {
            drawDayText(canvas, dayPaint, primaryColor, getHelper().dayLabel(calendar), x, y);
        } else {
            drawDayText(canvas, dayPaint, Color.BLACK, getHelper().dayLabel(calendar), x, y);
        }
    }

    @Override
    protected void drawSelectedDay(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {

        // When enabled, the selection is a 1 dp outline and the text stays black. Otherwise the
        // selection is filled and the text is white.
        if (helper.isEnabled()) {
            dayPaint.setStyle(Paint.Style.STROKE);
            dayPaint.setStrokeWidth(DensityUtils2.dpToPx(1));
        }
        drawSelectedBackground(canvas, dayPaint, primaryColor, x, y);
        // dayPaint is shared, so its style goes back to FILL before drawing text here or on other
        // days. The stroke width is left as set.
        dayPaint.setStyle(Paint.Style.FILL);
        int textcolor = Color.WHITE;
        if (helper.isEnabled()) {
            textcolor = Color.BLACK;
        }

        Map<String, Object> stringObjectMap = ((ToggleCalendarView) helper).getHolidayInfo(calendar);
        drawDayText(canvas, holidayPaint, textcolor, ((ToggleCalendarView) getHelper()).holidayLabel(stringObjectMap, calendar), x, y);
        String rest = StringUtils2.toSafeString(stringObjectMap.get("rest"));
        if (!TextHelper.isBlankOrNull(rest)) {
            drawRestText(canvas, extraPaint, rest, textcolor, x, y);
        }
    }

    @Override
    protected void drawSelectedEdgeDay(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        if (helper.isEnabled()) {
            dayPaint.setStyle(Paint.Style.STROKE);
            dayPaint.setStrokeWidth(DensityUtils2.dpToPx(1));
        }
        drawSelectedBackground(canvas, dayPaint, primaryColor, x, y);
        dayPaint.setStyle(Paint.Style.FILL);
        int textcolor = helper.isEnabled() ? Color.BLACK : Color.WHITE;
        drawDayText(canvas, dayPaint, textcolor, getHelper().dayLabel(calendar), x, y);
    }

    @Override
    protected void drawDisabledRangeDay(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        Map<String, Object> stringObjectMap = ((ToggleCalendarView) helper).getHolidayInfo(calendar);
        drawDayText(canvas, holidayPaint, Color.GRAY, ((ToggleCalendarView) getHelper()).holidayLabel(stringObjectMap, calendar), x, y);
        // Rest text is drawn only for days that have a holiday.
        if (getHelper().hasHoliday(calendar)) {
            String rest = StringUtils2.toSafeString(stringObjectMap.get("rest"));
            if (!TextHelper.isBlankOrNull(rest)) {
                drawRestText(canvas, extraPaint, rest, Color.GRAY, x, y);
            }
        }
    }

    @Override
    protected void drawDisabledDay(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        drawDayText(canvas, dayPaint, Color.GRAY, getHelper().dayLabel(calendar), x, y);

        if (getHelper().hasHoliday(calendar)) {
            Map<String, Object> stringObjectMap = ((ToggleCalendarView) helper).getHolidayInfo(calendar);
            String rest = StringUtils2.toSafeString(stringObjectMap.get("rest"));
            if (!TextHelper.isBlankOrNull(rest)) {
                drawRestText(canvas, extraPaint, rest, Color.GRAY, x, y);
            }
        }
    }

    @Override
    protected void drawWeekendDay(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        drawDayText(canvas, dayPaint, primaryColor, getHelper().dayLabel(calendar), x, y);
    }
}
