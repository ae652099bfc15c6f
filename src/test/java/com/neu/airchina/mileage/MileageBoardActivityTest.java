/*
 * Checks that the mileage board forgets a start date it refuses. The private inner
 * DateSelectedListener is built by reflection with the activity as its enclosing instance. It is
 * given a start date ten days ahead, which draws the start_after_end toast, and then today as the
 * end date, which must not draw end_before_start.
 */
package com.neu.airchina.mileage;

import android.os.Looper;

import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A start date refused for lying after the end date is not kept, so a valid end date is accepted. */
@RunWith(RobolectricTestRunner.class)
public class MileageBoardActivityTest {

    @Test
    public void refusedStartDateDoesNotRefuseValidEndDate() throws Exception {
        MileageBoardActivity activity = Robolectric.buildActivity(MileageBoardActivity.class).setup().get();
        // The "$" name reaches the inner class; as a non-static inner class, its constructor takes
        // the enclosing activity as its parameter.
        Class<?> type = Class.forName(MileageBoardActivity.class.getName() + "$DateSelectedListener");
        Constructor<?> make = type.getDeclaredConstructor(MileageBoardActivity.class);
        make.setAccessible(true);
        DatePickerDialog2.OnDateSelectedListener picker = (DatePickerDialog2.OnDateSelectedListener) make.newInstance(activity);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        String today = format.format(day.getTime());
        // Example: if today is 2026-05-01, the start date picked below is 2026-05-11.
        day.add(Calendar.DATE, 10);

        // The second argument picks the field: 1 for the start date and 2 for the end date, as the
        // toast asserted after each call shows.
        picker.onDateSelected(format.format(day.getTime()), 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.start_after_end)));

        picker.onDateSelected(today, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Had the refused start been kept, today would fall before it, and the end_before_start
        // toast would appear.
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.end_before_start)));
    }
}
