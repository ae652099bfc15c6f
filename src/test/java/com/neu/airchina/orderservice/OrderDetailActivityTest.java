/*
 * Checks that a car order whose cancel window has closed gets the car_fivehour toast, not the
 * cancel question. The activity is started with car order extras. Its private orderJson is then
 * replaced by reflection with an order whose lastFiveHour is false, and the confirm button is
 * clicked.
 */
package com.neu.airchina.orderservice;

import android.app.Dialog;
import android.app.AlertDialog;
import android.content.Intent;

import com.zalnolia.talrarix.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** A car order past its cancel window is not offered for cancelling. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Test
    public void carOrderPastWindowIsNotCancelled() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderStyle", "carQry")
                .putExtra("orderNo", "C100")
                .putExtra("ticketNo", "9991234567890")
                .putExtra("passengerID", "P1")
                .putExtra("departure_airport", "PEK")
                .putExtra("arrival_airport", "SHA")
                .putExtra("flight_num", "CA1501")
                .putExtra("arrive_time", "10:00");
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Field field = OrderDetailActivity.class.getDeclaredField("orderJson");
        field.setAccessible(true);
        // orderJson is set after setup, so it holds this object when the button is clicked;
        // lastFiveHour false is the value the assertions below expect to block cancelling.
        field.set(activity, new JSONObject().put("orderNo", "C100").put("lastFiveHour", false));

        // The button is on again, as an error message leaves it.
        activity.findViewById(R.id.btn_twomeals_confirm).setEnabled(true);
        activity.findViewById(R.id.btn_twomeals_confirm).performClick();

        assertEquals(activity.getString(R.string.car_fivehour), ShadowToast.getTextOfLatestToast());
        // Any shown alert whose message is the cancel question fails the test; when no dialog was
        // shown, it passes.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                assertNotEquals(activity.getString(R.string.cancel_the_order), String.valueOf(shadowOf((AlertDialog) dialog).getMessage()));
            }
        }
    }
}
