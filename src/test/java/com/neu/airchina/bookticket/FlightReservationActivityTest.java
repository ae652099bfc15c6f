/*
 * Gives FlightReservationActivity the same airport map for both the departure and the arrival
 * through onActivityResult, in the form a city picker result would take. It then presses query and
 * expects an alert dialog. The dialog's message is compared with the activity's own
 * same-destination string resource, so the check holds in any locale.
 */
package com.neu.airchina.bookticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.Serializable;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A search whose departure and arrival are the same city is refused with a message. */
@RunWith(RobolectricTestRunner.class)
public class FlightReservationActivityTest {

    @Test
    public void sameCityIsRefused() {
        FlightReservationActivity activity = Robolectric.buildActivity(FlightReservationActivity.class).setup().get();
        activity.onActivityResult(5004, Activity.RESULT_OK, picked()); // departure city
        activity.onActivityResult(5001, Activity.RESULT_OK, picked()); // arrival city

        activity.findViewById(R.id.btn_query).performClick();
        // Runs the main looper so a dialog posted by the click is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric keeps the most recent alert dialog; null here means no dialog was shown for
        // the search.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.tip_error_same_destination),
                shadowOf(dialog).getMessage().toString());
    }

    /** The city picker's answer: the same airport map each time. */
    private static Intent picked() {
        // A new map on each call with the same three values, so the two ends compare equal; the
        // HashMap is cast to Serializable to pick that putExtra overload.
        HashMap<String, Object> airport = new HashMap<>();
        airport.put("cityCode", "Beijing");
        airport.put("par", "PEK");
        airport.put("cityType", "0");
        return new Intent().putExtra("airport", (Serializable) airport);
    }
}
