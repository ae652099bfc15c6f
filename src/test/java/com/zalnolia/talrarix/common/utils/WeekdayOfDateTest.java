package com.zalnolia.talrarix.common.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The date field of a flight leg (one-way, round trip, multi-city) shows the date with its weekday. */
@RunWith(RobolectricTestRunner.class)
public class WeekdayOfDateTest {

    @Test
    public void fridayAndSaturdayDatesHaveTheirWeekday() {
        Context context = RuntimeEnvironment.getApplication();

        assertEquals("2026-12-18 Friday", DateUtils.appendWeekdayOfDate(context, "2026-12-18", " "));
        assertEquals("2026-12-19 Saturday", DateUtils.appendWeekdayOfDate(context, "2026-12-19", " "));
        assertEquals("2026-12-20 Sunday", DateUtils.appendWeekdayOfDate(context, "2026-12-20", " "));
    }
}
