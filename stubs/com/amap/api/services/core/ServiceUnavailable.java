/*
 * Part of the maps SDK stand-in: the search services can't be had, so each search answers its listener
 * on the main thread with no result and AMapException.CODE_AMAP_SERVICE_NOT_AVAILABLE.
 */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

public final class ServiceUnavailable {

    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
