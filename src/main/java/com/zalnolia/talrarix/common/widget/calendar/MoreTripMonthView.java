/*
 * Draws month cells for a selector that tracks two dates, getSelectedDate and getSelectedDate2.
 * Among selectable days, the first date gets a filled background with white text, the second gets
 * an outline of the same shape, and weekends and today use the scheme color. Holiday days use
 * holidayPaint and a label from CalendarLimitSelector.mGetHolidayLabel instead of the plain day
 * label. Selectable days then get a price or ticket label when extras hold an entry for them,
 * while non-selectable days are gray. Several painters share textPaint and switch it between
 * STROKE and FILL, so each must leave it in FILL.
 */
package com.zalnolia.talrarix.common.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import app.calendar.CalendarLimitSelector;

import com.talrarix.base.common.ui.calendar.view.BaseSelectMonthView;
import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.Map;

public class MoreTripMonthView extends BaseSelectMonthView<CalendarLimitSelector> {


    public MoreTripMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreTripMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawDay(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        if (helper.isSelectable(item)) {
            // Holiday info is checked before the selected dates. A selected holiday therefore uses
            // the holiday variants onDrawSelectedScheme or drawTripSelected rather than
            // onDrawSelected or drawRangeOutline.
            if (helper.hasHoliday(item)) {
                // If both selected dates are the same day, this check wins and the day is drawn as
                // the first selection.
                if (helper.getSelectedDate() != null && item.equals(helper.getSelectedDate())) {
                    onDrawSelectedScheme(canvas, item, cx, cy, row);
                } else if (helper.getSelectedDate2() != null && item.equals(helper.getSelectedDate2())) {
                    drawTripSelected(canvas, item, cx, cy, row);
                } else {
                    onDrawScheme(canvas, item, cx, cy, row);
                }
            } else if (helper.getSelectedDate() != null && item.equals(helper.getSelectedDate())) {
                onDrawSelected(canvas, item, cx, cy, row);
            } else if (helper.getSelectedDate2() != null && item.equals(helper.getSelectedDate2())) {
                drawRangeOutline(canvas, item, cx, cy, row);
            } else if (item.isWeekend()) {
                onDrawHighlight(canvas, item, cx, cy, row);
            } else {
                onDrawText(canvas, item, cx, cy, row);
            }

            // Unlike the range view, selected days are not excluded from the price label. This is
            // why onDrawPrice switches to white text on the filled first date.
            Map<String, Object> extras = helper.getExtras();
            if (extras != null) {
                onDrawPrice(canvas, item, extras, cx, cy, row);
            }

        } else { // Not selectable
            if (helper.hasHoliday(item)) {
                onDrawDisabledScheme(canvas, item, cx, cy, row);
            } else {
                onDrawDisabled(canvas, item, cx, cy, row);
            }
        }
    }


    @Override
    protected void onDrawPrice(Canvas canvas, CalendarBaseModel item, Map<String, ? extends Object> extras, int cx, int cy, int row) {
        // Cells whose key is missing from extras draw no label.
        String key = item.toPrice();
        if (extras.containsKey(key)) {
            Map<String, String> priceInfo = (Map<String, String>) extras.get(key);

            int row2CenterY = getPriceOffset(key);
            int textColor = Color.BLACK;
            // Both alternatives require the cell to equal getSelectedDate, and the second needs
            // nothing more. The text is therefore white on that date whatever getEnabled returns,
            // matching its filled background. The outlined second date keeps black text.
            if ((helper.getSelectedDate() != null && item.equals(helper.getSelectedDate()) && !helper.getEnabled())
                    || (helper.getSelectedDate() != null && item.equals(helper.getSelectedDate()))) {
                textColor = Color.WHITE;
            }
            if (priceInfo != null) {
                String price = StringUtils2.toSafeString(priceInfo.get("price"));
                // 有余票
                if (priceInfo.containsKey("hasTicket")) {
                    String s = StringUtils2.toSafeString(priceInfo.get("hasTicket"));
                    if (TextHelper.contentEquals3(s, "A")) {
                        s = getContext().getString(R.string.sufficient);
                    } else if (TextHelper.contentEquals3(s, "0")) {
                        s = getContext().getString(R.string.label_order_no_tickets);
                    }
                    drawPriceText(canvas, smallTextPaint, s, textColor, cx, cy, row2CenterY);
                } else if(!TextHelper.isBlankOrNull(price)) {
                    // The price is read from the map again here, giving the same value tested just
                    // above.
                    String priceLabel = getContext().getString(R.string.ticket_price) + StringUtils2.toSafeString(priceInfo.get("price"));
                    drawPriceText(canvas, smallTextPaint, priceLabel, textColor, cx, cy, row2CenterY);
                    String type = StringUtils2.toSafeString(priceInfo.get("type"));
                    // The lowest-price mark is added only with a drawn price and type "1".
                    if ("1".equals(type)) {
                        drawLowestPriceMark(canvas, smallTextPaint, cx, cy);
                    }
                }
            }
        }
    }

