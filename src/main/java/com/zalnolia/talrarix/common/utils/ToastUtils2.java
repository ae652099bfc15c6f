/*
 * Adds page-specific names for events that AnalyticsEvents already sends. Each method forwards its
 * arguments, in the same order, to one inherited tracking method: wallet clicks, the register
 * error popup, flight detail clicks and the additional-service booking page.
 */
package com.zalnolia.talrarix.common.utils;

import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;

/**
 * 埋点事件: the events of AnalyticsEvents, plus the names some pages use for them.
 */
public class ToastUtils2 extends AnalyticsEvents {

    public static void trackTalraRixWalletClick(String eveAction) {
        trackWalletClick(eveAction);
    }

    public static void trackTalraRixWalletHeadClick(String eveAction) {
        trackWalletHeadClick(eveAction);
    }

    public static void trackTalraRixWalletOpenResultView(String eveAction) {
        trackWalletOpenResultView(eveAction);
    }

    public static void trackRegisterErrorPopup(String page, String error) {
        trackRegisterError(page, error);
    }

    public static void trackFlightInformationDetailClick(String label) {
        trackFlightDetailClick(label);
    }

    public static void trackFlightDetailThreeClick(String typeNbr, String label) {
        trackFlightDetailStep3Click(typeNbr, label);
    }

    /**
     * 附加服务预订页打开, from the given service
     */
    public static void logOpen(String service) {
        // Only the service is reported; the page view carries no activity.
        trackAdditionalServicePageView(service);
    }

    public static void logEvent(TicketBookConfirmActivity activity, String service, String action) {
        // Passes the confirm activity along with the service and action, unlike logOpen.
        trackAdditionalServiceBookingOpen(activity, service, action);
    }
}
