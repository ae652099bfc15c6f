/*
 * Adds the event names that request observers and the verification dialog call. The three onEvent
 * variants go straight to AnalyticsUtils, picking the asynchronous, value or category/action/label
 * form. The rest forward to inherited AnalyticsEvents methods.
 */
package com.zalnolia.talrarix.common.utils;

import com.zalnolia.talrarix.model.TwinCityCardDetailsModel;

/**
 * 埋点事件: the events of AnalyticsEvents, plus the names the request observers and the
 * verification dialog use.
 */
public class TrackUtils extends AnalyticsEvents {

    public static void onEvent(String eventId) {
        AnalyticsUtils.trackEventAsync(eventId);
    }

    public static void onEventWithValue(String eventId, String value) {
        AnalyticsUtils.trackEventWithValue(eventId, value);
    }

    public static void onClickEvent(String eventId, String category, String action, String label) {
        // Arguments are passed in the order category, action, label; swapping them would file the
        // event under the wrong fields.
        AnalyticsUtils.trackEventSimple(eventId, category, action, label);
    }

    public static void trackTwinCityCardRefund(TwinCityCardDetailsModel model) {
        trackTwoCityCardRefund(model);
    }

    // --- 忘记密码页的验证方式弹窗 ---

    public static void trackValidDialogShow() {
        // The next three methods track the views of the forgot-password flow: the method popup,
        // bank-card check and face check.
        trackForgotPasswordMethodPopupView();
    }

    public static void trackBankValid() {
        trackBankCardVerifyView();
    }

    public static void trackFaceValid() {
        trackFacialVerifyPageView();
    }
}
