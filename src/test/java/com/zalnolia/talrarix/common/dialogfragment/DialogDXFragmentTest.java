/*
 * Shows the captcha dialog with a listener that records either "cancelled" or the verified token
 * in one list. It then moves the activity through pause, stop, restart and resume, as a short
 * switch to another app would, and nothing may be recorded by that. Cancelling the dialog
 * afterwards must record exactly one result.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The captcha dialog. */
@RunWith(RobolectricTestRunner.class)
public class DialogDXFragmentTest {

    /** A short switch to another app told the caller the captcha was cancelled while it stayed open; only its close does. */
    @Test
    public void leavingTheAppForAMomentCancelsNothingAndClosingCancelsOnce() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup().visible();
        List<String> results = new ArrayList<>();
        DialogDXFragment.showDialog(controller.get(), new DialogDXFragment.CaptchaResultListener() {
            @Override
            public void onCancelled() {
                results.add("cancelled");
            }

            @Override
            public void onVerified(String token) {
                results.add(token);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // The activity leaves the foreground and comes back without being destroyed.
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, results.size());
        // Dialog.cancel takes the dialog's cancel path; only the count is checked afterwards, not
        // which entry was added.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        controller.pause().stop().destroy();
    }
}
