/*
 * Renders each list item, a year and month pair, as one month of a low-price range calendar. The
 * same RangeCalendarView is attached to every month view, so all months share one selection.
 */
package com.zalnolia.talrarix.personcenter.jalroza.adapter;

import androidx.annotation.Nullable;

import com.talrarix.base.common.ui.calendar.view.BaseAirCalendarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.calendar.DefaultRangeMonthView;

import java.util.List;

import calendar.RangeCalendarView;

public class LowPriceRangeCalendarAdapter extends BaseQuickAdapter<int[], BaseViewHolder> {
    private final RangeCalendarView calendarListener;

    public LowPriceRangeCalendarAdapter(@Nullable List<int[]> data, RangeCalendarView calendarListener) {
        super(R.layout.adapter_lowpricerange_calendar_item, data);
        this.calendarListener = calendarListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, int[] item) {
        // The view under this id is cast to DefaultRangeMonthView, so the item layout must hold
        // that type or the cast fails at runtime.
        BaseAirCalendarView calendarView = (DefaultRangeMonthView) helper.getView(R.id.air_order_flight_date_single_view);
        calendarView.attachCalendar(calendarListener);
        calendarView.setYearMonth(item[0], item[1]);
    }
}
