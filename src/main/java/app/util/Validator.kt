/*
 * Checks identity numbers, phone numbers, emails and other strings against fixed formats. validate
 * maps a short document-type code to one checker and sends unknown codes to a generic alphanumeric
 * check. Most checkers reject null or empty input, uppercase the value, and match one anchored
 * regex. The 18-digit ID check and the two-part ID check also compute a check character. Phone
 * checks branch on whether the country code equals "86".
 */
package app.util

import android.text.TextUtils
import java.util.Locale
import java.util.regex.Pattern

/**
 * Core regex-based validation for phone / email / ID card / passport.
 */
object Validator {

    // ── 敏感验证 ──────────────────────────────────────────────────────────

    @JvmStatic
    fun validate(type: String, value: String?): Boolean = when (type) {
        "C"   -> isIdCard(value)
        "P"   -> isPassportLike(value)
        "OC"  -> isAlnumCode6to14(value)
        "OP"  -> isPassportLike(value)
        "RP"  -> isReturnPermit(value)
        "TP"  -> isTaiwanPermit(value)
        "HKC" -> isHkMacauIdCard(value)
        "HKP" -> isHkPassport(value)
        "MAC" -> isMacauPermit(value)
        "PRD" -> isPersonalId(value)
        "TID" -> isEightDigitCode(value)
        "TWC" -> isTaiwanCompatriotId(value)
        "UNP" -> isPassportLike(value)
        else  -> isAlphanumericId(value)
    }

