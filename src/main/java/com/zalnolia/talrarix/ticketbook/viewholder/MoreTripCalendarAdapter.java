/*
 * Adapts a list of int pairs to month views in the more-trip item layout, one month per row.
 * convert gives every row's month view the same CalendarLimitSelector before setting its year and
 * month.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.calendar.MoreTripMonthView;

import java.util.List;

import app.calendar.CalendarLimitSelector;

public class MoreTripCalendarAdapter extends BaseQuickAdapter<int[], BaseViewHolder> {

    private final CalendarLimitSelector dateListener;

    public MoreTripCalendarAdapter(@Nullable List<int[]> data, CalendarLimitSelector dateListener) {
        super(R.layout.item_air_calendar_more_trip, data);
        this.dateListener = dateListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, int[] item) {
        MoreTripMonthView monthView = helper.getView(R.id.month_view);
        // The selector is attached again on each bind, because recycled rows reuse the same month
        // view.
        monthView.attachCalendar(this.dateListener);
        // item holds the year and the month to show
        monthView.setYearMonth(item[0], item[1]);
    }
}
