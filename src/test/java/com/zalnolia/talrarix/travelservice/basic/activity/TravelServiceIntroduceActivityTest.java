/*
 * Starts the introduction screen from its own createIntent with 6 and true, taps its cancel
 * button, and checks that the activity is finishing and that no other activity was started.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.os.Looper;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TravelServiceIntroduceActivityTest {

    @Test
    public void cancelClosesTheIntroductionWithoutOpeningTheService() {
        TravelServiceIntroduceActivity activity = Robolectric.buildActivity(TravelServiceIntroduceActivity.class,
                TravelServiceIntroduceActivity.createIntent(RuntimeEnvironment.getApplication(), 6, true)).setup().get();
        // Idling the main looper runs work posted during setup, and after the click it runs
        // anything the handler posts, so the assertions see the settled state.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_transact_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
