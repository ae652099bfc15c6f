/*
 * Starts CheckinBigSpacePaySuccessActivity with a register number, then plays a refused
 * boarding-pass reply into its private boardingPassListener through reflection. The reply has HTTP
 * status 200 but a non-success code and a msg. The latest dialog must be an alert showing that msg
 * verbatim. Dialog records are reset after setup so a dialog opened during start-up cannot be
 * taken for this one.
 */
package com.neu.airchina.checkin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A boarding pass the server refuses shows the server's own reason. */
@RunWith(RobolectricTestRunner.class)
public class CheckinBigSpacePaySuccessActivityTest {

    @Test
    public void refusedBoardingPassShowsTheServersMessage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckinBigSpacePaySuccessActivity.class)
                .putExtra("registerNumber", "KJ1001");
        CheckinBigSpacePaySuccessActivity activity =
                Robolectric.buildActivity(CheckinBigSpacePaySuccessActivity.class, intent).setup().get();
        ShadowDialog.reset();

        JSONObject body = new JSONObject().put("statusCode", 200).put("resp", new JSONObject()
                .put("code", "05020001").put("msg", "Check-in for this flight has closed"));
        // The field is private, so it is reached with getDeclaredField and setAccessible; renaming
        // it breaks this test only at run time.
        Field listener = CheckinBigSpacePaySuccessActivity.class.getDeclaredField("boardingPassListener");
        listener.setAccessible(true);
        ((WLResponseListener) listener.get(activity)).onSuccess(new WLResponse(200, body.toString()));
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The cast throws if the latest dialog is not an AlertDialog, and it is null if no dialog
        // was shown; String.valueOf turns a null message into "null", so a missing message fails
        // the assertion instead of throwing.
        assertEquals("Check-in for this flight has closed",
                String.valueOf(shadowOf((AlertDialog) dialog).getMessage()));
    }
}
