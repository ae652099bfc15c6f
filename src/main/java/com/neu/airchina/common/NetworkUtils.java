package com.neu.airchina.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the state of the device's network.
 */
public class NetworkUtils {

    /** No connected network. */
    public static final int NETWORK_NONE = -1;

    /**
     * @return the type of the connected network (ConnectivityManager.TYPE_MOBILE 0, TYPE_WIFI 1, ...),
     * or NETWORK_NONE (-1) when none is connected
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType();
    }
}
