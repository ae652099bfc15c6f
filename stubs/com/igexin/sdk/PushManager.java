/*
 * Stand-in for the push SDK's (Getui) PushManager. The push service can't be had: starting it and
 * registering the receiving service do nothing, so no client id or message ever arrives.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushServiceClass) {
    }

    public void registerPushIntentService(Context context, Class<?> intentServiceClass) {
    }
}
