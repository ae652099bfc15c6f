/*
 * Paints each day of a month grid according to a range-selection helper and turns taps into day
 * selections. The base class onDraw calls drawDay for each current-month cell. drawDay walks the
 * helper's state (selectable, highlighted, inside the range, equal to the start or end day,
 * weekend) to pick one abstract paint hook, then lets the subclass draw overlay data on top.
 * onClick resolves the last touch to a day through getIndex and passes a selectable day of the
 * shown month to helper.selectDay before redrawing. The helper from setHelper must be set before
 * drawing or clicking, since every path reads it.
 */
package com.zalnolia.talrarix.common.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.common.widget.calendar.helper.RangeCalendarHelper;
import com.zalnolia.talrarix.model.calandar.CalendarModel;

import java.util.Map;

@NBSInstrumented
public abstract class BaseRangeMonthView<T extends RangeCalendarHelper> extends BaseAirCalendarView<T> {

	public BaseRangeMonthView(Context context) {
		super(context);
	}

	public BaseRangeMonthView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseRangeMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void drawDay(Canvas canvas, CalendarModel date, int rowIndex, int colIndex, int allDaysIndex) {
		// Days the helper does not accept skip all range logic and the overlay, and go to
		// drawDisabledDay instead.
		if (helper.isSelectable(date)) {
			// The highlighted and plain branches use swapped hooks: a highlighted end uses
			// drawRangeEndInRange and a highlighted start uses drawRangeStart, while plain days
			// use drawRangeEnd and drawRangeStartInRange. Weekends are told apart only in the
			// plain branch.
			if (helper.isHighlighted(date)) {

				// Start and end are dereferenced here without a null check, so isInRange must
				// report true only while both are set.
				if (helper.isInRange(date)) {

					if (helper.getStartDay().equals(date)) {
						// Start equal to end means the range covers this single day.
						if (helper.getEndDay().equals(date)) { //一天
							drawSingleDay(canvas, date, rowIndex, colIndex, allDaysIndex);
						} else {
							drawRangeStart(canvas, date, rowIndex, colIndex, allDaysIndex);
						}
					} else if (helper.getEndDay().equals(date)) {
						drawRangeEndInRange(canvas, date, rowIndex, colIndex, allDaysIndex);
					} else { //多个范围内中间
						drawMiddleRange(canvas, date, rowIndex, colIndex, allDaysIndex);
					}

				} else if (helper.getStartDay() != null && helper.getStartDay().equals(date)) {
					drawRangeStart(canvas, date, rowIndex, colIndex, allDaysIndex);
				} else { //普通日期
					drawRangeBodyDay(canvas, date, rowIndex, colIndex, allDaysIndex);
				}

			} else {
				if (helper.isInRange(date)) {
					if (helper.getStartDay().equals(date)) {
						if (helper.getEndDay().equals(date)) /*一天*/ {
							drawSingleDayRange(canvas, date, rowIndex, colIndex, allDaysIndex);
						} else {
							drawRangeStartInRange(canvas, date, rowIndex, colIndex, allDaysIndex);
						}
					} else if (helper.getEndDay().equals(date)) {
						drawRangeEnd(canvas, date, rowIndex, colIndex, allDaysIndex);
					} else if (date.isWeekend()) {
						drawWeekendInRange(canvas, date, rowIndex, colIndex, allDaysIndex);
					} else {
						drawRangeDay(canvas, date, rowIndex, colIndex, allDaysIndex);
					}
				} else if (helper.getStartDay() != null && helper.getStartDay().equals(date)) {
					drawRangeStartInRange(canvas, date, rowIndex, colIndex, allDaysIndex);
				} else if (date.isWeekend()) {
					drawWeekendDay(canvas, date, rowIndex, colIndex, allDaysIndex);
				} else {
					drawNormalDay(canvas, date, rowIndex, colIndex, allDaysIndex);
				}
			}

			// A day counts as selected if it is either end of the range; each end is null-checked
			// because either may be unset here.
			boolean isSelectedDay = (helper.getStartDay() != null && date.equals(helper.getStartDay())) ||
					(helper.getEndDay() != null && date.equals(helper.getEndDay()));

			// -1 is the ARGB int for white, so overlay text is white on a start or end day and
			// black on every other day.
			int overlayTextColor = isSelectedDay ? -1 : Color.BLACK;

			// The overlay is drawn after the day hook so it lands on top; a null map skips it.
			Map<String, Object> overlayProperties = helper.getOverlayData();
			if (overlayProperties != null) {
				drawDataOverlay(overlayTextColor, canvas, date, overlayProperties, rowIndex, colIndex, allDaysIndex);
			}
		} else {
			drawDisabledDay(canvas, date, rowIndex, colIndex, allDaysIndex);
		}
	}

