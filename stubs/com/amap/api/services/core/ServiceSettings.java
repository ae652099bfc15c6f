/*
 * Stand-in for the maps SDK's ServiceSettings: the privacy consent the search services ask for. The
 * services can't be had, so the consent is only accepted.
 */
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
