/*
 * Stand-in for the mobile-platform client's WL (androidgap): the app-wide object a screen creates before
 * it calls the backend. Here it makes the WLClient that sends the calls.
 */
package com.worklight.androidgap.api;

import android.content.Context;

import com.worklight.wlclient.api.WLClient;

public class WL {

    public static void createInstance(Context context) {
        WLClient.createInstance(context);
    }
}
