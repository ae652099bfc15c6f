/*
 * Parses loosely typed numbers and builds styled price and mileage labels. Arithmetic and parsing
 * go through BigDecimal values built from decimal strings, and most helpers turn null or
 * unparsable input into 0 instead of throwing. The label methods chain SpannedTextFactory calls
 * that join a resource unit string with the number, and formatPriceMileage chooses between price,
 * mileage or both. The many overloads only convert argument types, fill in defaults, or supply
 * BaseApp.context() in the Global variants before reaching formatMileage, formatRmb or
 * formatPriceMileage.
 */
package app.util

import android.content.Context
import app.base.BaseApp
import app.util.SpannedTextFactory
import com.talrarix.base.R
import java.math.BigDecimal
import java.math.MathContext

object PriceFormatter {
    @JvmStatic
    fun formatMileageOnly(context: Context, mileage: Int?): CharSequence {
        return formatMileage(context, mileage)
    }

    @JvmStatic
    fun formatMileage(context: Context, mileage: Int?, prefix: String? = "", relativeSize: Float = 0.7f): CharSequence {
        val mileageValue = mileage ?: 0
        return SpannedTextFactory
                .create(prefix)
                .setText("$mileageValue")
                .setText(" " + context.getString(R.string.mileages))
                .setRelativeSize(relativeSize)
                .build()
    }

    @JvmStatic
    fun formatMileageFromString(context: Context, sMileage: String?, prefix: String?, relativeSize: Float): CharSequence {
        // The text is normalized first, so "1.5E+3" becomes "1500" and then 1500. Text that is
        // still not a whole number falls back to 0.
        val normalized = normalizeNumberString(sMileage)
        val mileage = normalized?.let { it.toIntOrNull() } ?: 0
        return formatMileage(context, mileage, prefix, relativeSize)
    }

    @JvmStatic
    fun formatMileageGlobal(mileage: Int?, prefix: String? = "", relativeSize: Float = 0.7f): CharSequence {
        return formatMileage(BaseApp.context(), mileage, prefix, relativeSize)
    }

    @JvmStatic
    fun formatMileageFromStringOnly(sMileage: String?): CharSequence {
        return formatMileageFromStringGlobal(sMileage)
    }

    @JvmStatic
    fun formatMileageFromStringGlobal(sMileage: String?, prefix: String? = "", relativeSize: Float = 0.7f): CharSequence {
        return formatMileageFromString(BaseApp.context(), sMileage, prefix, relativeSize)
    }

    @JvmStatic
    fun toIntStripped(mileage: Int?): Int {
        return try {
            // A null mileage becomes the text "null", which fails to parse and yields 0.
            BigDecimal(mileage.toString()).stripTrailingZeros().toInt()
        } catch (e: Exception) {
            0
        }
    }

    @JvmStatic
    fun multiplyStrings(sValue1: String?, sValue2: String?): String {
        // Each side goes through toPlainStringSafe, so unparsable text counts as 0. "1.50" times
        // "2" gives "3" once trailing zeros are stripped.
        return toPlainStringSafe(sValue1)
                .toBigDecimal()
                .multiply(toPlainStringSafe(sValue2).toBigDecimal())
                .stripTrailingZeros()
                .toPlainString()
    }

    @JvmStatic
    fun parseDoubleSafe(sValue: String?): Double {
        return try {
            // Kotlin's toString turns null into "null", which BigDecimal rejects, so null and
            // non-numeric text both give 0.0.
            BigDecimal(sValue.toString()).stripTrailingZeros().toDouble()
        } catch (e: Exception) {
            0.0
        }
    }

    @JvmStatic
    fun parseIntFromString(sValue: String?): Int {
        return try {
            // BigDecimal.toInt drops any fraction, so "12.9" gives 12; a value outside Int range
            // keeps only its low 32 bits.
            BigDecimal(sValue.toString()).stripTrailingZeros().toInt()
        } catch (e: Exception) {
            0
        }
    }

    @JvmStatic
    fun subtractDoubles(value1: Double?, value2: Double?): Double {
        // Each Double goes through its decimal string before the subtraction, and the result is
        // clamped the same way as in subtractStrings.
        return subtractStrings(toPlainString2(value1), toPlainString2(value2))
    }

