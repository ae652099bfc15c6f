/*
 * Calendar view that tracks a start and end date and reports each change to a DateRangeListener.
 * Each setter stores its date in a price-keyed map, together with the models at offsets -1 and +1
 * from CalendarModel.getInstance. getDayState reads the dates and those maps to classify a day. In
 * range mode, a day whose price key is in either map is marked 4. selectDate decides which setter
 * a tap calls.
 */
package app.calendar;

import android.app.Activity;

import calendar.CalendarViewBase;
import calendarlistener.DateRangeListener;

import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.zalnolia.talrarix.model.calandar.CalendarModel;

import java.util.HashMap;
import java.util.Map;

public class CalendarRangeSelector extends CalendarViewBase {
    private CalendarBaseModel endDate;
    private DateRangeListener listener;
    private boolean rangeEnabled;
    /**
     * Keys for the end date and its two offset models; cleared on every start or end change.
     */
    private Map<String, CalendarBaseModel> rangePriceMap;
    private CalendarBaseModel startDate;
    /**
     * Keys for the start date and its two offset models; replaced only by setStartDate.
     */
    private Map<String, CalendarBaseModel> startPriceMap;

    public CalendarRangeSelector(Activity context, CalendarBaseModel minDate, CalendarBaseModel maxDate) {
        super(context, minDate, maxDate);
        this.rangeEnabled = false;
        this.startPriceMap = new HashMap<>();
        this.rangePriceMap = new HashMap<>();
    }

    // 0: not marked, 1: start date, 2: end date, 3: start and end on the same day,
    // 4: neighbouring day of a selected date (range mode only)
    public int getDayState(CalendarBaseModel day) {
        String price = day.toPrice();
        // With no end date, only the start day can be marked 1, and neighbours are marked only in
        // range mode.
        if(this.endDate == null) {
            if(this.startDate == null) {
                return 0;
            }

            if(day.toInt() == this.startDate.toInt()) {
                return 1;
            }

            if(this.rangeEnabled && this.startPriceMap.get(price) != null) {
                return 4;
            }

            return 0;
        }

        // startDate is read without a null check; selectDate sets an end only after a start
        // exists.
        if(day.toInt() == this.startDate.toInt()) {
            return day.toInt() == this.endDate.toInt() ? 3 : 1;
        }

        if(day.toInt() == this.endDate.toInt()) {
            return 2;
        }

        // Outside range mode, days other than the start and end are never marked.
        if(!this.rangeEnabled) {
            return 0;
        }

        if(this.startPriceMap.get(price) != null) {
            return 4;
        }

        if(this.rangePriceMap.get(price) != null) {
            return 4;
        }

        return 0;
    }

    public CalendarBaseModel getEndDate() {
        return this.endDate;
    }

    public CalendarBaseModel getStartDate() {
        return this.startDate;
    }

    public boolean isRangeEnabled() {
        return this.rangeEnabled;
    }

    /**
     * With start 5 and no end, picking 3 moves the start to 3, picking 8 sets the end to 8, and
     * picking 5 sets the end to 5, which getDayState reports as 3. Once both are set, any pick not
     * earlier than the start begins a new selection.
     */
    public void selectDate(CalendarBaseModel date) {
        if(this.startDate == null) {
            this.setStartDate(date);
        }
        else if(date.toInt() < this.startDate.toInt()) {
            this.setStartDate(date);
        }
        else if(this.endDate == null) {
            this.setEndDate(date);
        }
        else {
            this.setStartDate(date);
        }
    }

    public void setEndDate(CalendarBaseModel date) {
        // Only the end map is rebuilt, so the start's neighbour keys stay marked.
        this.rangePriceMap.clear();
        String price = date.toPrice();
        CalendarBaseModel previous = CalendarModel.getInstance(price, -1);
        CalendarBaseModel next = CalendarModel.getInstance(price, 1);
        this.rangePriceMap.put(previous.toPrice(), previous);
        this.rangePriceMap.put(price, date);
        this.rangePriceMap.put(next.toPrice(), next);
        this.endDate = date;
        if(this.listener != null) {
            this.listener.onDateRangeChanged(this.startDate, this.endDate);
        }
    }

    public void setListener(DateRangeListener listener) {
        this.listener = listener;
    }

    public void setRangeEnabled(boolean rangeEnabled) {
        this.rangeEnabled = rangeEnabled;
    }

    public void setStartDate(CalendarBaseModel date) {
        // Both maps are cleared, because a new start discards any previous end and its neighbour
        // keys.
        this.startPriceMap.clear();
        this.rangePriceMap.clear();
        String price = date.toPrice();
        CalendarBaseModel previous = CalendarModel.getInstance(price, -1);
        CalendarBaseModel next = CalendarModel.getInstance(price, 1);
        this.startPriceMap.put(previous.toPrice(), previous);
        this.startPriceMap.put(price, date);
        this.startPriceMap.put(next.toPrice(), next);
        this.startDate = date;
        this.endDate = null;
        // The listener gets a null end date whenever a new start is chosen.
        if(this.listener != null) {
            this.listener.onDateRangeChanged(this.startDate, this.endDate);
        }
    }
}
