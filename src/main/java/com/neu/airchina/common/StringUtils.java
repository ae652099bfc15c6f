package com.neu.airchina.common;

/**
 * Checks on text and numbers read from text: null, empty or not a number reads as 0.
 */
public class StringUtils {

    /** True for null and for text of no length. */
    public static boolean isEmpty(Object text) {
        return text == null || text.toString().length() == 0;
    }

    /** True for null and for text of blanks only. */
    public static boolean isBlank(Object text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /** The text without leading and trailing blanks; null gives "". */
    public static String trim(Object text) {
        return text == null ? "" : text.toString().trim();
    }

    /** The text as a number; null, blank or not a number gives 0. */
    public static Double toDouble(Object text) {
        try {
            return isBlank(text) ? 0d : Double.valueOf(text.toString().trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /** The text as a whole number; a fraction is cut, and null, blank or not a number gives 0. */
    public static int toInt(Object text) {
        return toDouble(text).intValue();
    }

    public static long parseLong(Object text) {
        return toDouble(text).longValue();
    }

    public static float toFloat(Object text) {
        return toDouble(text).floatValue();
    }

    /** The text filled with blanks on the right up to length (fixed-width fields); null counts as "". */
    public static String padRight(String text, int length) {
        StringBuilder sb = new StringBuilder(text == null ? "" : text);
        while (sb.length() < length) {
            sb.append(' ');
        }
        return sb.toString();
    }

    /** Whether a flight number starts with a two-character airline code (a letter among the two) before its digits. */
    public static boolean startsWithAirlineCode(String flightNo) {
        return flightNo != null && flightNo.matches("([A-Za-z][A-Za-z0-9]|[0-9][A-Za-z])\\d+");
    }

    // Other names the pages use
    public static String clean(Object text) { return trim(text); }
    public static String emptyIfNull(Object text) { return text == null ? "" : text.toString(); }
    public static String nullToEmpty(Object text) { return emptyIfNull(text); }
    public static String safeString(Object text) { return emptyIfNull(text); }
    public static String safeText(Object text) { return emptyIfNull(text); }
    public static String toNonNull(Object text) { return emptyIfNull(text); }
    public static String toSafeString(Object text) { return emptyIfNull(text); }
    public static int parseInt(Object text) { return toInt(text); }
    public static double parseDouble(Object text) { return toDouble(text); }
    public static Double parseNumber(Object text) { return toDouble(text); }
    public static Double toNumber(Object text) { return toDouble(text); }

    /** A mobile number with its middle four digits hidden: 138****1234. */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return emptyIfNull(phone);
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** An ID number with all but its first three and last four characters hidden. */
    public static String formatIdNumber(String number) {
        if (number == null || number.length() <= 7) {
            return emptyIfNull(number);
        }
        StringBuilder masked = new StringBuilder(number.substring(0, 3));
        for (int i = 3; i < number.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(number.substring(number.length() - 4)).toString();
    }

    /** An e-mail address with the middle of its name hidden: ab****@mail.com. */
    public static String formatEmail(String email) {
        int at = email == null ? -1 : email.indexOf('@');
        if (at < 1) {
            return emptyIfNull(email);
        }
        String name = email.substring(0, at);
        String shown = name.length() > 2 ? name.substring(0, 2) : name.substring(0, 1);
        return shown + "****" + email.substring(at);
    }

    /** A flight number as titles show it: upper case, without blanks; null gives "". */
    public static String formatFlightNo(String flightNo) {
        return flightNo == null ? "" : flightNo.replace(" ", "").toUpperCase();
    }
}
