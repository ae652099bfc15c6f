/*
 * A range calendar whose range flag defaults to true; @JvmOverloads also gives Java callers a
 * three-argument constructor.
 */
package calendar

import android.app.Activity
import com.talrarix.base.model.calendar.CalendarBaseModel

class DefaultRangeCalendarView @JvmOverloads constructor(
    context: Activity,
    maxDate: CalendarBaseModel,
    minDate: CalendarBaseModel,
    rangeEnabled: Boolean = true
) : RangeCalendarView(context, maxDate, minDate, rangeEnabled)
