/*
 * Provides many names for one conversion of analytics values. Each public method, whatever its
 * name, returns TextHelper.spaceCharacters of its argument unchanged, so every ticket, order,
 * card, user id and passenger-name variant sends the same form.
 */
package com.zalnolia.talrarix.common.utils;

/**
 * 埋点脱敏: numbers, names and ids sent with analytics events are sent spaced out ("A  B  C"),
 * the same cipher as TextHelper.spaceCharacters. Every name below is that one conversion.
 */
public class TicketUtils {

    /**
     * The only method here that does any work; a change to it or to TextHelper.spaceCharacters
     * reaches every name below.
     */
    public static String spaceCharacters(String value) {
        return TextHelper.spaceCharacters(value);
    }

    /**
     * No method below checks its input, so null and empty values behave exactly as they do in
     * TextHelper.spaceCharacters.
     */
    public static String formatNumber(String value) {
        return spaceCharacters(value);
    }

    public static String formatTicketNumber(String value) {
        return spaceCharacters(value);
    }

    public static String normalize(String value) {
        return spaceCharacters(value);
    }

    public static String encodeId(String value) {
        return spaceCharacters(value);
    }

    public static String format(String value) {
        return spaceCharacters(value);
    }

    public static String formatTicketNo(String value) {
        return spaceCharacters(value);
    }

    public static String formatRegisterNumber(String value) {
        return spaceCharacters(value);
    }

    public static String formatPassengerName(String value) {
        return spaceCharacters(value);
    }

    public static String formatOrderNumber(String value) {
        return spaceCharacters(value);
    }

    public static String formatUserId(String value) {
        return spaceCharacters(value);
    }

    public static String normalizeTicket(String value) {
        return spaceCharacters(value);
    }

    public static String normalizeTicketNumber(String value) {
        return spaceCharacters(value);
    }

    public static String desensitize(String value) {
        return spaceCharacters(value);
    }

    public static String formatCharsSpaced(String value) {
        return spaceCharacters(value);
    }

    public static String formatCardNumber(String value) {
        return spaceCharacters(value);
    }
}
