/*
 * Static checks of a position string against BOTTOM and TOP using TextHelper.isEqual.
 */
package app.passenger;

import com.zalnolia.talrarix.common.utils.TextHelper;

public class ScrollPosition {
    public static boolean isBottom(String str) {
        return TextHelper.isEqual(str, "BOTTOM");
    }

    public static boolean isTop(String str) {
        return TextHelper.isEqual(str, "TOP");
    }
}
