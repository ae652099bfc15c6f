package com.neu.airchina.servicemanage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying needs the terms: while their box is not ticked, the pay button only asks for it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderPayActivityTest {

    @Test
    public void payNeedsTheTermsTicked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceOrderPayActivity.class)
                .putExtra("encrypt", true)
                .putExtra("price", "120")
                .putExtra("orderId", "R1")
                .putExtra("seatNum", "12A");
        ServiceOrderPayActivity activity = Robolectric.buildActivity(ServiceOrderPayActivity.class, intent)
                .setup().get();
        String ask = activity.getString(R.string.string_read_check);

        assertTrue(asked(activity, ask));

        CheckBox terms = activity.findViewById(R.id.cb_terms); // in the list's header row
        terms.setChecked(true);
        assertFalse(asked(activity, ask));
    }

    /** Taps the pay button; true when a dialog then shows the given message. */
    private static boolean asked(ServiceOrderPayActivity activity, String message) {
        ShadowDialog.reset();
        activity.findViewById(R.id.btn_book).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog
                    && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return true;
            }
        }
        return false;
    }
}
