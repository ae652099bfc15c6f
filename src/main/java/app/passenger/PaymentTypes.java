/*
 * Static predicates that match a payment type string against BALANCE, BINDCARD, CREDIT or
 * PREPAIDCARD through TextHelper.isEqual, with each method checking exactly one value.
 */
package app.passenger;

import com.zalnolia.talrarix.common.utils.TextHelper;

public class PaymentTypes {
    public static boolean isBalance(String str) {
        return TextHelper.isEqual(str, "BALANCE");
    }

    public static boolean isBindCard(String str) {
        return TextHelper.isEqual(str, "BINDCARD");
    }

    public static boolean isCredit(String str) {
        return TextHelper.isEqual(str, "CREDIT");
    }

    public static boolean isPrepaidCard(String str) {
        return TextHelper.isEqual(str, "PREPAIDCARD");
    }
}