    @JvmStatic
    fun subtractStrings(sValue1: String?, sValue2: String?): Double {
        // A negative difference is clamped to 0.0, so "3" minus "5" gives 0.0.
        return toPlainStringSafe(sValue1)
                .toBigDecimal()
                .subtract(toPlainStringSafe(sValue2).toBigDecimal())
                .toDouble()
                .let { if (it < 0.0) 0.0 else it }
    }

    @JvmStatic
    fun addDoubles(value1: Double?, value2: Double?): Double {
        // 0.1 plus 0.2 is added as the decimals "0.1" and "0.2" and gives exactly 0.3 rather than
        // 0.30000000000000004. Null counts as 0.
        return toPlainString2(value1)
                .toBigDecimal()
                .add(toPlainString2(value2).toBigDecimal())
                .toDouble()
    }

    @JvmStatic
    fun divideStrings(sValue1: String?, sValue2: String?): String {
        return try {
            // The quotient is rounded to 34 significant digits (DECIMAL128), so "1" / "3" does not
            // throw. A zero or unparsable divisor throws ArithmeticException, which returns "0".
            toPlainStringSafe(sValue1)
                    .toBigDecimal()
                    .divide(toPlainStringSafe(sValue2).toBigDecimal(), MathContext.DECIMAL128)
                    .stripTrailingZeros()
                    .toPlainString()
        } catch (e: ArithmeticException) {
            "0"
        }
    }

    @JvmStatic
    fun toDoubleStripped(price: Double?): Double {
        return try {
            BigDecimal(price.toString()).stripTrailingZeros().toDouble()
        } catch (e: Exception) {
            0.0
        }
    }

    @JvmStatic
    fun toIntFromDouble(price: Double?): Int {
        return try {
            // The fraction is truncated, so 12.7 gives 12.
            BigDecimal(price.toString()).stripTrailingZeros().toInt()
        } catch (e: Exception) {
            0
        }
    }

    @JvmStatic
    fun toPlainString2(price: Double?): String {
        // Null prints as "0". 100.0 becomes 1E+2 after stripping and prints as "100", while 12.50
        // gives "12.5".
        val sValue = price?.toString() ?: "0"
        return sValue.toBigDecimal().stripTrailingZeros().toPlainString()
    }

    @JvmStatic
    fun toPlainStringSafe(sValue: String?): String {
        return try {
            // Null or unparsable text yields "0".
            BigDecimal(sValue).stripTrailingZeros().toPlainString()
        } catch (e: Exception) {
            "0"
        }
    }

    @JvmStatic
    fun normalizeNumberString(sValue: String?): String? {
        return when {
            // The literal strings "null" and "0.0" map to "0", and other numbers lose their
            // trailing zeros. Text that BigDecimal rejects, including null, is returned unchanged.
            sValue.equals("null") || sValue.equals("0.0") -> "0"
            else -> try {
                BigDecimal(sValue).stripTrailingZeros().toPlainString()
            } catch (e: Exception) {
                sValue
            }
        }
    }

    @JvmStatic
    fun formatRmb(context: Context, price: Double?, prefix: String?, relativeSize: Float): CharSequence {
        // The currency string and a space come before the number, which is printed through
        // toPlainString2, so a null price shows as 0.
        return SpannedTextFactory
                .create(prefix)
                .setText(context.getString(R.string.string_rmb) + " ")
                .setRelativeSize(relativeSize)
                .setText(toPlainString2(price))
                .build()
    }

    @JvmStatic
    fun formatRmbFromInt(context: Context, price: Int?, prefix: String? = "", relativeSize: Float = 0.7f): CharSequence {
        return formatRmb(context, price?.toDouble(), prefix, relativeSize)
    }

    @JvmStatic
    fun formatRmbFromString(context: Context, sPrice: String?, prefix: String?, relativeSize: Float): CharSequence {
        // Works like formatMileageFromString but keeps fractions. Text that is still not a number
        // becomes 0.0.
        val normalized = normalizeNumberString(sPrice)
        val price = normalized?.let { it.toDoubleOrNull() } ?: 0.0
        return formatRmb(context, price, prefix, relativeSize)
    }

