package com.neu.airchina.travel;

import android.content.Context;

import com.neu.airchina.common.PreferenceUtils;
import com.zalnolia.talrarix.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The app's language (Chinese, English or Japanese, from the current locale) in the forms the
 * pages and the backend use, and dp/sp sizes in pixels.
 */
public class LanguageUtil {

    /** The language as pages compare it: "zh", "en" or "jn" (Japanese). */
    public static String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        if ("zh".equals(language)) {
            return "zh";
        }
        return "ja".equals(language) ? "jn" : "en";
    }

    /** The language with its region, as the backend takes it: "zh_CN", "en_US" or "jn_JP". */
    public static String getLocale() {
        String language = getLanguage();
        if ("zh".equals(language)) {
            return "zh_CN";
        }
        return "jn".equals(language) ? "jn_JP" : "en_US";
    }

    // Other names the pages use for the two forms above
    public static String getLang() { return getLanguage(); }
    public static String getCurrentLanguage() { return getLanguage(); }
    public static String getDefaultLanguage() { return getLanguage(); }
    public static String getLanguageType() { return getLanguage(); }
    public static String getLocaleLanguage() { return getLanguage(); }
    public static String getLanguageCode() { return getLocale(); }
    public static String getRequestLanguage() { return getLocale(); }
    public static String getLocaleCode() { return getLocale(); }
    public static String getLanguageTag() { return getLocale(); }
    public static String getLocaleTag() { return getLocale(); }
    public static String getLangParam() { return getLocale(); }
    public static String getLanguageParam() { return getLocale(); }

    /** A date given as yyyy-MM-dd, in the current language's medium form; other text comes back as it is. */
    public static String formatDate(Context context, String date) {
        if (date == null) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /** The day of the week of a date given as yyyy-MM-dd, in the current language; other text gives "". */
    public static String getWeekDay(Context context, String date) {
        if (date == null) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            return new SimpleDateFormat("EEEE", Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return "";
        }
    }

    /** A date given as yyyy-MM-dd with its day of the week, e.g. for a trip's departure. */
    public static String formatDateWithWeek(Context context, String date) {
        return (formatDate(context, date) + " " + getWeekDay(context, date)).trim();
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
    /**
     * Puts an airport code first in the airport picker's history ("history_cities", each code
     * followed by "|"), so each code stands there once.
     */
    public static void saveHistoryCity(Context context, String code) {
        if (code == null || code.isEmpty()) {
            return;
        }
        String history = PreferenceUtils.getString(context, "history_cities", "");
        PreferenceUtils.putString(context, "history_cities", code + "|" + history.replace(code + "|", ""));
    }

    /** Whether the text holds a Chinese character (names must be written in letters). */
    public static boolean containsChinese(String text) {
        return text != null && Pattern.compile("[\u4e00-\u9fa5]").matcher(text).find();
    }

    /**
     * A ticket coupon's status (COUPONSTATUS of a trip) as the trip lists show it; a status without
     * its own text is shown as the backend gives it.
     */
    public static String getCouponStatus(Context context, String status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case "OPEN":
            case "OPEN FOR USE":
                return context.getString(R.string.open_for_use);
            case "CHECKED IN":
                return context.getString(R.string.checked_in);
            case "LIFTED/BOARDED":
                return context.getString(R.string.check_in_travel_status_boarded);
            default:
                return status;
        }
    }
}
