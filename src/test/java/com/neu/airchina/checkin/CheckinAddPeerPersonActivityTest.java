/*
 * Starts CheckinAddPeerPersonActivity with one passenger in psrList and then calls its
 * defaultTravelersListener directly with a reply of statusCode 200 and code 00000000. That reply
 * carries no traveller list. After the main looper runs, the default-traveller section must be
 * GONE rather than shown empty. Calling the listener by hand takes the place of a network answer,
 * so no backend is needed.
 */
package com.neu.airchina.checkin;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.worklight.wlclient.api.WLResponse;
import com.zalnolia.talrarix.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A default-traveller reply that succeeds with no travellers leaves that section hidden. */
@RunWith(RobolectricTestRunner.class)
public class CheckinAddPeerPersonActivityTest {

    @Test
    public void successWithoutDefaultTravellersHidesTheSection() throws Exception {
        Map<String, Object> passenger = new HashMap<>();
        passenger.put("tKTNumber", "9991234567890");
        passenger.put("companyCode", "CA");
        passenger.put("flightNumber", "CA1501");
        passenger.put("flightModel", "330");
        passenger.put("tourDate", "2026-12-28");
        ArrayList<Map<String, Object>> psrList = new ArrayList<>();
        psrList.add(passenger);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckinAddPeerPersonActivity.class)
                .putExtra("psrList", psrList);
        CheckinAddPeerPersonActivity activity =
                Robolectric.buildActivity(CheckinAddPeerPersonActivity.class, intent).setup().get();

        // resp holds only the code; no traveller key exists at all, which is the case under test.
        JSONObject body = new JSONObject().put("statusCode", 200)
                .put("resp", new JSONObject().put("code", "00000000"));
        activity.defaultTravelersListener.onSuccess(new WLResponse(200, body.toString()));
        // Runs UI updates the listener posted to the main thread before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.ll_default_traveler).getVisibility());
    }
}
