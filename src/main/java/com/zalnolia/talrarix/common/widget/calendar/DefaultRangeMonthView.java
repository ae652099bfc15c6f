/*
 * Draws each day cell of a date-range calendar month. Start, end and single-day cells get the
 * selected background with white label and ticket text; days inside the range get a highlight
 * background when the helper enables it; other days use black, scheme-colour or grey labels.
 * Prices come from a per-day map and are drawn by drawPriceExtras in a colour onDrawPrice picks
 * from whether the day is the range start or end. The base class decides which hook runs for a
 * day, and every hook draws through the shared paints and helper.
 */
package com.zalnolia.talrarix.common.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.talrarix.base.common.ui.calendar.view.BaseRangeMonthView;
import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.Map;

import calendar.RangeCalendarView;

public class DefaultRangeMonthView extends BaseRangeMonthView<RangeCalendarView> {

    public DefaultRangeMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultRangeMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fill for days inside the selected range, parsed once in initView rather than on every draw.
     * The field has no initializer, so a value set by initView while the superclass constructor
     * runs is not reset afterwards.
     */
    private int highlightColor;

    @Override
    public void initView(Context context) {
        super.initView(context);
        highlightColor = Color.parseColor("#FFFCEBEB");
    }

    @Override
    protected void onDrawStartScheme(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        // The background is drawn first so the white holiday label and ticket text sit on top of
        // it.
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, x, y);
        Map<String, Object> stringObjectMap = helper.getHolidayInfo(calendar);
        drawDayText(canvas, holidayPaint, Color.WHITE, ((RangeCalendarView) getHelper()).mGetHolidayLabel(stringObjectMap, calendar), x, y);
        // Start cells pass 1 to getTicketText, end cells 2 and single cells 0, so the helper can
        // return a different ticket label for each.
        String text = helper.getTicketText(1);
        drawTicketText(canvas, smallTextPaint, text, Color.WHITE, x, y);
        StringUtils2.toSafeString(stringObjectMap.get("rest"));
    }

    @Override
    protected void onDrawStart(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        // Like onDrawStartScheme, but with the plain day label.
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, x, y);
        drawDayText(canvas, textPaint, Color.WHITE, getHelper().mGetDayLabel(calendar), x, y);
        String text = helper.getTicketText(1);
        drawTicketText(canvas, smallTextPaint, text, Color.WHITE, x, y);
    }

    @Override
    protected void onDrawEndScheme(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        // Mirrors the start cell, with the end cell's ticket text.
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, x, y);
        Map<String, Object> stringObjectMap = helper.getHolidayInfo(calendar);
        drawDayText(canvas, holidayPaint, Color.WHITE, ((RangeCalendarView) getHelper()).mGetHolidayLabel(stringObjectMap, calendar), x, y);
        String text = helper.getTicketText(2);
        drawTicketText(canvas, smallTextPaint, text, Color.WHITE, x, y);
        StringUtils2.toSafeString(stringObjectMap.get("rest"));
    }

    @Override
    protected void onDrawEnd(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, x, y);

        drawDayText(canvas, textPaint, Color.WHITE, getHelper().mGetDayLabel(calendar), x, y);
        String text = helper.getTicketText(2);
        drawTicketText(canvas, smallTextPaint, text, Color.WHITE, x, y);
    }

    @Override
    protected void onDrawSingleScheme(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        // A lone selected day is drawn like a start or end cell, with ticket index 0.
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, x, y);
        Map<String, Object> stringObjectMap = helper.getHolidayInfo(calendar);
        drawDayText(canvas, holidayPaint, Color.WHITE, ((RangeCalendarView) getHelper()).mGetHolidayLabel(stringObjectMap, calendar), x, y);
        String text = helper.getTicketText(0);
        drawTicketText(canvas, smallTextPaint, text, Color.WHITE, x, y);
    }

    @Override
    protected void onDrawSingle(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, x, y);

        drawDayText(canvas, textPaint, Color.WHITE, getHelper().mGetDayLabel(calendar), x, y);
        String text = helper.getTicketText(0);
        drawTicketText(canvas, smallTextPaint, text, Color.WHITE, x, y);
    }

    @Override
    protected void onDrawPrice(Canvas canvas, CalendarBaseModel calendar, Map<String, ? extends Object> dataList, int x, int y, int type) {
        // Start and end days have a filled background, so their price text is white.
        boolean edgeDay = calendar.equals(helper.getStartDate()) || calendar.equals(helper.getEndDate());
        drawPriceExtras(edgeDay ? Color.WHITE : Color.BLACK, canvas, calendar, dataList, x, y, type);
    }

    /**
     * Applies the same price rules as DefaultMonthView.onDrawPrice, but in the colour passed in:
     * no entry or a null one draws nothing, a hasTicket value replaces the price with "A" and "0"
     * mapped to string resources, a blank price draws nothing, and type "1" adds the lowest-price
     * mark. Example: price 88 with type 1 draws the prefix resource then 88, followed by the mark.
     */
    protected void drawPriceExtras(int extralColor, Canvas canvas, CalendarBaseModel calendar, Map<String, ? extends Object> dataList, int x, int y, int type) {

        String timeKey = String.valueOf(calendar.toPrice());
        if (dataList.containsKey(timeKey)) {
            // Unchecked cast: entries must be Map<String, Object> or this throws
            // ClassCastException.
            Map<String, Object> mapData = (Map<String, Object>) dataList.get(timeKey);

            int priceListOffsetY = getPriceOffset(timeKey);
            if (mapData != null) {
                String price = StringUtils2.toSafeString(mapData.get("price"));
                if (mapData.containsKey("hasTicket")) {
                    // the ticket flag is shown as text instead of a price
                    price = StringUtils2.toSafeString(mapData.get("hasTicket"));
                    if (TextHelper.contentEquals3(price, "A")) {
                        price = getContext().getString(2131825687);
                    } else if (TextHelper.contentEquals3(price, "0")) {
                        price = getContext().getString(2131823219);
                    }
                    drawPriceText(canvas, smallTextPaint, price, extralColor, x, y, priceListOffsetY);
                } else if (!TextHelper.isBlankOrNull(price)) {
                    price = getContext().getString(2131825332) + price;
                    drawPriceText(canvas, smallTextPaint, price, extralColor, x, y, priceListOffsetY);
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
        // The holiday label comes from the helper cast to RangeCalendarView; rest text is drawn
        // only when not blank.
        drawDayText(canvas, holidayPaint, mSchemeTextColor, ((RangeCalendarView) getHelper()).mGetHolidayLabel(stringObjectMap, calendar), x, y);
        String rest = StringUtils2.toSafeString(stringObjectMap.get("rest"));
        if (!TextHelper.isBlankOrNull(rest)) {
            drawRestText(canvas, smallTextPaint, rest, mSchemeTextColor, x, y);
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
    protected void onDrawInRangeText(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        // The range background is drawn only while the helper's range flag is on, and always
        // before the label so the text stays on top.
        if (helper.getRangeEnabled()) {
            drawRangeBackground(canvas, textPaint, highlightColor, x, y);
        }
        drawDayText(canvas, textPaint, Color.BLACK, getHelper().mGetDayLabel(calendar), x, y);
    }

    @Override
    protected void onDrawInRangeScheme(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        if (helper.getRangeEnabled()) {
            drawRangeBackground(canvas, textPaint, highlightColor, x, y);
        }
        Map<String, Object> stringObjectMap = helper.getHolidayInfo(calendar);
        // Holiday days inside the range keep the scheme colour for label and rest text over the
        // range fill.
        drawDayText(canvas, holidayPaint, mSchemeTextColor, ((RangeCalendarView) getHelper()).mGetHolidayLabel(stringObjectMap, calendar), x, y);
        String rest = StringUtils2.toSafeString(stringObjectMap.get("rest"));
        if (!TextHelper.isBlankOrNull(rest)) {
            drawRestText(canvas, smallTextPaint, rest, mSchemeTextColor, x, y);
        }
    }

    @Override
    protected void onDrawInRangeHighlight(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        if (helper.getRangeEnabled()) {
            drawRangeBackground(canvas, textPaint, highlightColor, x, y);
        }
        // A highlighted day inside the range draws its label in the scheme colour over the range
        // fill.
        drawDayText(canvas, textPaint, mSchemeTextColor, getHelper().mGetDayLabel(calendar), x, y);
    }

    @Override
    protected void onDrawDisabled(Canvas canvas, CalendarBaseModel calendar, int x, int y, int type) {
        // Grey label, plus the holiday's rest text when the helper reports one and it is not
        // blank.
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
        // Highlighted days outside the range draw their label in the scheme colour with no
        // background.
        drawDayText(canvas, textPaint, mSchemeTextColor, getHelper().mGetDayLabel(calendar), x, y);
    }

}
