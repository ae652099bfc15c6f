/*
 * Static predicates that match a tab type string against six mixed-case names through
 * TextHelper.isEqual, one method per name: myLikes, myPages, otherPages, snapTopic, squareFocus
 * and squareRecommend.
 */
package app.passenger;

import com.zalnolia.talrarix.common.utils.TextHelper;

public class SquareTabType {
    public static boolean isMyLikes(String str) {
        return TextHelper.isEqual(str, "myLikes");
    }

    public static boolean isMyPages(String str) {
        return TextHelper.isEqual(str, "myPages");
    }

    public static boolean isOtherPages(String str) {
        return TextHelper.isEqual(str, "otherPages");
    }

    public static boolean isSnapTopic(String str) {
        return TextHelper.isEqual(str, "snapTopic");
    }

    public static boolean isSquareFocus(String str) {
        return TextHelper.isEqual(str, "squareFocus");
    }

    public static boolean isSquareRecommend(String str) {
        return TextHelper.isEqual(str, "squareRecommend");
    }
}
