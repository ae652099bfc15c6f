/*
 * Calendar view that can narrow which days are selectable once a second date is set. If that date
 * is not before the minimum date, only days from it up to, but not including, the maximum date can
 * be picked, and the price filter still applies; otherwise the parent's rule applies.
 */
package app.calendar;

import android.app.Activity;

import calendar.ToggleCalendarView;

import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.zalnolia.talrarix.common.utils.TextHelper;

public class CalendarLimitSelector extends ToggleCalendarView {
    private CalendarBaseModel selectedDate2;

    public CalendarLimitSelector(Activity context, CalendarBaseModel minDate, CalendarBaseModel maxDate) {
        super(context, minDate, maxDate);
    }

    public CalendarBaseModel getSelectedDate2() {
        return this.selectedDate2;
    }

    @Override
    public boolean isSelectable(CalendarBaseModel day) {
        if(this.selectedDate2 != null && this.selectedDate2.toInt() >= this.getMinDate().toInt()) {
            int dayValue = day.toInt();
            if(this.selectedDate2.toInt() <= dayValue && dayValue < this.getMaxDate().toInt()) {
                // For example, with the second date at 10 and the maximum at 15, days 10 through
                // 14 reach this check and day 15 is rejected.
                return TextHelper.isBlankOrNull(this.getPriceFilter()) || !this.getPriceFilter().contains(day.toPrice());
            }

            return false;
        }

        return super.isSelectable(day);
    }

    public void setSelectedDate2(CalendarBaseModel date) {
        this.selectedDate2 = date;
        // Setting the second date clears the inherited selectedDate.
        this.selectedDate = null;
    }
}
