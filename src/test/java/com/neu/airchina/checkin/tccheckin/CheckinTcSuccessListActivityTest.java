/*
 * Sets the shared AppConfig.checkinSuccessList to two groups of one passenger each and starts
 * CheckinTcSuccessListActivity with two flights, group i paired with flight i. Clicking child 0 of
 * group 0 opens a boarding pass, and result 1005 from it empties that group. A second click on
 * group 0 then reaches the former second group, whose boarding pass must carry its own terminal T1
 * rather than T3 from the dropped flight.
 */
package com.neu.airchina.checkin.tccheckin;

import android.content.Intent;

import com.neu.airchina.common.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Groups are flights: once a group is emptied and dropped, the next group keeps its own flight. */
@RunWith(RobolectricTestRunner.class)
public class CheckinTcSuccessListActivityTest {

    @Test
    public void laterGroupKeepsItsFlightAfterAnEarlierGroupEmpties() {
        List<List<Map<String, Object>>> groups = new ArrayList<>();
        // Both groups use the same passenger name, so they differ only in position and flight and
        // the terminal shows which one was opened.
        groups.add(group("LI/MING"));
        groups.add(group("LI/MING"));
        AppConfig.checkinSuccessList = groups;
        ArrayList<Map<String, Object>> flights = new ArrayList<>();
        flights.add(flight("PEK", "T3"));
        flights.add(flight("FRA", "T1"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckinTcSuccessListActivity.class)
                .putExtra("flightList", flights);
        CheckinTcSuccessListActivity activity =
                Robolectric.buildActivity(CheckinTcSuccessListActivity.class, intent).setup().get();

        // The first flight's only passenger cancels check-in on the boarding pass (result 1005).
        activity.onChildClick(null, null, 0, 0, 0);
        // receiveResult looks up the request code of the intent that was started, so the result is
        // delivered as the answer to that boarding-pass request.
        Intent pass = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pass, 1005, new Intent());

        // The second flight is now the first group; its boarding pass carries its own terminal.
        activity.onChildClick(null, null, 0, 0, 0);
        assertEquals("T1", shadowOf(activity).getNextStartedActivity().getStringExtra("fromTerminal"));
    }

    private static List<Map<String, Object>> group(String name) {
        Map<String, Object> boardingPass = new HashMap<>();
        boardingPass.put("boardStream", "stream");
        Map<String, Object> passenger = new HashMap<>();
        passenger.put("code", "00000000");
        passenger.put("passengerEnName", name);
        passenger.put("boardingPass", boardingPass);
        // Each group holds exactly one passenger, so removing it leaves the group empty.
        List<Map<String, Object>> group = new ArrayList<>();
        group.add(passenger);
        return group;
    }

    private static Map<String, Object> flight(String org, String terminal) {
        Map<String, Object> flight = new HashMap<>();
        flight.put("org", org);
        flight.put("fromTerminal", terminal);
        flight.put("ediFlag", "false");
        return flight;
    }
}
