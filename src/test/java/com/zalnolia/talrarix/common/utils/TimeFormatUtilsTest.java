/*
 * Robolectric test of the countdown formatter on a count of seconds. Below a day it expects
 * hh:mm:ss, so 3725 becomes 01:02:05, and from a day on it expects the day and hour strings from
 * resources. A whole number of days with no hours comes out with spaces around it, as 172800
 * shows, and a negative count gives 00:00:00.
 */
package com.zalnolia.talrarix.common.utils;

import android.content.Context;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The countdowns of the flash-sale and cabin lists: hh:mm:ss below a day, days and hours from a day on. */
@RunWith(RobolectricTestRunner.class)
public class TimeFormatUtilsTest {

    @Test
    public void countdownText() {
        Context context = RuntimeEnvironment.getApplication();
        String day = context.getString(R.string.day);
        String hour = context.getString(R.string.hour);

        assertEquals("01:02:05", TimeFormatUtils.formatDuration(3725, context));
        assertEquals("00:01:05", TimeFormatUtils.formatDuration(65, context));
        assertEquals("00:00:09", TimeFormatUtils.formatDuration(9, context));
        // 90000 seconds is 86400 plus 3600, that is one day and one hour.
        assertEquals("1" + day + "1" + hour, TimeFormatUtils.formatDuration(90000, context));
        assertEquals(" 2" + day + " ", TimeFormatUtils.formatDuration(172800, context));
        assertEquals("00:00:00", TimeFormatUtils.formatDuration(-5, context));
    }
}
