/*
 * Stand-in for the analytics SDK's (TalkingData) TalkingDataOrder: an order reported to analytics.
 */
package com.tendcloud.tenddata;

public class TalkingDataOrder {

    private final String orderId;
    private final int total;
    private final String currencyType;

    private TalkingDataOrder(String orderId, int total, String currencyType) {
        this.orderId = orderId;
        this.total = total;
        this.currencyType = currencyType;
    }

    public static TalkingDataOrder createOrder(String orderId, int total, String currencyType) {
        return new TalkingDataOrder(orderId, total, currencyType);
    }
}
