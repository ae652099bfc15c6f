package com.zalnolia.talrarix.common.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking of travel-service payments, sent through AnalyticsTracker.
 */
public class ServiceTrackUtils {

    /**
     * Event "PayAmount" with the cash amount as its value and the mileage amount beside it.
     */
    public static void trackPayAmount(String cashAmount, String mileageAmount) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("mileage", mileageAmount);
        AnalyticsTracker.trackEventWithMap("PayAmount", cashAmount, extra);
    }
}
