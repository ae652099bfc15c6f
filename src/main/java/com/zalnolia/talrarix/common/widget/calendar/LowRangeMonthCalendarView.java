/*
 * Draws each day cell of a month grid for a date-range selector. The style depends on four things:
 * whether the helper reports the day as selectable, its day state (0 to 4), whether it has holiday
 * info, and whether it is a weekend. States 1, 2 and 3 draw a filled background with white text
 * and a ticket text from getTicketText(0), (1) or (2) in that order. State 4 fills the cell with
 * highlightColor, and state 0 draws text only. After the style, a price or ticket label is drawn
 * from the helper's extras unless the day is the range start or end; clicking a selectable day of
 * the shown month selects it and redraws.
 */
package com.zalnolia.talrarix.common.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import app.calendar.CalendarRangeSelector;

import com.talrarix.base.common.ui.calendar.view.BaseAirCalendarView;
import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.Map;

@NBSInstrumented
public class LowRangeMonthCalendarView extends BaseAirCalendarView<CalendarRangeSelector> {

    /**
     * Fill color used only by drawRangeBackground in the three state-4 painters. It is parsed once
     * in initView from a fixed ARGB string.
     */
    private int highlightColor;


    public LowRangeMonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LowRangeMonthCalendarView(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs,defStyleAttr);
    }

    @Override
    public void initView(Context context) {
        // The base setup runs before the color is parsed, so this field is ready before any
        // drawDay call uses it.
        super.initView(context);
        highlightColor = Color.parseColor("#FFFCEBEB");
    }

    @Override
    protected void drawDay(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        // Non-selectable days skip both the state switch and the price label and go straight to
        // drawDisabled.
        if (helper.isSelectable(item)) {
            // A day state outside 0 to 4 matches no case, so nothing is drawn for the day itself,
            // though the price label step below still runs.
            switch (helper.getDayState(item)) {
                case 0:
                    // In state 0 holiday info wins over the weekend flag: a holiday falling on a
                    // weekend is drawn by drawRestOnly, not drawWeekend.
                    if (helper.hasHoliday(item)) {
                        drawRestOnly(canvas, item, cx, cy, row);
                    } else if (item.isWeekend()) {
                        drawWeekend(canvas, item, cx, cy, row);
                    } else {
                        drawCurrentDay(canvas, item, cx, cy, row);
                    }
                    break;
                case 1:
                    if (helper.hasHoliday(item)) {
                        drawWorkWithRest(canvas, item, cx, cy, row);
                    } else {
                        drawWorkNoRest(canvas, item, cx, cy, row);
                    }
                    break;
                case 2:
                    if (helper.hasHoliday(item)) {
                        drawHolidayWithRest(canvas, item, cx, cy, row);
                    } else {
                        drawHolidayNoRest(canvas, item, cx, cy, row);
                    }
                    break;
                case 3:
                    if (helper.hasHoliday(item)) {
                        drawSpecialWithRest(canvas, item, cx, cy, row);
                    } else {
                        drawSpecialNoRest(canvas, item, cx, cy, row);
                    }
                    break;
                case 4:
                    // State 4 keeps the same priority as state 0: holiday first, then weekend,
                    // then plain.
                    if (helper.hasHoliday(item)) {
                        drawSelectedWithRest(canvas, item, cx, cy, row);
                    } else if (item.isWeekend()) {
                        drawSelectedWeekend(canvas, item, cx, cy, row);
                    } else {
                        drawSelectedPlain(canvas, item, cx, cy, row);
                    }
                    break;
            }

            // The two ends of the range get no price label. Each null check makes a missing date
            // simply not match, so with only a start chosen, only that day is excluded. Example:
            // start on the 3rd and end on the 7th means the 3rd and 7th show no label, while the
            // 4th to 6th do.
            boolean needHighLight = (helper.getStartDate() != null && item.equals(helper.getStartDate()))
                    || (helper.getEndDate() != null && item.equals(helper.getEndDate()));
            if (!needHighLight) {
                Map<String, Object> extras = helper.getExtras();
                // Null extras means no price data at all, so no cell gets a label.
                if (extras != null) {
                    drawPriceLabel(canvas, item, extras, cx, cy, row);
                }
            }
        } else { // Not selectable
            drawDisabled(canvas, item, cx, cy, row);
        }
    }

    private void drawPriceLabel(Canvas canvas, CalendarBaseModel item, Map<String, Object> extras, int cx, int cy, int row) {
        // The lookup key is the string form of item.toPrice(). A cell whose key is absent from
        // extras draws nothing here.
        String key = String.valueOf(item.toPrice());
        if (extras.containsKey(key)) {
            // The cast is unchecked, so the entry is assumed to map string keys to string values.
            Map<String, String> priceInfo = (Map<String, String>) extras.get(key);
            // Label color stays black on every cell here, because selected range ends never reach
            // this method and in-range cells use a light fill.
            int textColor = Color.BLACK;
            int row2CenterY = getPriceOffset(key);
            if (priceInfo != null) {
                String price = StringUtils2.toSafeString(priceInfo.get("price"));
                // 有余票
                if (priceInfo.containsKey("hasTicket")) {
                    String s = StringUtils2.toSafeString(priceInfo.get("hasTicket"));
                    // Only "A" and "0" are replaced by string resources. Any other hasTicket value
                    // is drawn exactly as received.
                    if (TextHelper.contentEquals3(s, "A")) {
                        s = getContext().getString(R.string.sufficient);
                    } else if (TextHelper.contentEquals3(s, "0")) {
                        s = getContext().getString(R.string.label_order_no_tickets);
                    }
                    drawPriceText(canvas, smallTextPaint, s, textColor, cx, cy, row2CenterY);
                } else if (!TextHelper.isBlankOrNull(price)) {
                    String priceLabel = getContext().getString(R.string.ticket_price) + price;
                    drawPriceText(canvas, smallTextPaint, priceLabel, textColor, cx, cy, row2CenterY);
                    String type = StringUtils2.toSafeString(priceInfo.get("type"));
                    // The lowest-price mark is reached only after a non-blank price label was
                    // drawn, and only for type "1".
                    if ("1".equals(type)) {
                        drawLowestPriceMark(canvas, smallTextPaint, cx, cy);
                    }
                }

            }
        }
    }

    /**
     * State 2 without holiday info: scheme-colored filled background, white day label, and ticket
     * text at index 1.
     */
    protected void drawHolidayNoRest(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, cx, cy);
        drawDayText(canvas, textPaint, Color.WHITE, helper.mGetDayLabel(item), cx, cy);
        drawTicketText(canvas, smallTextPaint, helper.getTicketText(1), Color.WHITE, cx, cy);
    }

    /**
     * State 2 with holiday info. It draws the same background, label and ticket text as
     * drawHolidayNoRest, with no rest text over the filled background.
     */
    protected void drawHolidayWithRest(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, cx, cy);
        drawDayText(canvas, textPaint, Color.WHITE, helper.mGetDayLabel(item), cx, cy);
        drawTicketText(canvas, smallTextPaint, helper.getTicketText(1), Color.WHITE, cx, cy);
        Map<String, Object> holidayInfo = helper.getHolidayInfo(item);
        String rest = StringUtils2.toSafeString(holidayInfo.get("rest"));
    }

    /**
     * State 3 without holiday info: the same filled style, with ticket text at index 2.
     */
    protected void drawSpecialNoRest(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, cx, cy);
        drawDayText(canvas, textPaint, Color.WHITE, helper.mGetDayLabel(item), cx, cy);
        drawTicketText(canvas, smallTextPaint, helper.getTicketText(2), Color.WHITE, cx, cy);
    }

    /**
     * State 3 with holiday info. It draws the same as drawSpecialNoRest, with no rest text.
     */
    protected void drawSpecialWithRest(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, cx, cy);
        drawDayText(canvas, textPaint, Color.WHITE, helper.mGetDayLabel(item), cx, cy);
        drawTicketText(canvas, smallTextPaint, helper.getTicketText(2), Color.WHITE, cx, cy);
        Map<String, Object> holidayInfo = helper.getHolidayInfo(item);
        String rest = StringUtils2.toSafeString(holidayInfo.get("rest"));
    }

    /**
     * State 1 without holiday info: the filled style, with ticket text at index 0.
     */
    protected void drawWorkNoRest(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, cx, cy);
        drawDayText(canvas, textPaint, Color.WHITE, helper.mGetDayLabel(item), cx, cy);
        drawTicketText(canvas, smallTextPaint, helper.getTicketText(0), Color.WHITE, cx, cy);
    }

    /**
     * State 1 with holiday info. It draws the same as drawWorkNoRest, with no rest text.
     */
    protected void drawWorkWithRest(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, cx, cy);
        drawDayText(canvas, textPaint, Color.WHITE, helper.mGetDayLabel(item), cx, cy);
        drawTicketText(canvas, smallTextPaint, helper.getTicketText(0), Color.WHITE, cx, cy);
        Map<String, Object> holidayInfo = helper.getHolidayInfo(item);
        String rest = StringUtils2.toSafeString(holidayInfo.get("rest"));
    }

    /**
     * State 0 holiday: the day label in the scheme color with no background, plus the rest text
     * when it is not blank.
     */
    protected void drawRestOnly(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        Map<String, Object> holidayInfo = helper.getHolidayInfo(item);
        drawDayText(canvas, textPaint, mSchemeTextColor, helper.mGetDayLabel(item), cx, cy);
        String rest = StringUtils2.toSafeString(holidayInfo.get("rest"));
        if (!TextHelper.isBlankOrNull(rest)) {
            drawRestText(canvas, smallTextPaint, rest, mSchemeTextColor, cx, cy);
        }
    }

    /**
     * State 0 for a non-holiday weekday: today is picked out in the scheme color and other days
     * are black.
     */
    protected void drawCurrentDay(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        if (item.isCurrentDay()) {
            drawDayText(canvas, textPaint, mSchemeTextColor, getHelper().mGetDayLabel(item), cx, cy);
        } else {
            drawDayText(canvas, textPaint, Color.BLACK, getHelper().mGetDayLabel(item), cx, cy);
        }
    }

    /**
     * State 4 for a non-holiday weekday: highlightColor range fill with a black label.
     */
    protected void drawSelectedPlain(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        drawRangeBackground(canvas, textPaint, highlightColor, cx, cy);
        drawDayText(canvas, textPaint, Color.BLACK, helper.mGetDayLabel(item), cx, cy);
    }

    /**
     * State 4 weekend: the same range fill, with the label in the scheme color to mark the
     * weekend.
     */
    protected void drawSelectedWeekend(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        drawRangeBackground(canvas, textPaint, highlightColor, cx, cy);
        drawDayText(canvas, textPaint, mSchemeTextColor, helper.mGetDayLabel(item), cx, cy);
    }

    /**
     * State 4 holiday: range fill, scheme-colored label, and the rest text when present.
     */
    protected void drawSelectedWithRest(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        drawRangeBackground(canvas, textPaint, highlightColor, cx, cy);
        drawDayText(canvas, textPaint, mSchemeTextColor, helper.mGetDayLabel(item), cx, cy);
        Map<String, Object> holidayInfo = helper.getHolidayInfo(item);
        String rest = StringUtils2.toSafeString(holidayInfo.get("rest"));
        if (!TextHelper.isBlankOrNull(rest)) {
            drawRestText(canvas, smallTextPaint, rest, mSchemeTextColor, cx, cy);
        }
    }

    /**
     * Disabled days are gray. The rest text is added only when the day has holiday info and its
     * rest value is not blank.
     */
    protected void drawDisabled(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        drawDayText(canvas, textPaint, Color.GRAY, helper.mGetDayLabel(item), cx, cy);
        if (getHelper().hasHoliday(item)) {
            Map<String, Object> holidayInfo = helper.getHolidayInfo(item);
            String rest = StringUtils2.toSafeString(holidayInfo.get("rest"));
            if (!TextHelper.isBlankOrNull(rest)) {
                drawRestText(canvas, smallTextPaint, rest, Color.GRAY, cx, cy);
            }
        }
    }

    /**
     * State 0 weekend that is not a holiday: label only, in the scheme color.
     */
    protected void drawWeekend(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        drawDayText(canvas, textPaint, mSchemeTextColor, helper.mGetDayLabel(item), cx, cy);
    }

    @Override
    public void onClick(View view) {
        // Every return below calls onClickEventExit first, so each enter call is paired with
        // exactly one exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        CalendarBaseModel item = getIndex();
        // If getIndex yields no day, the click is dropped without touching the selection.
        if (item == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (!helper.isSelectable(item)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // A day whose month or year differs from the view's month and year fields is ignored even
        // when it is selectable.
        boolean inShownMonth = item.getMonth() == month && item.getYear() == year;
        if (!inShownMonth) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // selectDate changes the helper's state. invalidate then makes drawDay run again, so
        // start, end and in-range styles reflect the new selection.
        helper.selectDate(item);
        invalidate();
        NBSActionInstrumentation.onClickEventExit();
    }

}
