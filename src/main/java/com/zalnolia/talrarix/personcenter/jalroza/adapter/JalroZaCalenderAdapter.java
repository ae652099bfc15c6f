/*
 * Binds each row of a scrolling range calendar to one month. Every list item is a year and month
 * pair. convert hands each month view the shared CalendarRangeSelector before telling it which
 * month to draw.
 */
package com.zalnolia.talrarix.personcenter.jalroza.adapter;

import androidx.annotation.Nullable;

import com.talrarix.base.common.ui.calendar.view.BaseAirCalendarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.calendar.LowRangeMonthCalendarView;

import java.util.List;

import app.calendar.CalendarRangeSelector;

public class JalroZaCalenderAdapter extends BaseQuickAdapter<int[], BaseViewHolder> {
    private CalendarRangeSelector calendarListener;

    public JalroZaCalenderAdapter(@Nullable List<int[]> data, CalendarRangeSelector calendarListener) {
        super(R.layout.adapter_jalroza_calendar_item, data);
        this.calendarListener = calendarListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, int[] item) {
        BaseAirCalendarView calendarView = (LowRangeMonthCalendarView) helper.getView(R.id.air_order_flight_date_single_view);
        calendarView.attachCalendar(calendarListener);
        // item[0] is passed as the year and item[1] as the month, so an array shorter than two
        // throws here.
        calendarView.setYearMonth(item[0], item[1]);
    }
}
