/*
 * Builds CheckinChageSeatActivity with one passenger whose status is NOT CHECKED IN and expects
 * the activity to be finishing as soon as setup returns, so the seat screen does not stay open for
 * that passenger.
 */
package com.neu.airchina.checkin;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;

/** Only a checked-in passenger may change seats; for anyone else the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class CheckinChageSeatActivityTest {

    @Test
    public void passengerNotCheckedInClosesTheScreen() {
        Map<String, Object> passenger = new HashMap<>();
        passenger.put("status", "NOT CHECKED IN");
        // A seat is present, so closing the screen cannot be put down to a missing seat, only to
        // the status.
        passenger.put("asrSeat", "12A");
        ArrayList<Map<String, Object>> psrList = new ArrayList<>();
        psrList.add(passenger);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckinChageSeatActivity.class)
                .putExtra("psrList", psrList);

        CheckinChageSeatActivity activity =
                Robolectric.buildActivity(CheckinChageSeatActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
    }
}
