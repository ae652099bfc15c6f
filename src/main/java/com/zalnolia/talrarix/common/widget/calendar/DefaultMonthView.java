/*
 * Draws each day cell of a single-date calendar month: day or holiday labels, rest text, and a
 * price or ticket line, in colours picked from the day's state. The base class decides which hook
 * runs for a day, and every hook reads day data through the shared helper and draws with the
 * shared textPaint, holidayPaint and smallTextPaint. The helper's enabled flag switches the
 * selected day between an outlined background with black text and a filled one with white text,
 * and onDrawPrice follows the same rule for the price colour.
 */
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

public class DefaultMonthView extends BaseSelectMonthView<ToggleCalendarView> {

    public DefaultMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultMonthView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    protected void onDrawPrice(Canvas canvas, CalendarBaseModel calendar, Map<String, ? extends Object> dataList, int x, int y, int type) {

        // Prices are looked up by the day's toPrice key; no entry, or a null one, draws nothing.
        // Entries are cast to Map<String, Object>, so another value type throws
        // ClassCastException.
        String timeKey = calendar.toPrice();
        if (dataList.containsKey(timeKey)) {
            Map<String, Object> mapData = (Map<String, Object>) dataList.get(timeKey);

            int priceListOffsetY = getPriceOffset(timeKey);
            int holidayColor = Color.BLACK;
            // Only a selected day in the not-enabled mode gets a filled background (see
            // onDrawSelectedScheme), so its price turns white there.
            if (helper.getSelectedDate() != null && calendar.equals(helper.getSelectedDate())) {
                if (!helper.getEnabled()) {
                    holidayColor = Color.WHITE;
                }
            }

            if (mapData != null) {
                String price = StringUtils2.toSafeString(mapData.get("price"));
                // A present hasTicket value replaces the price: "A" and "0" map to string
                // resources, and any other value is drawn as it is.
                if (mapData.containsKey("hasTicket")) {
                    // the ticket flag is shown as text instead of a price
                    price = StringUtils2.toSafeString(mapData.get("hasTicket"));
                    if (TextHelper.contentEquals3(price, "A")) {
                        price = getContext().getString(2131825687);
                    } else if (TextHelper.contentEquals3(price, "0")) {
                        price = getContext().getString(2131823219);
                    }
                    drawPriceText(canvas, smallTextPaint, price, holidayColor, x, y, priceListOffsetY);

                } else if (!TextHelper.isBlankOrNull(price)) {
                    price = getContext().getString(2131825332) + StringUtils2.toSafeString(mapData.get("price"));
                    drawPriceText(canvas, smallTextPaint, price, holidayColor, x, y, priceListOffsetY);
                    String type_a = StringUtils2.toSafeString(mapData.get("type"));
                    if ("1".equals(type_a)) {
                        drawLowestPriceMark(canvas, smallTextPaint, x, y);
                    }
                }
            }
        }
    }

    @Override
    protected void onDrawScheme(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        Map<String, Object> stringObjectMap = helper.getHolidayInfo(calendar);
        // The holiday label comes from the helper cast to ToggleCalendarView; rest text is drawn
        // only when not blank.
        drawDayText(canvas, holidayPaint, mSchemeTextColor, ((ToggleCalendarView) getHelper()).mGetHolidayLabel(stringObjectMap, calendar), x, y);
        String rest = StringUtils2.toSafeString(stringObjectMap.get("rest"));
        if (!TextHelper.isBlankOrNull(rest)) {
            int color = mSchemeTextColor;
            // A rest value equal to this string resource is drawn in a separate colour; any other
            // value uses mSchemeTextColor.
            if (TextHelper.contentEquals3(rest, getContext().getString(2131825327))) {
                color = ContextCompat.getColor(getContext(), 2131099781);
            }
            drawRestText(canvas, smallTextPaint, rest, color, x, y);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        // Today uses the scheme colour, every other day black.
        if (calendar.isCurrentDay()) {
            drawDayText(canvas, textPaint, mSchemeTextColor, getHelper().mGetDayLabel(calendar), x, y);
        } else {
            drawDayText(canvas, textPaint, Color.BLACK, getHelper().mGetDayLabel(calendar), x, y);
        }
    }

    @Override
    protected void onDrawSelectedScheme(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {

        // In enabled mode the selected background is a 1 dp outline behind black text; otherwise
        // the paint keeps the FILL style these hooks leave it in, giving a solid background behind
        // white text.
        if (helper.getEnabled()) {
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(DensityUtils2.dpToPx(1));
        }
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, x, y);
        // textPaint is shared, so its style goes back to FILL before drawing text here or on other
        // days. The stroke width is left as set.
        textPaint.setStyle(Paint.Style.FILL);
        int textcolor = Color.WHITE;
        if (helper.getEnabled()) {
            textcolor = Color.BLACK;
        }

        Map<String, Object> stringObjectMap = helper.getHolidayInfo(calendar);
        drawDayText(canvas, holidayPaint, textcolor, ((ToggleCalendarView) getHelper()).mGetHolidayLabel(stringObjectMap, calendar), x, y);
        String rest = StringUtils2.toSafeString(stringObjectMap.get("rest"));
        if (!TextHelper.isBlankOrNull(rest)) {
            drawRestText(canvas, smallTextPaint, rest, textcolor, x, y);
        }
    }

    @Override
    protected void onDrawSelected(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        // Same background and colour rule as onDrawSelectedScheme, with the plain day label
        // instead of holiday text.
        if (helper.getEnabled()) {
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(DensityUtils2.dpToPx(1));
        }
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, x, y);
        // Resets the shared paint, as in onDrawSelectedScheme.
        textPaint.setStyle(Paint.Style.FILL);
        int textcolor = helper.getEnabled() ? Color.BLACK : Color.WHITE;
        drawDayText(canvas, textPaint, textcolor, getHelper().mGetDayLabel(calendar), x, y);
    }

    @Override
    protected void onDrawDisabledScheme(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        Map<String, Object> stringObjectMap = helper.getHolidayInfo(calendar);
        // Disabled holiday days are drawn grey; rest text appears only when the helper reports a
        // holiday and the text is not blank.
        drawDayText(canvas, holidayPaint, Color.GRAY, ((ToggleCalendarView) getHelper()).mGetHolidayLabel(stringObjectMap, calendar), x, y);
        if (getHelper().hasHoliday(calendar)) {
            String rest = StringUtils2.toSafeString(stringObjectMap.get("rest"));
            if (!TextHelper.isBlankOrNull(rest)) {
                drawRestText(canvas, smallTextPaint, rest, Color.GRAY, x, y);
            }
        }
    }

    @Override
    protected void onDrawDisabled(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        // Grey label, plus the holiday's rest text when the helper reports one.
        drawDayText(canvas, textPaint, Color.GRAY, getHelper().mGetDayLabel(calendar), x, y);

        if (getHelper().hasHoliday(calendar)) {
            Map<String, Object> stringObjectMap = helper.getHolidayInfo(calendar);
            String rest = StringUtils2.toSafeString(stringObjectMap.get("rest"));
            if (!TextHelper.isBlankOrNull(rest)) {
                drawRestText(canvas, smallTextPaint, rest, Color.GRAY, x, y);
            }
        }
    }

    @Override
    protected void onDrawHighlight(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        // Highlighted days draw their label in the scheme colour.
        drawDayText(canvas, textPaint, mSchemeTextColor, getHelper().mGetDayLabel(calendar), x, y);
    }
}
