package com.neu.airchina.wallet.airwallet;

import android.content.Intent;

import com.neu.airchina.HomeActivity;
import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet's open-success page. */
@RunWith(RobolectricTestRunner.class)
public class WalletOpenSuccessActivityTest {

    /** The home icon on the right of the title goes home and closes the page (it did nothing). */
    @Test
    public void theHomeIconGoesHome() {
        WalletOpenSuccessActivity activity = Robolectric.buildActivity(WalletOpenSuccessActivity.class).setup().get();

        activity.getSupportActionBar().getCustomView().findViewById(R.id.layout_actionbar_right).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