    @JvmStatic
    fun formatRmbGlobal(price: Double?, prefix: String?, relativeSize: Float): CharSequence {
        return formatRmb(BaseApp.context(), price, prefix, relativeSize)
    }

    @JvmStatic
    fun formatRmbFromIntGlobal(price: Int?, prefix: String? = "", relativeSize: Float = 0.7f): CharSequence {
        return formatRmbFromInt(BaseApp.context(), price, prefix, relativeSize)
    }

    @JvmStatic
    fun formatRmbFromStringOnly(sPrice: String?): CharSequence {
        return formatRmbFromStringGlobal(sPrice)
    }

    @JvmStatic
    fun formatRmbFromStringGlobal(sPrice: String?, prefix: String? = "", relativeSize: Float = 0.7f): CharSequence {
        return formatRmbFromString(BaseApp.context(), sPrice, prefix, relativeSize)
    }

    @JvmStatic
    fun formatRmbOnly(context: Context, price: Int?): CharSequence {
        return formatRmbFromInt(context, price)
    }

    @JvmStatic
    fun formatPriceMileageOnly(context: Context, price: Double?, mileage: Int?): CharSequence {
        return formatPriceMileage(context, price, mileage)
    }

    @JvmStatic
    fun formatPriceMileageWithText(context: Context, price: Double?, mileage: Int?, prefix: String?): CharSequence {
        return formatPriceMileage(context, price, mileage, prefix)
    }

    @JvmStatic
    fun formatPriceMileage(context: Context, price: Double?, mileage: Int?, prefix: String? = "", newLine: Boolean = false, relativeSize: Float = 0.7f): CharSequence {
        val safePrice = price ?: 0.0
        var separator = ""
        return if (safePrice > 0.0 && (mileage ?: 0) > 0) {
            // A line break goes between the price and the mileage only when newLine is requested
            // and LocaleHelper.shouldBreakLine() returns true.
            if (newLine && LocaleHelper.shouldBreakLine()) {
                separator = "\n"
            }
            SpannedTextFactory
                    .create(prefix)
                    .setText(context.getString(R.string.string_rmb) + " ")
                    .setRelativeSize(relativeSize)
                    .setText(toPlainString2(price))
                    .setText(separator)
                    .setText("+")
                    .setText("${mileage ?: 0}")
                    .setText(" " + context.getString(R.string.mileages))
                    .setRelativeSize(relativeSize)
                    .build()
        } else if ((price ?: 0.0) > 0.0) {
            formatRmb(context, price, prefix, relativeSize)
        } else if ((mileage ?: 0) > 0) {
            formatMileage(context, mileage, "", relativeSize)
        } else {
            formatRmb(context, price, prefix, relativeSize)
        }
    }

    @JvmStatic
    fun formatPriceMileageFromInt(context: Context, price: Int?, mileage: Int?, prefix: String? = "", newLine: Boolean = false, relativeSize: Float = 0.7f): CharSequence {
        return formatPriceMileage(context, price?.toDouble(), mileage, prefix, newLine, relativeSize)
    }

    @JvmStatic
    fun formatPriceMileageFromStrings(context: Context, sPrice: String?, sMileage: String? = null, prefix: String? = "", newLine: Boolean = false, relativeSize: Float = 0.7f): CharSequence {
        // Unparsable text becomes 0 here, which sends formatPriceMileage into the single-value or
        // zero-price cases.
        val price = parseDoubleSafe(sPrice)
        val mileage = parseIntFromString(sMileage)
        return formatPriceMileage(context, price, mileage, prefix, newLine, relativeSize)
    }

    @JvmStatic
    fun formatPriceMileageFromStringsGlobal(sPrice: String?, sMileage: String?, prefix: String? = "", newLine: Boolean = false, relativeSize: Float = 0.7f): CharSequence {
        return formatPriceMileageFromStrings(BaseApp.context(), sPrice, sMileage, prefix, newLine, relativeSize)
    }
}
