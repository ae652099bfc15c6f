package calendarlistener;

import com.talrarix.base.model.calendar.CalendarBaseModel;

/**
 * Hears the start and end of a calendar range as they are picked; end is null while only the
 * start is chosen.
 */
public interface DateRangeListener {
    void onDateRangeChanged(CalendarBaseModel startDate, CalendarBaseModel endDate);
}
