package com.neu.airchina.service;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A screen that stops after the next one started leaves the next screen's network listener in place. */
@RunWith(RobolectricTestRunner.class)
public class NotWorkServiceTest {

    @Test
    public void theStoppingScreenLeavesTheNewScreensListener() {
        Robolectric.buildService(NotWorkService.class).create();
        List<String> heard = new ArrayList<>();
        NotWorkService.NetworkListener home = state -> heard.add("home");
        NotWorkService.NetworkListener results = state -> heard.add("results");
        NotWorkService.setCallback(home);
        NotWorkService.setCallback(results);   // the next screen starts before the home screen stops
        NotWorkService.clearCallback(home);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("results"), heard);
        NotWorkService.clearCallback(results);
    }
}
