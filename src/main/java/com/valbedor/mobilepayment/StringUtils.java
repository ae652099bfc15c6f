/*
 * Null and zero-length strings both count as empty; a lone space does not.
 */
package com.valbedor.mobilepayment;

public final class StringUtils {
    public static boolean isEmpty(String s) {
        if (s != null && s.length() > 0) {
            return false;
        }
        return true;
    }
}
