/*
 * Opens the scheduled-service screen with the flight and passenger fields of a trip, all as string
 * extras, and with no user signed in by the test. Right after setup it checks that the card-number
 * row shows the certid extra unchanged.
 */
package com.neu.airchina.servicemanage;

import android.content.Intent;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A guest opening a trip's services from the special-service list sees the trip's ID number in the card row. */
@RunWith(RobolectricTestRunner.class)
public class ScheduledServiceActivityTest {

    @Test
    public void guestSeesTheIdNumber() {
        // Date and time of departure and arrival go in as separate strings, and the flight number
        // goes apart from its airline code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduledServiceActivity.class)
                .putExtra("surName", "ZHANG")
                .putExtra("giveName", "SAN")
                .putExtra("certtype", "NI")
                .putExtra("certid", "110101199001011234")
                .putExtra("departureairportname", "PEK")
                .putExtra("departuredate", "2027-01-15")
                .putExtra("departuretime", "08:30:00")
                .putExtra("departureterminal", "T3")
                .putExtra("arrivalairportname", "SHA")
                .putExtra("arrivaldate", "2027-01-15")
                .putExtra("arrivaltime", "10:40:00")
                .putExtra("arrivalterminal", "T2")
                .putExtra("flightnumber", "1501")
                .putExtra("airlinecode", "CA");
        ScheduledServiceActivity activity = Robolectric.buildActivity(ScheduledServiceActivity.class, intent).setup().get();

        // The expected text is the certid extra verbatim, so any masking or reformatting of the
        // number in that row would fail here.
        assertEquals("110101199001011234", ((TextView) activity.findViewById(R.id.card_num_info)).getText().toString());
    }
}
