/*
 * Builds the bus booking screen from an intent that carries a route map and a true flag. It then
 * taps submit with the phone field left as the layout gives it. Finally it scans every dialog
 * Robolectric recorded for an AlertDialog whose message is the phone-error string.
 */
package com.neu.airchina.servicemanage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a bus: while no request runs, the submit button checks the phone number first. */
@RunWith(RobolectricTestRunner.class)
public class AirTransportActivityTest {

    @Test
    public void submitWithoutPhoneAsksForIt() {
        // The route goes in as a Serializable HashMap extra under "intentmap", holding the
        // transport type and both cities in two spellings.
        HashMap<String, Object> line = new HashMap<>();
        line.put("transportType", "BUS");
        line.put("cityfromC", "北京");
        line.put("cityarriveC", "天津");
        line.put("oriCity", "Beijing");
        line.put("desCity", "Tianjin");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirTransportActivity.class)
                .putExtra("flag", true)
                .putExtra("intentmap", line);
        AirTransportActivity activity = Robolectric.buildActivity(AirTransportActivity.class, intent).setup().get();
        // Clears dialogs recorded while the screen was created, so only a dialog raised by the tap
        // below can satisfy the check.
        ShadowDialog.reset();

        activity.findViewById(R.id.btn_air_transport_submit).performClick();
        // Runs the queued main-looper tasks, so a dialog posted by the click handler is shown
        // before the scan.
        shadowOf(Looper.getMainLooper()).idle();

        String ask = activity.getString(R.string.phone_error_new);
        boolean asked = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The flag is ORed over all shown dialogs, so any one carrying the message passes.
            // String.valueOf turns a null message into "null", which never matches.
            asked |= dialog instanceof AlertDialog && ask.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()));
        }
        assertTrue(asked);
    }
}
