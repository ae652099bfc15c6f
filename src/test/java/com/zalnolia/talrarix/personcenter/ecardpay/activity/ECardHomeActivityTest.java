/*
 * Opens ECardHomeActivity without extras and taps the top-up button. After the main looper runs,
 * the latest dialog must carry the sign-in message and a "Sign in" confirm label.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** E-card with no e-card account yet: Top up asks the member to sign in to the e-card account first. */
@RunWith(RobolectricTestRunner.class)
public class ECardHomeActivityTest {

    @Test
    public void topUpWithoutAnAccountAsksToSignIn() {
        ECardHomeActivity screen = Robolectric.buildActivity(ECardHomeActivity.class).setup().get();
        screen.findViewById(R.id.btn_recharge).performClick();
        // The click's handler only runs once the main looper is idled, and the dialog appears
        // after that.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Please sign in to your e-card account first.", ((TextView) prompt.findViewById(R.id.tv_msginfo)).getText().toString());
        assertEquals("Sign in", ((TextView) prompt.findViewById(R.id.tv_confirm)).getText().toString());
    }
}
