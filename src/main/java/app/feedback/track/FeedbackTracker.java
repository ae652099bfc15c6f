/*
 * Sends click events for the function-feedback page through AnalyticsTracker, using fixed page,
 * category and event names with only the last label varying, and trackFeedbackHistory sends that
 * same event with a fixed label. Each call catches Exception, so a failure inside tracking does
 * not reach the caller.
 */
package app.feedback.track;

import com.zalnolia.talrarix.common.utils.AnalyticsTracker;

public class FeedbackTracker {

    public static void trackFunctionFeedback(String action) {
        try {
            AnalyticsTracker.trackEventSimple(
                    "FunctionFeedbackPage_Click",
                    "功能反馈",
                    "FunctionFeedback_Click",
                    action
            );
        } catch (Exception e) {
            // ignored
        }
    }

    public static void trackFeedbackHistory() {
        try {
            AnalyticsTracker.trackEventSimple(
                    "FunctionFeedbackPage_Click",
                    "功能反馈",
                    "FunctionFeedback_Click",
                    "历史"
            );
        } catch (Exception e) {
            // ignored
        }
    }
}
