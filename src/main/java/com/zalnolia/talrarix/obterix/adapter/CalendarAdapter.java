/*
 * Shows one month calendar view per list item, where each int[] item gives a year and a month. The
 * same calendar listener is attached to every row's month view.
 */
package com.zalnolia.talrarix.obterix.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.calendar.DefaultMonthView;

import java.util.List;

import calendar.ToggleCalendarView;

public class CalendarAdapter extends BaseQuickAdapter<int[], BaseViewHolder> {
    private final ToggleCalendarView listener;

    public CalendarAdapter(@Nullable List<int[]> data, ToggleCalendarView listener) {
        super(R.layout.item_calendar, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, int[] item) {
        DefaultMonthView monthView = helper.getView(R.id.cal_view);
        // This is attached again on every bind because a recycled row may reach here with a new
        // item.
        monthView.attachCalendar(listener);
        monthView.setYearMonth(item[0], item[1]);
    }
}
