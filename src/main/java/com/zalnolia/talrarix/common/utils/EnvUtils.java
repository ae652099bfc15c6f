/*
 * Exposes locale queries and language switching as static methods that forward each call unchanged
 * to app.util.LocaleHelper. It holds no state of its own, so every answer and every language
 * change comes from that helper.
 */
package com.zalnolia.talrarix.common.utils;

public class EnvUtils {

    public static String getLanguage() {
       return app.util.LocaleHelper.getLanguage();
    }

    public static String getRegion() {
        return app.util.LocaleHelper.getRegion();
    }

    public static String getCountry() {
        return app.util.LocaleHelper.getCountry();
    }

    public static boolean isChineseLocale() {
        return app.util.LocaleHelper.isChineseLocale();
    }

    public static boolean isLanguageSupported(String baseLanguage) {
        return app.util.LocaleHelper.isLanguageSupported(baseLanguage);
    }

    /**
     * DateUtils keys English month names, "s" plurals and day-month text on this check.
     */
    public static boolean isEnglishLocale() {
        return app.util.LocaleHelper.isEnglishLocale();
    }

    public static boolean isJapaneseLocale() {
        return app.util.LocaleHelper.isJapaneseLocale();
    }

    public static boolean isKoreanLocale() {
        return app.util.LocaleHelper.isKoreanLocale();
    }

    public static void setLanguage(String language) {
        app.util.LocaleHelper.setLanguage(language);
    }

    public static void resetLanguage() {
        app.util.LocaleHelper.resetLanguage();
    }

}
