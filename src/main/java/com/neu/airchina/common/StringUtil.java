package com.neu.airchina.common;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Turns the values of the backend's maps into text: null gives "", a number given as empty text
 * gives "0".
 */
public class StringUtil {

    /** The value as text; null gives "". */
    public static String valueOf(Object value) {
        return value == null ? "" : value.toString();
    }

    /** The value as number text for parseInt/parseDouble; null or empty gives "0". */
    public static String toNumStr(Object value) {
        String text = valueOf(value).trim();
        return text.length() == 0 ? "0" : text;
    }

    /** The value as text without leading and trailing blanks. */
    public static String toTrimStr(Object value) {
        return valueOf(value).trim();
    }

    /** The value as a whole number; null or empty gives 0, a fraction is cut. */
    public static int toInt(Object value) {
        return (int) objectToDouble(value);
    }

    /** The value as a number; null or empty gives 0. */
    public static double objectToDouble(Object value) {
        return Double.parseDouble(toNumStr(value));
    }

    // Other names the pages use for valueOf
    public static String asString(Object value) { return valueOf(value); }
    public static String asText(Object value) { return valueOf(value); }
    public static String emptyIfNull(Object value) { return valueOf(value); }
    public static String nonNull(Object value) { return valueOf(value); }
    public static String nullToEmpty(Object value) { return valueOf(value); }
    public static String objToStr(Object value) { return valueOf(value); }
    public static String objToString(Object value) { return valueOf(value); }
    public static String objectToString(Object value) { return valueOf(value); }
    public static String safe(Object value) { return valueOf(value); }
    public static String safeString(Object value) { return valueOf(value); }
    public static String safeToString(Object value) { return valueOf(value); }
    public static String toNonNullString(Object value) { return valueOf(value); }
    public static String toSafeString(Object value) { return valueOf(value); }
    public static String toStr(Object value) { return valueOf(value); }
    public static String toStringSafe(Object value) { return valueOf(value); }
    public static String toStringValue(Object value) { return valueOf(value); }
    public static String toText(Object value) { return valueOf(value); }
    public static String toValueStr(Object value) { return valueOf(value); }

    // Other names the pages use for toNumStr
    public static String emptyToZero(Object value) { return toNumStr(value); }
    public static String safeNumber(Object value) { return toNumStr(value); }
    public static String toIntStr(Object value) { return toNumStr(value); }
    public static String toNumberStr(Object value) { return toNumStr(value); }
    public static String toNumberString(Object value) { return toNumStr(value); }
    public static String toNumberText(Object value) { return toNumStr(value); }
    public static String toAmount(Object value) { return toNumStr(value); }
    public static String toAmountString(Object value) { return toNumStr(value); }

    /** Text taken from a URL or push parameter, URL-decoded as UTF-8; null gives "". */
    public static String decode(String text) {
        return text == null ? "" : URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** Text URL-encoded as UTF-8 for a request parameter; null gives "". */
    public static String encode(String text) {
        return text == null ? "" : URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
