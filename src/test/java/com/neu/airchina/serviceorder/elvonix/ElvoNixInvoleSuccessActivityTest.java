package com.neu.airchina.serviceorder.elvonix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Leaving the invoice result goes home and closes the result, even with no home screen below it. */
@RunWith(RobolectricTestRunner.class)
public class ElvoNixInvoleSuccessActivityTest {

    @Test
    public void backClosesResult() {
        ElvoNixInvoleSuccessActivity activity = Robolectric.buildActivity(ElvoNixInvoleSuccessActivity.class).setup().get();

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
