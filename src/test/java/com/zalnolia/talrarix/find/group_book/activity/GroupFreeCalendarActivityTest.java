package com.zalnolia.talrarix.find.group_book.activity;

import app.constants.CalendarCache;

import com.zalnolia.talrarix.model.ticket_group.GroupFreeCalendarModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The group free-trip calendar, handed its data through the shared cache. */
@RunWith(RobolectricTestRunner.class)
public class GroupFreeCalendarActivityTest {

    @After
    public void clear() {
        CalendarCache.freeCalendar = null;
    }

    /** A rotation recreates the screen: the new one still finds the calendar and stays open; closing it clears the cache. */
    @Test
    public void theCalendarStaysOpenThroughARotation() {
        GroupFreeCalendarModel model = new GroupFreeCalendarModel();
        model.goBegin = "2025-06-01";
        model.goEnd = "2025-06-03";
        model.backBegin = "2025-06-05";
        model.backEnd = "2025-06-07";
        CalendarCache.freeCalendar = model;
        ActivityController<GroupFreeCalendarActivity> controller = Robolectric.buildActivity(GroupFreeCalendarActivity.class).setup();

        controller.recreate();

        assertFalse(controller.get().isFinishing());
        controller.get().finish();
        controller.pause().stop().destroy();
        assertNull(CalendarCache.freeCalendar);
    }
}
