/*
 * Binds each int-array item to a month view. Every row inflates item_default_month_view. convert
 * then attaches the shared RangeCalendarView to the row's DefaultRangeMonthView and sets its year
 * and month from the item.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import androidx.annotation.Nullable;

import calendar.RangeCalendarView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.calendar.DefaultRangeMonthView;

import java.util.List;

public class RangeCalendarAdapter extends BaseQuickAdapter<int[], BaseViewHolder> {

    /**
     * One instance is shared by every row, so all months report to the same RangeCalendarView.
     */
    private final RangeCalendarView selectListener;

    public RangeCalendarAdapter(@Nullable List<int[]> data, RangeCalendarView selectListener) {
        super(R.layout.item_default_month_view, data);
        this.selectListener = selectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, int[] item) {
        DefaultRangeMonthView rv = helper.getView(R.id.rv_calendar);
        // Runs on every bind, so recycled rows are attached again as well.
        rv.attachCalendar(selectListener);
        // item[0] is passed as the year and item[1] as the month; an array shorter than two throws
        // ArrayIndexOutOfBoundsException.
        rv.setYearMonth(item[0], item[1]);
    }
}
