package com.zalnolia.talrarix.find.kill_second.activity;

import app.constants.CalendarCache;

import com.zalnolia.talrarix.model.kill.AldaTraCalendarModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The flash sale's date-pair calendar, handed its data through the shared cache. */
@RunWith(RobolectricTestRunner.class)
public class KillLowerCalendarActivityTest {

    @After
    public void clear() {
        CalendarCache.killCalendar = null;
    }

    /** A rotation recreates the screen: the new one still finds the calendar and stays open; closing it clears the cache. */
    @Test
    public void theCalendarStaysOpenThroughARotation() {
        AldaTraCalendarModel model = new AldaTraCalendarModel();
        model.GO_TRAVEL_BEGIN_DATE = "2025-06-01";
        model.GO_TRAVEL_END_DATE = "2025-06-03";
        model.BACK_TRAVEL_BEGIN_DATE = "2025-06-05";
        model.BACK_TRAVEL_END_DATE = "2025-06-07";
        CalendarCache.killCalendar = model;
        ActivityController<KillLowerCalendarActivity> controller = Robolectric.buildActivity(KillLowerCalendarActivity.class).setup();

        controller.recreate();

        assertFalse(controller.get().isFinishing());
        controller.get().finish();
        controller.pause().stop().destroy();
        assertNull(CalendarCache.killCalendar);
    }
}
