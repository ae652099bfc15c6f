/*
 * Stand-in for the analytics SDK's (TalkingData) TalkingDataSDK. The analytics service can't be had:
 * events, pages, orders and accounts are dropped, and there is no device id (null).
 */
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

public class TalkingDataSDK {

    public static String getDeviceId(Context context) {
        return null;
    }

    public static void onEvent(Context context, String eventId, double value, Map<String, Object> params) {
    }

    public static void onPageBegin(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onLogin(String accountId, TalkingDataProfile profile) {
    }

    public static void onRegister(String accountId, TalkingDataProfile profile, String invitationCode) {
    }

    public static void onPlaceOrder(TalkingDataOrder order, String accountId) {
    }

    public static void onOrderPaySucc(TalkingDataOrder order, String paymentType, String accountId) {
    }
}
