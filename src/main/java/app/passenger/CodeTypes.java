/*
 * Static checks that compare a string with the fixed codes 0D and 0E through TextHelper.isEqual.
 */
package app.passenger;

import com.zalnolia.talrarix.common.utils.TextHelper;

public class CodeTypes {
    public static boolean isCode0D(String str) {
        return TextHelper.isEqual(str, "0D");
    }

    public static boolean isCode0E(String str) {
        return TextHelper.isEqual(str, "0E");
    }
}