	@Override
	public void onClick(View v) {
		// Each return path below calls onClickEventExit to close the enter call made here.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Reads the touchX/touchY stored by onTouchEvent on ACTION_UP; the result is null when the
		// tap maps outside the days list.
		CalendarModel cal = getIndex();
		if (cal == null) {
			NBSActionInstrumentation.onClickEventExit();
			return ;
		}
		if (helper.isSelectable(cal)) {
			// The days list also holds days of neighbouring months, which onDraw leaves blank;
			// taps on them are ignored even when selectable.
			if (cal.getMonth() != month || cal.getYear() != year) {
				NBSActionInstrumentation.onClickEventExit();
				return ;
			}
			// Hands the day to the helper, then invalidates so the next onDraw repaints every cell
			// from the helper's new state.
			helper.selectDay(cal);
			invalidate();
			NBSActionInstrumentation.onClickEventExit();
			return ;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	protected abstract void drawDataOverlay(int overlayTextColor, Canvas canvas, CalendarModel date, Map<String, Object> overlays, int rowIndex, int colIndex, int allDaysIndex);

	/**
	 * Each hook gets the cell's row and column in the 7-column grid and its index in the days
	 * list, exactly as onDraw passed them to drawDay.
	 */
	protected abstract void drawWeekendDay(Canvas canvas, CalendarModel date, int rowIndex, int colIndex, int allDaysIndex);
	protected abstract void drawNormalDay(Canvas canvas, CalendarModel date, int rowIndex, int colIndex, int allDaysIndex);
	protected abstract void drawSingleDay(Canvas canvas, CalendarModel date, int rowIndex, int colIndex, int allDaysIndex);
	protected abstract void drawSingleDayRange(Canvas canvas, CalendarModel date, int rowIndex, int colIndex, int allDaysIndex);
	protected abstract void drawRangeStart(Canvas canvas, CalendarModel date, int rowIndex, int colIndex, int allDaysIndex);
	protected abstract void drawRangeStartInRange(Canvas canvas, CalendarModel date, int rowIndex, int colIndex, int allDaysIndex);
	protected abstract void drawRangeEnd(Canvas canvas, CalendarModel date, int rowIndex, int colIndex, int allDaysIndex);
	protected abstract void drawRangeEndInRange(Canvas canvas, CalendarModel date, int rowIndex, int colIndex, int allDaysIndex);
	protected abstract void drawRangeDay(Canvas canvas, CalendarModel date, int rowIndex, int colIndex, int allDaysIndex);
	protected abstract void drawMiddleRange(Canvas canvas, CalendarModel date, int rowIndex, int colIndex, int allDaysIndex);
	protected abstract void drawWeekendInRange(Canvas canvas, CalendarModel date, int rowIndex, int colIndex, int allDaysIndex);

	protected abstract void drawRangeBodyDay(Canvas canvas, CalendarModel date, int rowIndex, int colIndex, int allDaysIndex);
	protected abstract void drawDisabledDay(Canvas canvas, CalendarModel date, int rowIndex, int colIndex, int allDaysIndex);
}