    @Override
    protected void onDrawScheme(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        // This painter is for unselected selectable holidays. The label comes from the holiday
        // info, not the plain day label.
        Map<String, Object> holidayInfo = helper.getHolidayInfo(item);
        drawDayText(canvas, holidayPaint, mSchemeTextColor, ((CalendarLimitSelector) getHelper()).mGetHolidayLabel(holidayInfo, item), cx, cy);
        // rest
        String rest = StringUtils2.toSafeString(holidayInfo.get("rest"));
        if (!TextHelper.isBlankOrNull(rest)) {
            int textColor = mSchemeTextColor;
            // A rest value equal to the rest_two string gets its own color resource. Any other
            // non-blank rest uses the scheme color.
            if (TextHelper.contentEquals3(rest, getContext().getString(R.string.rest_two))) {
                textColor = ContextCompat.getColor(getContext(), R.color.c31a72a);
            }
            drawRestText(canvas, smallTextPaint, rest, textColor, cx, cy);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        // Plain selectable weekday: today is drawn in the scheme color, other days in black.
        if (item.isCurrentDay()) {
            drawDayText(canvas, textPaint, mSchemeTextColor, getHelper().mGetDayLabel(item), cx, cy);
        } else {
            drawDayText(canvas, textPaint, Color.BLACK, getHelper().mGetDayLabel(item), cx, cy);
        }
    }

    @Override
    protected void onDrawSelectedScheme(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        // Filled first-date style for a holiday. It assumes textPaint is already FILL, which the
        // two outline painters restore after drawing.
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, cx, cy);
        Map<String, Object> holidayInfo = helper.getHolidayInfo(item);
        // White holiday label on the fill. No rest text is drawn on this cell.
        drawDayText(canvas, holidayPaint, Color.WHITE, ((CalendarLimitSelector) getHelper()).mGetHolidayLabel(holidayInfo, item), cx, cy);
        // rest
        String rest = StringUtils2.toSafeString(holidayInfo.get("rest"));
    }

    /**
     * Second selected date on a holiday: an outline, a black holiday label, and the rest text when
     * it is not blank.
     */
    private void drawTripSelected(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        // textPaint is shared by all cells. STROKE is set only for this outline and then reset to
        // FILL so that later backgrounds and text are filled.
        textPaint.setStyle(Paint.Style.STROKE);
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, cx, cy);
        textPaint.setStyle(Paint.Style.FILL);
        Map<String, Object> holidayInfo = helper.getHolidayInfo(item);
        drawDayText(canvas, holidayPaint, Color.BLACK, ((CalendarLimitSelector) getHelper()).mGetHolidayLabel(holidayInfo, item), cx, cy);
        // rest
        String rest = StringUtils2.toSafeString(holidayInfo.get("rest"));
        if (!TextHelper.isBlankOrNull(rest)) {
            drawRestText(canvas, smallTextPaint, rest, Color.WHITE, cx, cy);
        }
    }

    @Override
    protected void onDrawSelected(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        // First selected date on a non-holiday: scheme-colored filled background and a white day
        // label.
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, cx, cy);
        // Puts textPaint back in FILL before the text, whatever style it was left in.
        textPaint.setStyle(Paint.Style.FILL);
        drawDayText(canvas, textPaint, Color.WHITE, getHelper().mGetDayLabel(item), cx, cy);
    }

    /**
     * Second selected date on a non-holiday: only the outline is stroked, so the cell background
     * shows through and the label is black.
     */
    public void drawRangeOutline(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        textPaint.setStyle(Paint.Style.STROKE);
        drawSelectedBackground(canvas, textPaint, mSchemeTextColor, cx, cy);
        textPaint.setStyle(Paint.Style.FILL);
        drawDayText(canvas, textPaint, Color.BLACK, getHelper().mGetDayLabel(item), cx, cy);
    }

    @Override
    protected void onDrawDisabledScheme(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        Map<String, Object> holidayInfo = helper.getHolidayInfo(item);
        // Disabled holiday: gray holiday label.
        drawDayText(canvas, holidayPaint, Color.GRAY, ((CalendarLimitSelector) getHelper()).mGetHolidayLabel(holidayInfo, item), cx, cy);
        // When reached from drawDay this test is always true, since drawDay calls this painter
        // only for holiday days.
        if (getHelper().hasHoliday(item)) {
            String rest = StringUtils2.toSafeString(holidayInfo.get("rest"));
            if (!TextHelper.isBlankOrNull(rest)) {
                drawRestText(canvas, smallTextPaint, rest, Color.GRAY, cx, cy);
            }
        }
    }

    @Override
    protected void onDrawDisabled(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        // Disabled non-holiday day: gray label. The holiday test below is false when reached from
        // drawDay.
        drawDayText(canvas, textPaint, Color.GRAY, getHelper().mGetDayLabel(item), cx, cy);
        if (getHelper().hasHoliday(item)) {
            Map<String, Object> holidayInfo = helper.getHolidayInfo(item);
            String rest = StringUtils2.toSafeString(holidayInfo.get("rest"));
            if (!TextHelper.isBlankOrNull(rest)) {
                drawRestText(canvas, smallTextPaint, rest, Color.GRAY, cx, cy);
            }
        }
    }

    @Override
    protected void onDrawHighlight(Canvas canvas, CalendarBaseModel item, int cx, int cy, int row) {
        // Selectable non-holiday weekend that is not selected: label in the scheme color.
        drawDayText(canvas, textPaint, mSchemeTextColor, getHelper().mGetDayLabel(item), cx, cy);
    }

}
