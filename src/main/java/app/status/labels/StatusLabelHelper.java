/*
 * Maps string status keys of compensation and after-sale records to display resources: a title, a
 * text, a description, an icon and a color. Each mapping is its own if-chain over keys 0 to 7 and
 * 9, alongside boolean predicates over keys and record types. Key 8 and unknown keys get each
 * chain's default: an empty string, the process icon or the dark theme color. toStatusCode
 * converts integer tracking statuses into this key space, and its default "8" lands on those
 * defaults.
 */
package app.status.labels;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;

public class StatusLabelHelper {

    /**
     * Returns the status unchanged, so raw server strings serve as keys directly; a null key fails
     * every equals check and takes each chain's default branch.
     */
    public static String toStatusKey(String status) {
        return status;
    }

    /**
     * Tracking numbers differ from keys: 1 gives "1", 2 gives "3", 3 gives "4" and 4 gives "5". So
     * tracking 3 shows the pay_fail title, and any value outside 1 to 4, including 0 and
     * negatives, gives "8".
     */
    public static String toStatusCode(int trackingStatus) {
        switch (trackingStatus) {
            case 1:
                return "1";
            case 2:
                return "3";
            case 3:
                return "4";
            case 4:
                return "5";
            default:
                return "8";
        }
    }

    /**
     * Key 5 uses a maintenance-status string instead of a compensation one; context.getString and
     * getResources().getString resolve a string the same way.
     */
    public static String getStatusTitle(Context context, String statusKey) {
        if ("0".equals(statusKey)) {
            return context.getResources().getString(R.string.string_compensation_status_approving);
        } else if ("1".equals(statusKey)) {
            return context.getResources().getString(R.string.string_compensation_status_finish);
        } else if ("2".equals(statusKey)) {
            return context.getResources().getString(R.string.string_compensation_status_approved);
        } else if ("3".equals(statusKey)) {
            return context.getResources().getString(R.string.string_compensation_status_finishing);
        } else if ("4".equals(statusKey)) {
            return context.getResources().getString(R.string.string_compensation_status_pay_fail);
        } else if ("5".equals(statusKey)) {
            return context.getString(R.string.string_maintenance_status_wait_for_assess);
        } else if ("6".equals(statusKey)) {
            return context.getString(R.string.string_compensation_status_check_no_passed);
        } else if ("7".equals(statusKey)) {
            return context.getString(R.string.string_compensation_status_check);
        } else if ("9".equals(statusKey)) {
            return context.getString(R.string.string_compensation_status_cancel);
        }
        return "";
    }

    /**
     * Keys 0, 1 and 2 return empty text just as unknown keys do. Key 6 is the only branch that
     * reads failInfoDescription, passing it through StringUtils2.emptyIfBlank.
     */
    public static String getStatusText(Context context, String status, String failInfoDescription) {
        if ("0".equals(status)) {
            return "";
        } else if ("1".equals(status)) {
            return "";
        } else if ("2".equals(status)) {
            return "";
        } else if ("3".equals(status)) {
            return context.getString(R.string.string_status_refund_processing_text_text);
        } else if ("4".equals(status)) {
            return context.getString(R.string.string_after_sale_feedback_wait_for_accessment);
        } else if ("5".equals(status)) {
            return context.getString(R.string.string_after_sale_feedback_finished);
        } else if ("6".equals(status)) {
            return StringUtils2.emptyIfBlank(failInfoDescription);
        } else if ("7".equals(status)) {
            return context.getString(R.string.string_mile_consumer_review_processing_text_line2);
        } else if ("9".equals(status)) {
            return context.getString(R.string.string_after_sale_feedback_cancel_text);
        }
        return "";
    }

    /**
     * Shares the strings for keys 0, 2, 3 and 9 with getStatusTitle but uses different ones for
     * keys 1, 4, 5, 6 and 7.
     */
    public static String getStatusDescription(Context context, String statusKey) {
        if ("0".equals(statusKey)) {
            return context.getResources().getString(R.string.string_compensation_status_approving);
        } else if ("1".equals(statusKey)) {
            return context.getString(R.string.string_mall_order_status_success);
        } else if ("2".equals(statusKey)) {
            return context.getResources().getString(R.string.string_compensation_status_approved);
        } else if ("3".equals(statusKey)) {
            return context.getResources().getString(R.string.string_compensation_status_finishing);
        } else if ("4".equals(statusKey)) {
            return context.getResources().getString(R.string.string_compensation_status_pay);
        } else if ("5".equals(statusKey)) {
            return context.getResources().getString(R.string.string_compensation_status_process);
        } else if ("6".equals(statusKey)) {
            return context.getResources().getString(R.string.string_compensation_status_auditing_failed);
        } else if ("7".equals(statusKey)) {
            return context.getResources().getString(R.string.string_compensation_status_query);
        } else if ("9".equals(statusKey)) {
            return context.getResources().getString(R.string.string_compensation_status_cancel);
        }
        return "";
    }

