/*
 * Keeps one CalendarLimitSelector in sync with a RecyclerView of months. The selector holds the
 * selection, limits, extras and enabled flag, and the MoreTripCalendarAdapter reads them while
 * drawing. After the constructor seeds the selection, each later date change becomes a price
 * string for PriceCallback plus a full redraw. Callers can push extras, toggle input, or move the
 * selection through selectDate.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CalendarDateUtils;

import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycleview.MonthDecoration;
import com.zalnolia.talrarix.model.calandar.CalendarModel;

import java.util.Map;

import app.calendar.CalendarLimitSelector;

public class MoreTripCalendarHoler {

    private MoreTripCalendarAdapter adapter;
    private CalendarLimitSelector calendar;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    public MoreTripCalendarHoler(Activity activity, View view, CalendarBaseMonthModel moreTripCalendarModel, int index, final PriceCallback callback) {
        ButterKnife.bind(this, view);
        calendar = new CalendarLimitSelector(activity, moreTripCalendarModel.max, moreTripCalendarModel.min);
        adapter = new MoreTripCalendarAdapter(moreTripCalendarModel.month, calendar);
        // Index 0 parses the date string with CalendarDateUtils into the first selection slot;
        // every other index fills the second slot through CalendarModel.getInstance.
        if (index == 0) {//起始
            calendar.setSelectedDate(CalendarDateUtils.parseDate(moreTripCalendarModel.selectDate));
        } else {
            calendar.setSelectedDate2(CalendarModel.getInstance(moreTripCalendarModel.selectDate));
        }
        // This is registered after seeding, so the seeding calls above cannot reach callback.
        calendar.setSelectDateChangedListener(calendarBaseModel -> notifyPrice(callback, calendarBaseModel));
        this.recycler_view.addItemDecoration(new MonthDecoration(activity, moreTripCalendarModel.month));
        this.recycler_view.setAdapter(adapter);
        //当前日期
        CalendarBaseModel selected = calendar.getSelectedDate() != null ? calendar.getSelectedDate() : calendar.getSelectedDate2();
        // Each month entry is an int array read as year then month. For entries (Y,5),(Y,6) and a
        // selection in month 6 of year Y, position 1 is scrolled to. With no match or no selection
        // the list is not scrolled.
        if (selected != null) {
            for (int i = 0; i < moreTripCalendarModel.month.size(); i++) {
                if (moreTripCalendarModel.month.get(i)[0] == selected.getYear() && moreTripCalendarModel.month.get(i)[1] == selected.getMonth()) {
                    this.recycler_view.scrollToPosition(i);
                    return;
                }
            }
        }
    }

    /**
     * callback must be non-null here, since each date change calls it before the redraw.
     */
    private void notifyPrice(final PriceCallback callback, CalendarBaseModel calendarBaseModel) {
        callback.onPrice(calendarBaseModel.toPrice());
        adapter.notifyDataSetChanged();
    }

    public void updateExtras(Map<String, Object> extras) {
        calendar.setExtras(extras);
        adapter.notifyDataSetChanged();
    }

    public void setCalendarEnabled(boolean b) {
        calendar.setEnabled(b);
    }

    /**
     * selectedDate must be non-null because its year and month are read after it is stored. The
     * scroll search walks the adapter's items, not the constructor's month list.
     */
    public void selectDate(CalendarBaseModel selectedDate) {
        calendar.setSelectedDate2(selectedDate);
        adapter.notifyDataSetChanged();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int[] date = adapter.getItem(i);
            if (date[0] == selectedDate.getYear() && date[1] == selectedDate.getMonth()) {
                recycler_view.scrollToPosition(i);
                return;
            }
        }
    }

    public interface PriceCallback {
        void onPrice(String value);
    }
}
