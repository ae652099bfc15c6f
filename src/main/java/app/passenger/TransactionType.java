/*
 * Static checks of a transaction type string against BUY and CHARGE through TextHelper.isEqual.
 */
package app.passenger;

import com.zalnolia.talrarix.common.utils.TextHelper;

public class TransactionType {
    public static boolean isBuy(String str) {
        return TextHelper.isEqual(str, "BUY");
    }

    public static boolean isCharge(String str) {
        return TextHelper.isEqual(str, "CHARGE");
    }
}
