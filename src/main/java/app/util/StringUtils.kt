/*
 * Null-tolerant string helpers: content comparison, blank checks, integer parsing with a fallback,
 * number normalization and a language-dependent list separator. Most helpers take null as ordinary
 * input instead of throwing.
 */
package app.util

import java.math.BigDecimal

object StringUtils {
    /**
     * Chosen once when the object is first loaded, so a later language change does not update it.
     */
    private val separator = if (LocaleHelper.isEnglish()) " and " else "、"

    @JvmStatic
    fun contentEquals(cs1: CharSequence?, cs2: CharSequence?): Boolean {
        // Identity, then nulls and length; Strings use equals and other CharSequences go char by
        // char, so a StringBuilder holding "ab" matches "ab".
        if (cs1 === cs2) {
            return true
        }
        if (cs1 == null || cs2 == null) {
            return false
        }
        if (cs1.length != cs2.length) {
            return false
        }
        if (cs1 is String && cs2 is String) {
            return cs1 == cs2
        }
        for (i in 0 until cs1.length) {
            if (cs1[i] != cs2[i]) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun normalizeNumber(src: String): String {
        var ret: String = src
        if (contentEquals("0.0", src)) {
            ret = "0"
            return ret
        }
        try {
            // Drops trailing zeros and writes without exponent: "12.500" gives "12.5" and "1E+3"
            // gives "1000". Text BigDecimal cannot parse is returned unchanged.
            ret = BigDecimal(src).stripTrailingZeros().toPlainString()
        } catch (e: Exception) {
        }
        return ret
    }

    @JvmStatic
    fun getSeparator(): String? {
        return separator
    }

    @JvmStatic
    @JvmOverloads
    fun maskMiddleDigits(str: String?, addSpace: Boolean = false): String? {
        return TextFormatUtils.maskMiddleDigits(str, addSpace)
    }

    @JvmStatic
    fun toStringOrEmpty(obj: Any?): String {
        return obj?.toString() ?: ""
    }

    /**
     * 空白字符串时返回空字符串，否则原样返回
     */
    @JvmStatic
    fun emptyIfBlank(str: String?): String {
        return if (isBlank(str)) "" else str!!
    }

    /**
     * 是否空字符串（null、去空格后为空或为"null"）.
     */
    @JvmStatic
    fun isBlank(s: String?): Boolean {
        if (s == null) {
            return true
        }
        var result: Boolean
        var start = 0
        var end = s.length - 1
        var startFlag = false
        var endFlag = false
        // Moves start past leading characters up to ' ', control characters included, then end
        // back past trailing ones. For "  ab " start stops at 2 and end at 3; for "   " start
        // passes end and the trimmed part is empty.
        while (start <= end && !(startFlag && endFlag)) {
            result = s[if (startFlag) end else start] <= ' '
            if (startFlag) {
                if (result) {
                    end--
                } else {
                    endFlag = true
                }
            } else {
                if (result) {
                    start++
                } else {
                    startFlag = true
                }
            }
        }
        val str = s.subSequence(start, end + 1).toString()
        if (str.length == 0) {
            result = true
        } else {
            // Non-empty text is blank only when s is exactly "null".
            result = "null" == s
        }
        return result
    }

    /**
     * Value of int.
     *
     * @param source the source
     * @param defaultValue the value returned when parsing fails
     * @return the int
     */
    @JvmStatic
    fun parseIntOr(source: String?, defaultValue: Int = 0): Int {
        var result = defaultValue
        if (!isBlank(source) && source != null) {
            try {
                // parseInt does not trim, so " 12 " falls back to defaultValue, as do "null",
                // non-digits and values beyond Int range.
                result = Integer.parseInt(source)
            } catch (e: Exception) {
            }
        }
        return result
    }

    @JvmStatic
    fun parseIntOrZero(source: String?): Int {
        return parseIntOr(source)
    }

    @JvmStatic
    fun startsWith(str: CharSequence?, prefix: CharSequence?): Boolean {
        if (str == null || prefix == null) {
            return false
        }
        return str.startsWith(prefix)
    }

    @JvmStatic
    fun equalsText(cs1: CharSequence?, cs2: CharSequence?, ignoreCase: Boolean = false): Boolean {
        if (!ignoreCase) {
            return contentEquals(cs1, cs2)
        }
        // With ignoreCase, two nulls are equal and one null is not.
        if (cs1 == null || cs2 == null) {
            return cs1 === cs2
        }
        return cs1.toString().equals(cs2.toString(), true)
    }

    @JvmStatic
    fun containsChar(str: CharSequence?, c: Char): Boolean {
        return str != null && str.indexOf(c) >= 0
    }
}
