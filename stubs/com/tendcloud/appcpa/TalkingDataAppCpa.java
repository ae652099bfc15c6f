/*
 * Stand-in for the ad-tracking SDK's (TalkingData AppCpa) TalkingDataAppCpa. The tracking service can't be
 * had: accounts, orders and custom events are dropped.
 */
package com.tendcloud.appcpa;

public class TalkingDataAppCpa {

    public static void onLogin(String accountId) {
    }

    public static void onRegister(String accountId) {
    }

    public static void onPlaceOrder(String accountId, Order order) {
    }

    public static void onOrderPaySucc(String accountId, String orderId, int amount, String currencyType,
            String payType) {
    }

    public static void onCustEvent1() {
    }

    public static void onCustEvent2() {
    }

    public static void onCustEvent3() {
    }

    public static void onCustEvent4() {
    }

    public static void onCustEvent5() {
    }

    public static void onCustEvent6() {
    }

    public static void onCustEvent7() {
    }

    public static void onCustEvent8() {
    }

    public static void onCustEvent9() {
    }
}
