/*
 * Static predicates that compare an order status string with the upper-case values ACTIVE, DRAW,
 * DESTROY, PAY, CHARGE and REFUND using TextHelper.isEqual. How null input or case differences are
 * handled depends on that helper.
 */
package app.passenger;

import com.zalnolia.talrarix.common.utils.TextHelper;

public class OrderStatus {
    public static boolean isActive(String str) {
        return TextHelper.isEqual(str, "ACTIVE");
    }

    public static boolean isDraw(String str) {
        return TextHelper.isEqual(str, "DRAW");
    }

    public static boolean isDestroy(String str) {
        return TextHelper.isEqual(str, "DESTROY");
    }

    public static boolean isPay(String str) {
        return TextHelper.isEqual(str, "PAY");
    }

    public static boolean isCharge(String str) {
        return TextHelper.isEqual(str, "CHARGE");
    }

    public static boolean isRefund(String str) {
        return TextHelper.isEqual(str, "REFUND");
    }
}
