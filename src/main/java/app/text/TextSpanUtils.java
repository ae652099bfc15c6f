/*
 * Static helpers that forward price and mileage values to PriceFormatter, filling in defaults for
 * whatever callers omit. Integer overloads format through formatPriceMileageFromInt. String
 * overloads end in formatStringTripleFull, which strips trailing zeros with TextHelper before
 * calling formatPriceMileageFromStrings. Every path except formatStringTripleFull passes false for
 * the suffix flag.
 */
package app.text;

import android.content.Context;

import app.util.PriceFormatter;

import com.zalnolia.talrarix.common.utils.TextHelper;

public class TextSpanUtils {
    /**
     * @param context 上下文
     * @param price   钱
     * @param mPoint  里程
     * @param unit    货币
     * @return 格式化后的字符串
     */
    public static CharSequence formatAmount(Context context, double price, int mPoint, String unit, float moneySize) {
        return PriceFormatter.formatPriceMileage(context, price, mPoint, unit, false, moneySize);
    }

    public static CharSequence formatIntPair(Context context, int price, int mPoint) {
        // Defaults the currency to an empty string, whereas formatStringPair passes null instead.
        return formatIntPair(context, price, mPoint, "");
    }

    public static CharSequence formatIntPair(Context context, int price, int mPoint, String mMoneyType) {
        // 0.7f is the default size, forwarded as sp.
        return formatIntPair(context, price, mPoint, mMoneyType, 0.7f);
    }

    public static CharSequence formatIntPair(Context context, int price, int mPoint, String mMoneyType, float sp) {
        return PriceFormatter.formatPriceMileageFromInt(context, price, mPoint, mMoneyType, false, sp);
    }

    public static CharSequence formatStringPair(Context context, String price, String mPoint) {
        return formatStringTriple(context, price, mPoint, null);
    }

    public static CharSequence formatStringTriple(Context context, String price, String mPoint, String mMoneyType) {
        return formatStringTripleFull(context, price, mPoint, mMoneyType, false, 0.7f);
    }

    public static CharSequence formatStringTripleSized(Context context, String price, String mPoint, String mMoneyType, float sp) {
        // Trims before delegating, and formatStringTripleFull then trims the results again.
        return formatStringTripleFull(
                context,
                TextHelper.trimTrailingZeros(price),
                TextHelper.trimTrailingZeros(mPoint),
                mMoneyType, false, sp);
    }

    /**
     * Only overload that lets the caller choose pmSuffix.
     */
    public static CharSequence formatStringTripleFull(Context context, String price, String mPoint, String mMoneyType, boolean pmSuffix, float sp) {
        return PriceFormatter.formatPriceMileageFromStrings(context, TextHelper.trimTrailingZeros(price), TextHelper.trimTrailingZeros(mPoint), mMoneyType, pmSuffix, sp);
    }
}
