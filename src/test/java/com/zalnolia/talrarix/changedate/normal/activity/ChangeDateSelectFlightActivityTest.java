/*
 * Opens the change-of-date flight list with a trip whose coupon date lies inside the revalidation
 * window. It then checks that the date strip has laid out the row for that day and the rows on
 * both sides of it. The trip and the window are parsed from JSON and passed as the "model" and
 * "reva" extras. The chosen day's index is found in the strip adapter's data, and each neighbour's
 * view is requested from the layout manager.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.changedate.normal.adapter.ChangeDateTicketDateAdapter;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.changedate.ChangeDateRevalidationModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateSelectDateModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The change of date's flight list for the day picked in the calendar. */
@RunWith(RobolectricTestRunner.class)
public class ChangeDateSelectFlightActivityTest {

    /** The date strip shows the list's day with the days on either side of it. */
    @Test
    public void dateStripShowsTheListsDayAmidItsNeighbours() {
        // Twenty days ahead falls inside the window from today to today plus 60, so the chosen day
        // has days on both sides in the strip.
        String day = LocalDate.now().plusDays(20).toString();
        // A single empty fare group is included next to the coupon, since the screen is given a
        // fareGroupList.
        ChangeDateTravelModel trip = JsonUtils.fromJson("{\"ticketCouponList\":[{\"changeDate\":\"" + day
                + "\",\"departureAirportCode\":\"PEK\",\"arrivalAirportCode\":\"CTU\"}],\"fareGroupList\":[{}]}", ChangeDateTravelModel.class);
        ChangeDateRevalidationModel revalidation = JsonUtils.fromJson("{\"beginDate\":\"" + LocalDate.now()
                + "\",\"endDate\":\"" + LocalDate.now().plusDays(60) + "\"}", ChangeDateRevalidationModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeDateSelectFlightActivity.class)
                .putExtra("model", trip).putExtra("reva", revalidation);
        ChangeDateSelectFlightActivity activity = Robolectric.buildActivity(ChangeDateSelectFlightActivity.class, intent).setup().get();
        // Idling the main looper runs posted work, such as scrolling the strip, before its views
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView strip = activity.findViewById(R.id.recycler_view_change_date_day);
        List<ChangeDateSelectDateModel> days = ((ChangeDateTicketDateAdapter) strip.getAdapter()).getData();
        int chosen = 0;
        while (!day.equals(days.get(chosen).getDate())) chosen++;
        // findViewByPosition returns null for rows that are not laid out, so each position here
        // must be on screen; if chosen were 0, position -1 would fail.
        assertNotNull(strip.getLayoutManager().findViewByPosition(chosen - 1));
        assertNotNull(strip.getLayoutManager().findViewByPosition(chosen));
        assertNotNull(strip.getLayoutManager().findViewByPosition(chosen + 1));
    }
}
