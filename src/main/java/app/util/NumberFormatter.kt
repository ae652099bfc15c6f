/*
 * Formats a Long as plain digits with no grouping, and turns any value into its string, or "" for
 * null.
 */
@file:JvmName("NumberFormatter")

package app.util

import java.math.RoundingMode
import java.text.DecimalFormat

fun formatNumber(number: Long): String {
    return try {
        val format = DecimalFormat("0.###").apply {
            roundingMode = RoundingMode.FLOOR
        }
        // The value goes through Double, so magnitudes above 2^53 may lose low digits.
        format.format(number.toString().ifEmpty { "0" }.toDouble())
    } catch (e: Exception) {
        number.toString().ifEmpty { "0" }
    }
}

fun Any?.toStringOrEmpty(): String {
    return this?.toString() ?: ""
}
