package com.neu.airchina.servicemanage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Opened without the flight's data, the line selection says so and closes instead of crashing. */
@RunWith(RobolectricTestRunner.class)
public class AirTransportSelectActivityTest {

    @Test
    public void withoutFlightDataTheScreenCloses() {
        AirTransportSelectActivity activity = Robolectric.buildActivity(AirTransportSelectActivity.class).setup().get();

        assertTrue(activity.isFinishing());
    }
}