    /**
     * Kotlin matches needs the whole string to fit; null gives false.
     */
    @JvmStatic
    fun isEmail(s: String?): Boolean =
        s?.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]+$".toRegex()) ?: false

    /**
     * Only 15- and 18-character input is considered: 15 is format-checked by regex alone, 18 also
     * gets the checksum, and any other length is false.
     */
    private fun isIdCard(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        return when (s.length) {
            15 -> s.matches("^[1-9][0-9]{5}[0-9]{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)[0-9]{2}[0-9]".toRegex())
            18 -> verifyIdCardChecksum(s)
            else -> false
        }
    }

    /**
     * Format only, with no checksum: length 15 uses the short pattern, and every other non-null
     * length is tried against the 18-character pattern.
     */
    @JvmStatic
    fun isIdCardFormat(s: String?): Boolean = when {
        s != null && s.length == 15 ->
            s.matches("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}".toRegex())
        s != null -> s.matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|[X|x])".toRegex())
        else -> false
    }

    /**
     * Accepts only the 18-character layout and skips the checksum.
     */
    @JvmStatic
    fun isIdCardLooseFormat(s: String?): Boolean =
        s?.matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|[X|x])".toRegex())
            ?: false

    private fun verifyIdCardChecksum(s: String?): Boolean {
        if (s.isNullOrEmpty() || s.length != 18) return false
        if (!s.matches("^[1-9][0-9]{5}(18|19|20)[0-9]{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)[0-9]{3}([0-9]|(X|x))".toRegex()))
            return false
        return try {
            val arr = s.toCharArray()
            // Weighted sum of the first 17 digits selects the expected check character
            val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
            val check = arrayOf("1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2")
            var sum = 0
            // The regex above already guarantees the first 17 characters are digits, so each
            // converts directly. Example: a sum of 189 gives 189 % 11 = 2, selecting "X", so the
            // last character must be X or x.
            for (i in 0..16) sum += arr[i].toString().toInt() * weights[i]
            arr[17].toString().uppercase() == check[sum % 11].uppercase()
        } catch (_: Exception) { false }
    }

    /**
     * Lowercase input passes because it is uppercased first; 5 to 13 letters or digits.
     */
    private fun isPassportLike(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        return s.uppercase(Locale.getDefault()).matches("^[A-Z0-9]{5,13}$".toRegex())
    }

    /**
     * The fallback for unrecognised type codes accepts 1 to 50 letters or digits.
     */
    private fun isAlphanumericId(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        return s.uppercase(Locale.getDefault()).matches("^[A-Z0-9]{1,50}$".toRegex())
    }

    @JvmStatic
    fun isPersonalId(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        // Either three letters followed by 12 digits, or an 18-character ID-style value whose
        // first digit is 9; no checksum is computed.
        return s.uppercase(Locale.getDefault()).matches(
            "^[A-Z]{3}[0-9]{12}\$|^[9][0-9]{5}(18|19|20)[0-9]{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)[0-9]{3}([0-9]|(X|x))\$".toRegex()
        )
    }

    private fun isAlnumCode6to14(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        return s.uppercase(Locale.getDefault()).matches("^[A-Z0-9]{6,14}$".toRegex())
    }

    private fun isEightDigitCode(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        return s.uppercase(Locale.getDefault()).matches("^[0-9]{8}$".toRegex())
    }

    private fun isHkPassport(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        return s.uppercase(Locale.getDefault()).matches("^[C][A-HJ-NP-Z0-9][0-9]{7}$".toRegex())
    }

    private fun isHkMacauIdCard(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        val str = s.uppercase(Locale.getDefault())
        if (!str.matches("^[A-Z]{1}[0-9]{6}[A|0-9]{1}$|^[A-Z]{1}[0-9]{6}[(][A|0-9]{1}[)]$".toRegex()))
            return false
        // Parentheses are dropped so the check character always sits at index 7.
        var str2 = s.replace("(", "").replace(")", "")
        // Check digit: letter value plus weighted digits (7..2) plus check value must be divisible by 11
        val str3 = str2.substring(0, 1).uppercase()[0].code
        // Subtracting 55 maps A to 10. Example A123456(3): 10*8+522 = 602, the digits give
        // 1*7+2*6+3*5+4*4+5*3+6*2 = 77, and 679 + 3 = 682 = 62*11, so it is valid.
        val intLetter = (str3 - 55) * 8 + 522
        val str4 = str2.substring(1, 7)
        var str5 = str2.substring(7, 8)
        var i2 = 7
        var intStr = intLetter
        for (c in str4.toCharArray()) {
            intStr += c.toString().toInt() * i2
            i2--
        }
        str5 = str5.uppercase()
        // A check character of A counts as 10.
        return if (str5 == "A") {
            (intStr + 10) % 11 == 0
        } else {
            val numbers = arrayOf("0","1","2","3","4","5","6","7","8","9")
            if (numbers.contains(str5)) (intStr + str5.toInt()) % 11 == 0 else false
        }
    }

    private fun isTaiwanCompatriotId(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        // One letter followed by nine digits.
        return s.uppercase(Locale.getDefault()).matches("^[A-Z][0-9]{9}$".toRegex())
    }

    private fun isTaiwanPermit(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        // One letter followed by eight digits.
        return s.uppercase(Locale.getDefault()).matches("^[A-Z][0-9]{8}$".toRegex())
    }

    private fun isReturnPermit(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        // H or M followed by ten digits.
        return s.uppercase(Locale.getDefault()).matches("^[HM]{1}[0-9]{10}$".toRegex())
    }

    private fun isMacauPermit(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        // Eight digits, or seven digits followed by one digit in parentheses.
        return s.uppercase(Locale.getDefault()).matches("^[0-9]{8}$|^[0-9]{7}[(][0-9]{1}[)]$".toRegex())
    }

    // ── 手机号验证 ────────────────────────────────────────────────────────

    @JvmStatic
    fun isPhoneNumber(countryCode: String?, phone: String?): Boolean {
        // TextUtils.equals accepts nulls. For "86" the number needs 11 digits starting with 1 and
        // then 3 to 9; other codes check only that the length is 5 to 20, whatever the characters.
        return if (TextUtils.equals(countryCode, "86")) {
            if (phone == null || phone.length != 11) false
            else Pattern.matches("^[1]([3-9])[0-9]{9}$", phone)
        } else {
            val range = IntRange(5, 20)
            // A null phone gives null in range, which is false.
            phone?.length in range
        }
    }

    @JvmStatic
    fun isValidPhoneLength(countryCode: String?, phone: String?): Boolean {
        // This checks only the length, and the non-86 range starts at 6, so a 5-character foreign
        // number passes isPhoneNumber but fails here.
        return if (TextUtils.equals(countryCode, "86")) {
            phone != null && phone.length == 11
        } else {
            val range = IntRange(6, 20)
            phone?.length in range
        }
    }

    // ── 其他验证 ──────────────────────────────────────────────────────────

    @JvmStatic
    fun containsDigits(s: String?, count: Int): Boolean {
        if (s.isNullOrEmpty()) return false
        // count is put into the regex, so it needs that many consecutive digits: with 3, "ab123"
        // passes and "1a2b3" fails.
        return s.matches("^.*\\d{$count}.*$".toRegex())
    }

    fun isUrl(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        // The string passes if either Android check accepts it.
        return android.util.Patterns.WEB_URL.matcher(s).matches() ||
               android.webkit.URLUtil.isValidUrl(s)
    }

    /**
     * An optional leading sign and at least one digit; size is not checked, so values beyond Int
     * range still pass.
     */
    fun isSignedInteger(s: String?): Boolean =
        s?.matches("^[-\\+]?[\\d]+$".toRegex()) ?: false
}
