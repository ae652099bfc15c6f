/*
 * Starts the in-process Backend and points both its setting and the worklight server URL at it. It
 * registers a lookup handler that records the personPhone parameter and answers with a data map of
 * status "1". The test fills order number, phone and check code, taps query, and polls for a
 * started activity. It expects JalneRexDetails and the typed phone as the first recorded
 * parameter.
 */
package com.neu.airchina.serviceorder;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.Backend;

import com.neu.airchina.serviceorder.jalnerex.JalneRexDetails;
import com.zalnolia.talrarix.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A guest's service order lookup sends the phone number the guest typed. */
@RunWith(RobolectricTestRunner.class)
public class UnLoginServiceOrderActivityTest {

    @After
    public void restore() {
        // Restores a plain ok handler and clears both properties, so this test's stub and address
        // do not answer later tests.
        Backend.register("ACUpgFlt", "getJalneRexOrderInfo", call -> call.ok());
        System.clearProperty("worklight.server.url");
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void queryCarriesTheTypedPhone() throws Exception {
        // The value Backend.start() returns is stored as the setting and then copied to the
        // worklight URL.
        System.setProperty(Backend.SETTING, Backend.start());
        System.setProperty("worklight.server.url", System.getProperty(Backend.SETTING));
        List<String> sent = new ArrayList<>();
        Backend.register("ACUpgFlt", "getJalneRexOrderInfo", call -> {
            // Records the phone the screen put into its request; it is read only after the screen
            // has moved on.
            sent.add(call.param("personPhone"));
            return call.ok().put("dataMap", new JSONObject().put("REGISTER_STATUS", "1"));
        });
        UnLoginServiceOrderActivity screen = Robolectric.buildActivity(UnLoginServiceOrderActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.et_orderNum)).setText("UP1001");
        ((TextView) screen.findViewById(R.id.et_phone)).setText("13912345678");
        ((TextView) screen.findViewById(R.id.et_yanzhengma)).setText("ab12");

        screen.findViewById(R.id.btn_query).performClick();
        Intent next = null;
        // Up to 200 rounds of 50 ms, about ten seconds. getNextStartedActivity removes what it
        // returns, so the loop stops on the first started intent.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
        }

        // If nothing started in time, next is still null and this line throws instead of reporting
        // a mismatch.
        assertEquals(JalneRexDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("13912345678", sent.get(0));
    }
}
