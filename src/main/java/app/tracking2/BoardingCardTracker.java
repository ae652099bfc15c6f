/*
 * Sends analytics events for the boarding-card perks page, all under the event id
 * BoardingCardPage_Click. Each method swallows any exception from the send.
 */
package app.tracking2;

import com.zalnolia.talrarix.common.utils.AnalyticsUtils;

/**
 * 登机牌礼遇统计
 */
public class BoardingCardTracker {

    public static void trackHeadClick(String menuName) {
        try {
            AnalyticsUtils.trackEventSimple("BoardingCardPage_Click", "登机牌礼遇", "Head_Click", menuName);
        } catch (Exception e) {

        }
    }

    /**
     * The filter click uses the Head_Click action with a fixed label, so it is counted together
     * with the head menu clicks.
     */
    public static void trackFilterClick() {
        try {
            AnalyticsUtils.trackEventSimple("BoardingCardPage_Click", "登机牌礼遇", "Head_Click", "筛选");
        } catch (Exception e) {

        }
    }

    public static void trackBoardingCardClick(String menuName) {
        try {
            AnalyticsUtils.trackEventSimple("BoardingCardPage_Click", "登机牌礼遇", "BoardingCard_Click", menuName);
        } catch (Exception e) {

        }
    }
}
