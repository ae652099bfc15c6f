/*
 * Exposes each cell of calendarView.days as an accessibility virtual view. A touch point maps to a
 * cell index through a seven-column grid whose cell size is cellStyle's width or height plus
 * padding. Nodes get bounds from the same grid, descriptions from cellStyle and the click action
 * when the date is selectable. Days outside the current month get an empty description. Until
 * setCellStyle is called, getVirtualViewAt finds no cell.
 */
package com.zalnolia.talrarix.common.widget.calendar;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.widget.ExploreByTouchHelper;
import android.view.accessibility.AccessibilityEvent;

import com.zalnolia.talrarix.common.widget.calendar.delegate.CalendarCellStyle;
import com.zalnolia.talrarix.model.calandar.CalendarModel;

import java.util.List;

public class MyExploreByTouchHelper extends ExploreByTouchHelper {

    private BaseAirCalendarView calendarView;
    private CalendarCellStyle cellStyle;

    public void setCellStyle(CalendarCellStyle cellStyle) {
        this.cellStyle = cellStyle;
    }

    public MyExploreByTouchHelper(BaseAirCalendarView calendarWeekView) {
        super(calendarWeekView);
        this.calendarView = calendarWeekView;
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {
        if (cellStyle == null || calendarView.days == null) {
            return -1;
        }
        // Example: cell width 40 and padding 4 give a 44 px column, and height 36 gives a 40 px
        // row. A touch at (100, 50) maps to column 2, row 1, index 9.
        int mCircleDiameter = cellStyle.getCellWidth() + cellStyle.getCellPadding();
        int mRowHeight = cellStyle.getCellHeight() + cellStyle.getCellPadding();
        int column = (int) x / mCircleDiameter;
        // Touches past the last column clamp to column 6, so the right edge still hits a cell.
        column = column >= 7 ? 6 : column;
        int row = (int) y / mRowHeight;
        int index = column + row * 7;
        // An index past the end of days, such as a touch below the last row, returns -1.
        if (index >= 0 && index < calendarView.days.size()) {
            return index;
        }
        return -1;
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> elementIds) {
        // Every entry in days is listed, including days from adjacent months, which then get empty
        // descriptions.
        for (int i = 0; i < calendarView.days.size(); i++) {
            elementIds.add(i);
        }
    }

    @Override
    protected void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
        event.setContentDescription(describeDay(virtualViewId));
    }

    private CharSequence describeDay(int virtualView) {
        if (-1 == virtualView) {
            return "";
        }
        if (cellStyle == null || calendarView.days == null || calendarView.days.size() < virtualView) {
            return "";
        }
        CalendarModel calendarDate = (CalendarModel) calendarView.days.get(virtualView);
        if (!calendarDate.isCurrentMonth()) {
            return "";
        }
        return cellStyle.getDayDescription(calendarDate);
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        int mCircleDiameter = cellStyle.getCellWidth() + cellStyle.getCellPadding();
        int mRowHeight = cellStyle.getCellHeight() + cellStyle.getCellPadding();
        int row = virtualViewId / 7;
        int column = virtualViewId % 7;
        // The bounds are shifted down by one padding. For index 9 with a 44 px column, a 40 px row
        // and padding 4, the rect is (88, 44, 132, 84).
        Rect rect = new Rect(column * mCircleDiameter, row * mRowHeight + cellStyle.getCellPadding(), (column + 1) * mCircleDiameter, (row + 1) * mRowHeight + cellStyle.getCellPadding());
        node.b(rect);
        if (cellStyle == null || calendarView.days == null || calendarView.days.size() < virtualViewId) {
            return;
        }

        CalendarModel calendarDate = (CalendarModel) calendarView.days.get(virtualViewId);
        if (!calendarDate.isCurrentMonth()) {
            node.d("");
            return;
        }
        node.d(cellStyle.getDayDescription(calendarDate));
        if (cellStyle.isSelectable(calendarDate)) {
            // 16 is the click action
            node.a(16);
        }
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // No action is handled here, so every request reports false.
        return false;
    }
}
