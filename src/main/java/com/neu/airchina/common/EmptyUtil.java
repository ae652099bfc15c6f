package com.neu.airchina.common;

/**
 * Empty checks for values read from the server's maps.
 */
public class EmptyUtil {

    /** True for null, for "" and for text of blanks only. */
    public static boolean isEmpty(Object value) {
        return value == null || value.toString().trim().length() == 0;
    }
}
