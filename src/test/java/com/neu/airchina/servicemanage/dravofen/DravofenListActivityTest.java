/*
 * Builds the list screen with no extras, only to get a context and an outer instance. It then
 * creates the inner adapter directly over one order map and inflates its first row. ACCEPT_DATE is
 * an empty string and the flight number has no key at all, so both an empty and an absent value
 * are covered.
 */
package com.neu.airchina.servicemanage.dravofen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** An order row without an accept date or flight number shows them empty instead of crashing the list. */
@RunWith(RobolectricTestRunner.class)
public class DravofenListActivityTest {

    @Test
    public void rowWithoutDateOrFlightShowsThemEmpty() {
        DravofenListActivity activity = Robolectric.buildActivity(DravofenListActivity.class).setup().get();
        Map<String, String> order = new HashMap<>();
        order.put("REGISTER_NUMBER", "UM1001");
        order.put("PASSENGER_NAME", "ZHANG/SAN");
        // Empty rather than absent, unlike the flight number, whose key is never put.
        order.put("ACCEPT_DATE", "");
        order.put("DEPARTURE_AIRPORT", "PEK");
        order.put("ARRIVAL_AIRPORT", "SHA");
        List<Map<String, String>> orders = new ArrayList<>();
        orders.add(order);

        // `activity.new` is needed because the adapter is an inner class bound to an activity
        // instance. The FrameLayout only serves as a parent for inflation.
        View row = activity.new DravofenAdapter(activity, orders).getView(0, null, new FrameLayout(activity));

        assertEquals("", ((TextView) row.findViewById(R.id.tv_order_date)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_flight_com_number)).getText().toString());
    }
}