    /**
     * Keys 0, 2, 3, 4, 9 and any unknown key share the process icon, keys 1, 6 and 7 use the query
     * icon, and only key 5 uses the question icon.
     */
    public static int getStatusIcon(String statusKey) {
        if ("0".equals(statusKey)) {
            return R.drawable.ic_status_process;
        } else if ("1".equals(statusKey)) {
            return R.drawable.ic_status_query;
        } else if ("2".equals(statusKey)) {
            return R.drawable.ic_status_process;
        } else if ("3".equals(statusKey)) {
            return R.drawable.ic_status_process;
        } else if ("4".equals(statusKey)) {
            return R.drawable.ic_status_process;
        } else if ("5".equals(statusKey)) {
            return R.drawable.ic_status_question;
        } else if ("6".equals(statusKey)) {
            return R.drawable.ic_status_query;
        } else if ("7".equals(statusKey)) {
            return R.drawable.ic_status_query;
        } else if ("9".equals(statusKey)) {
            return R.drawable.ic_status_process;
        }
        return R.drawable.ic_status_process;
    }

    /**
     * Keys 0, 2, 3, 4 and 9 are orange; 6, 7 and unknown keys are dark; key 1 uses the line color
     * and key 5 the processing color. The result is a resolved color int, not a resource id.
     */
    public static int getStatusColor(Context context, String statusKey) {
        if ("0".equals(statusKey)) {
            return ContextCompat.getColor(context, R.color.theme_orange);
        } else if ("1".equals(statusKey)) {
            return ContextCompat.getColor(context, R.color.line_color);
        } else if ("2".equals(statusKey)) {
            return ContextCompat.getColor(context, R.color.theme_orange);
        } else if ("3".equals(statusKey)) {
            return ContextCompat.getColor(context, R.color.theme_orange);
        } else if ("4".equals(statusKey)) {
            return ContextCompat.getColor(context, R.color.theme_orange);
        } else if ("5".equals(statusKey)) {
            return ContextCompat.getColor(context, R.color.status_processing);
        } else if ("6".equals(statusKey)) {
            return ContextCompat.getColor(context, R.color.theme_dark);
        } else if ("7".equals(statusKey)) {
            return ContextCompat.getColor(context, R.color.theme_dark);
        } else if ("9".equals(statusKey)) {
            return ContextCompat.getColor(context, R.color.theme_orange);
        }
        return ContextCompat.getColor(context, R.color.theme_dark);
    }

    public static boolean isSuccessful(String statusKey) {
        return "1".equals(statusKey);
    }

    /**
     * Airport-consumer records are never pending review whatever their key; for any other type,
     * including null, only key "4" is.
     */
    public static boolean isPendingReview(String type, String statusKey) {
        if (isAirportConsumer(type)) {
            return false;
        } else
            return "4".equals(statusKey);
    }

    /**
     * Only key "5" counts as finished, for any type.
     */
    public static boolean isFinished(String type, String statusKey) {
        return "5".equals(statusKey);
    }

    /**
     * Type comparisons are exact and case-sensitive, so "mile_consumer" or null returns false.
     */
    public static boolean isMileConsumer(String type) {
        return "MILE_CONSUMER".equals(type);
    }

    /**
     * Keys 6 and 7 both count as processing, so a key 6 record is processing here while
     * getStatusText shows its fail description.
     */
    public static boolean isProcessing(String statusKey) {
        return "7".equals(statusKey) || "6".equals(statusKey);
    }

    public static boolean isAirportConsumer(String type) {
        return "AIRPORT_CONSUMER".equals(type);
    }

    public static boolean isCancelled(String statusKey, String type){
        return "9".equals(statusKey);
    }
}
