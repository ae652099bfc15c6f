/*
 * Checks the DateUtils helpers used on flight cards and passenger forms: the signed day offset
 * between two dates, minutes shown as flying time, age on a given day, and the birthday taken from
 * an ID number. The day suffix comes from the app's resources, so the expected strings are built
 * from them.
 */
package app.util;

import android.content.Context;

import com.talrarix.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Dates of the flight cards and passenger forms: day offsets, flying time, age on the travel day. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void arrivalOnAnotherDayIsMarked() {
        Context context = RuntimeEnvironment.getApplication();
        String day = context.getString(R.string.day);

        // The offset crosses month and year ends in both directions: 31 May to 1 June is "+1", and
        // 1 January to the previous 31 December is "-1". A same-day pair or an unparseable date
        // gives an empty string.
        assertEquals("+1" + day, DateUtils.INSTANCE.describeDayDifference(context, "2024-05-31", "2024-06-01"));
        assertEquals("-1" + day, DateUtils.INSTANCE.describeDayDifference(context, "2024-01-01", "2023-12-31"));
        assertEquals("", DateUtils.INSTANCE.describeDayDifference(context, "2024-05-06", "2024-05-06"));
        assertEquals("", DateUtils.INSTANCE.describeDayDifference(context, "2024-05-06", "later"));
    }

    @Test
    public void flyingTimeFromMinutes() {
        // 1575 minutes is 1440 plus 135, that is 1 day, 2 hours and 15 minutes, printed "1d2h15".
        // Under a day keeps the "m" suffix. "--" gives an empty string, while "abc" gives "0h0m".
        assertEquals("1d2h15", DateUtils.formatMinutesDuration("1575"));
        assertEquals("2h5m", DateUtils.formatMinutesDuration("125"));
        assertEquals("0h45m", DateUtils.formatMinutesDuration("45"));
        assertEquals("", DateUtils.formatMinutesDuration("--"));
        assertEquals("0h0m", DateUtils.formatMinutesDuration("abc"));
    }

    @Test
    public void ageOnTheTravelDayAndBirthdayFromTheIdNumber() {
        // Age counts whole years up to the travel day: a day before the 24th birthday is 23, and
        // on the birthday it is 24. An unparseable birth date gives 0.
        assertEquals(23, DateUtils.calculateAge("2000-06-15", "2024-06-14"));
        assertEquals(24, DateUtils.calculateAge("2000-06-15", "2024-06-15"));
        assertEquals(1, DateUtils.calculateAge("2023-07-01", "2024-07-31"));
        assertEquals(0, DateUtils.calculateAge("unknown", "2024-06-15"));

        // An 18-character ID gives the date from characters 7 to 14 (19491231). A 15-character one
        // gives it from characters 7 to 12 with a two-digit year, so 85 becomes 1985. A shorter ID
        // gives an empty string.
        assertEquals("1949-12-31", DateUtils.parseBirthdayFromId("11010519491231002X"));
        assertEquals("1985-07-04", DateUtils.parseBirthdayFromId("110105850704123"));
        assertEquals("", DateUtils.parseBirthdayFromId("1101058507"));
    }
}
