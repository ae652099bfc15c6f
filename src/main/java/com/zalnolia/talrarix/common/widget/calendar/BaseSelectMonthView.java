/*
 * Draws and handles taps for a month grid with a single selected date, while subclasses do the
 * actual painting through the abstract draw methods. drawDay asks the shared helper whether each
 * date is selectable, in the range or the selected one, and passes the cell to the matching draw
 * method. Selectable cells also get drawExtras when the helper has extras. A tap is dropped if it
 * maps to no date, to an unselectable date or to a date from another month. Otherwise it goes to
 * helper.selectDate and the view is invalidated, so the next drawDay pass shows the new selection.
 */
package com.zalnolia.talrarix.common.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.common.widget.calendar.delegate.MonthSelectionState;
import com.zalnolia.talrarix.model.calandar.CalendarModel;

import java.util.Map;

@NBSInstrumented
public abstract class BaseSelectMonthView<T extends MonthSelectionState> extends BaseAirCalendarView<T> {

    public BaseSelectMonthView(Context context) {
        super(context);
    }

    public BaseSelectMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSelectMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawDay(Canvas canvas, CalendarModel date, int x, int y, int rowStart) {
        // Selectable dates get a state-specific style and then extras. Unselectable dates are only
        // split by whether they fall in the range.
        if (helper.isSelectable(date)) {
            if (helper.isInRange(date)) {
                // Inside the range, the selected date is drawn as selected and every other date
                // gets in-range styling.
                if (helper.getSelectedDate() != null && date.equals(helper.getSelectedDate())) {
                    drawSelected(canvas, date, x, y, rowStart);
                } else {
                    drawInRange(canvas, date, x, y, rowStart);
                }
            } else {
                // Outside the range, the selected date uses the edge style. Other dates fall back
                // to weekend or weekday styling.
                if (helper.getSelectedDate() != null && date.equals(helper.getSelectedDate())) {
                    drawSelectedEdge(canvas, date, x, y, rowStart);
                } else if (date.isWeekend()) {
                    drawWeekend(canvas, date, x, y, rowStart);
                } else {
                    drawWeekday(canvas, date, x, y, rowStart);
                }
            }

            // The extras map comes from the helper as a whole rather than per date, so drawExtras
            // runs for every selectable cell and must pick out what applies to this day.
            Map<String, Object> extracellaneousData = helper.getExtras();
            if (extracellaneousData != null) {
                drawExtras(canvas, date, extracellaneousData, x, y, rowStart);
            }
        } else {
            // Disabled dates keep the in-range distinction so a range can still be shown across
            // them.
            if (helper.isInRange(date)) {
                drawDisabledInRange(canvas, date, x, y, rowStart);
            } else {
                drawDisabled(canvas, date, x, y, rowStart);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each return path below closes this instrumentation with onClickEventExit, so a new early
        // return must do the same.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        CalendarModel calendarDate = getIndex();
        if (calendarDate == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (!helper.isSelectable(calendarDate)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Ignore dates outside the displayed month.
        if (calendarDate.getMonth() != month || calendarDate.getYear() != year) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // invalidate is what makes drawDay run again; without it the selection changes but the
        // grid keeps its old look.
        helper.selectDate(calendarDate);
        invalidate();
        NBSActionInstrumentation.onClickEventExit();
    }

    protected abstract void drawExtras(Canvas canvas, CalendarModel day, Map<String, Object> extracellaneousData,
                                       int x, int y, int rowStart);

    protected abstract void drawWeekday(Canvas canvas, CalendarModel day, int x, int y, int rowStart);

    protected abstract void drawWeekend(Canvas canvas, CalendarModel day, int x, int y, int rowStart);


    protected abstract void drawSelectedEdge(Canvas canvas, CalendarModel day, int x, int y, int rowStart);

    protected abstract void drawInRange(Canvas canvas, CalendarModel day, int x, int y, int rowStart);

    protected abstract void drawSelected(Canvas canvas, CalendarModel day, int x, int y, int rowStart);

    protected abstract void drawDisabled(Canvas canvas, CalendarModel day, int x, int y, int rowStart);

    protected abstract void drawDisabledInRange(Canvas canvas, CalendarModel day, int x, int y, int rowStart);

}
