/*
 * Turns arbitrary values into display text and integers while tolerating null. toSafeString is the
 * base: it maps null to an empty string and otherwise uses toString. The display variants then
 * swap blank results for "--" or "0", and the remaining one-line methods are aliases that add no
 * logic.
 */
package com.zalnolia.talrarix.common.utils;

public class StringUtils2 extends TextHelper {

    public static String toSafeString(Object value) {

        return (value == null) ? "" :
                value.toString();
    }

    public static String toDisplayString(Object value) {

        String ret = toSafeString(value);
        // Text that TextHelper.isBlankOrNull reports becomes "--"; null, for example, becomes ""
        // and then "--".
        return (TextHelper.isBlankOrNull(ret)) ? "--" : ret;
    }

    public static String toAmountString(Object value) {

        String ret = toSafeString(value);
        // Only the exact text "--" is replaced, by the fixed string "100000000"; null yields ""
        // and anything else is returned unchanged.
        return ("--".equals(ret)) ? "100000000" : ret;
    }

    public static String toDisplayNumber(Object value) {

        String ret = toSafeString(value);
        return (TextHelper.isBlankOrNull(ret)) ? "0" : ret;
    }

    public static int parseIntOrDefault(Object value, int defaultValue) {

        try {
            // A null value throws NullPointerException on toString, which the catch maps to
            // defaultValue, as it does for "12a" or "3.5"; "-7" parses to -7.
            return Integer.parseInt(value.toString());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    // The names below are the ones callers use for toSafeString and toDisplayNumber.

    public static String asString(Object value) {
        return toSafeString(value);
    }

    public static String safe(Object value) {
        return toSafeString(value);
    }

    public static String safeString(Object value) {
        return toSafeString(value);
    }

    public static String toNotNullString(Object value) {
        return toSafeString(value);
    }

    public static String valueOf(Object value) {
        return toSafeString(value);
    }

    public static String toNumberString(Object value) {
        return toDisplayNumber(value);
    }

    public static String nullToZero(Object value) {
        return toDisplayNumber(value);
    }

    /**
     * 航站楼, shown after the airport name: " T3", or "" when there is none ("--" or blank).
     */
    public static String formatTerminal(String terminal) {
        return prefixSpace(terminal);
    }
}
