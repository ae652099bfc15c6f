/*
 * Hands the special-service list one trip as a Serializable ArrayList extra, then asks the list's
 * adapter directly for row 0. The departure time is the short "8:30" and the arrival time the full
 * "10:40:00", so one row covers both forms.
 */
package com.neu.airchina.servicemanage;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.neu.talrarix.model.SpecialServiceList;
import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** A trip row whose departure time comes as "8:30" shows no time instead of crashing the list. */
@RunWith(RobolectricTestRunner.class)
public class SpecialServiceListActivityTest {

    @Test
    public void shortTimeShowsNothing() {
        SpecialServiceList trip = new SpecialServiceList();
        trip.setAirlinecode("CA");
        trip.setFlightnumber("1501");
        trip.setDepartureairportname("PEK");
        trip.setArrivalairportname("SHA");
        trip.setDeparturedate("2027-01-15");
        // A one-digit hour without seconds: the form the row must survive.
        trip.setDeparturetime("8:30");
        trip.setArrivaltime("10:40:00");
        ArrayList<SpecialServiceList> trips = new ArrayList<>();
        trips.add(trip);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialServiceListActivity.class)
                .putExtra("list", trips);
        SpecialServiceListActivity activity = Robolectric.buildActivity(SpecialServiceListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_special_list);

        // Calling getView directly builds the row without waiting for layout, and a null
        // convertView forces a fresh inflate.
        View row = list.getAdapter().getView(0, null, list);

        // The short time must yield empty text, while the full "10:40:00" below must be cut to
        // hours and minutes, "10:40".
        assertEquals("", ((TextView) row.findViewById(R.id.item_checkin_lap_time1)).getText().toString());
        assertEquals("10:40", ((TextView) row.findViewById(R.id.item_checkin_lap_time2)).getText().toString());
    }
}
