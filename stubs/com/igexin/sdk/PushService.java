/*
 * Stand-in for the push SDK's (Getui) PushService, the service that keeps the push connection. The push
 * service can't be had, so it connects to nothing.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
