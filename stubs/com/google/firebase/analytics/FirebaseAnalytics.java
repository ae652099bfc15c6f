/*
 * Stand-in for the analytics SDK's FirebaseAnalytics. The analytics service can't be had: events, user id
 * and user properties are dropped.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
    }

    public void logEvent(String name, Bundle params) {
    }

    public void setUserId(String id) {
    }

    public void setUserProperty(String name, String value) {
    }
}
