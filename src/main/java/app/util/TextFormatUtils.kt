/*
 * Stateless helpers for Android text and input: focusing views and showing or hiding the soft
 * keyboard through InputMethodManager, spacing digit strings into groups, masking phone numbers,
 * emails, names and document numbers for display, rounding amounts, reading a birth date and
 * gender out of an ID number, turning Chinese names into pinyin, and testing strings against
 * character-class regexes. The object holds no state, and each function works only on its
 * arguments. Some functions call others: focusAndHideKeyboard runs focusView and then
 * hideSoftInput, formatPhone hands masking to maskCenter, and toPinyin passes each syllable
 * through normalizeVowelV and then checks the result with isLetters.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.math.BigDecimal
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.absoluteValue

object TextFormatUtils {

    /**
     * 以V结尾时替换为YU, 其他位置的V替换为U (不区分大小写)
     *
     * @param spell 拼音
     *
     * @return 替换"V"后的拼音
     */
    private fun normalizeVowelV(spell: String): String {
        // A bare "V" is left unchanged. The contains check is case-sensitive, but the replacements
        // ignore case, so "LV" becomes "LYU" and "NVE" becomes "NUE".
        return if (spell != "V" && spell.contains("V")) { // 可以替换V
            if (spell.endsWith("V", ignoreCase = true)) { // 以V结尾
                spell.replace("V", "YU", ignoreCase = true)
            } else {
                spell.replace("V", "U", ignoreCase = true)
            }
        } else {
            spell
        }
    }

    @JvmStatic
    fun focusView(view: View?) {
        // The view is made focusable, including in touch mode, before requestFocus, because
        // requestFocus does nothing on a view that cannot take focus.
        view?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    @JvmStatic
    fun focusAndHideKeyboard(view: View?) {
        view?.apply {
            focusView(this)
            hideSoftInput(this)
        }
    }

    /**
     * 输入框获取焦点+键盘弹出
     *
     * @param view v
     */
    @JvmStatic
    fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //是否开启键盘
        if (imm.isActive) {
            view.requestFocus()
            imm.showSoftInput(view, 0)
        }
    }

    /**
     * 获取焦点+键盘弹出
     *
     * @param editText et
     */
    @JvmStatic
    fun focusAndShowKeyboard(editText: EditText) {
        editText.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    @JvmStatic
    fun removeSpaces(content: String): String {
        // Only the ASCII space is removed. Tabs and other whitespace stay.
        return content.replace(" ".toRegex(), "")
    }

    @JvmStatic
    fun removeChinese(content: String?): String {
        // The range U+4E00 to U+9FA5 covers the common CJK unified ideographs. A null input gives
        // "".
        return content?.replace("[\\u4e00-\\u9fa5]".toRegex(), "") ?: ""
    }

    @JvmStatic
    fun String?.containsText(content: String?): Boolean {
        return this != null && content != null && this.contains(content)
    }

    @JvmStatic
    fun formatBankCard(cardNo: String): String {
        return if (TextUtils.isEmpty(cardNo)) {
            ""
        } else {
            // The lookahead adds a space only when another digit follows a group of four, so there
            // is never a trailing space: "1234567890123" becomes "1234 5678 9012 3".
            cardNo.replace("([\\d]{4})(?=\\d)".toRegex(), "$1 ")
        }
    }

    /**
     * 按3-4-4格式添加空格
     *
     * @return 如123 4567 8901
     */
    @JvmStatic
    fun formatMobileNumber(content: String?): String {
        // Null or empty input returns "" from the whole function. Otherwise spaces are removed
        // first, so text that is already formatted is spaced again from scratch.
        var sequence: String = if (content.isNullOrEmpty()) {
            return ""
        } else {
            content.replace(" ".toRegex(), "")
        }
        val builder = StringBuffer(sequence)
        //注意:这里还可以判断用户输入位数的合法性
        val length = sequence.length - 1
        var index = 0
        var position = 1
        // The spaces go after the 3rd and 7th digits. position counts the spaces already added, so
        // each insert offset is moved past them. For "13812345678", index 2 inserts at offset 3 to
        // give "138 12345678", then index 6 inserts at offset 8 to give "138 1234 5678".
        while (index <= length) {
            when (index) {
                2, 6 -> {
                    builder.insert(index + position, " ")
                    position++
                }
                else -> {}
            }
            index++
        }
        sequence = builder.toString()
        // With exactly 3 or 7 digits, the last insert lands at the end of the string. This step
        // drops that trailing space.
        if (sequence.endsWith(" ")) {
            val buf = StringBuilder(sequence)
            buf.deleteCharAt(sequence.length - 1)
            sequence = buf.toString()
        }
        return sequence
    }

    /**
     * 金额格式化返回
     */
    @JvmStatic
    fun formatAmount(amount: String?): String {
        // Null or empty input counts as zero. Any other non-numeric text makes the BigDecimal
        // constructor throw NumberFormatException.
        if (amount.isNullOrEmpty()) {
            return "0.00"
        }
        //保留两位小数
        return BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
    }

    /**
     * 隐藏中间4位
     */
    @JvmStatic
    fun maskMiddleDigits(phone: String?, addSpace: Boolean = false): String {
        if (phone.isNullOrEmpty()) {
            return "****"
        }
        var tempNo = phone
        var prefix = ""
        // A leading "CA" is removed and put back in front of the result as it was. The two-space
        // form is tested first, then the one-space form, so the longest prefix is taken and its
        // spaces are not counted as digits.
        if (tempNo.startsWith("CA  ")) {
            prefix = "CA  "
            tempNo = tempNo.replaceFirst("CA  ".toRegex(), "")
        } else if (tempNo.startsWith("CA ")) {
            prefix = "CA "
            tempNo = tempNo.replaceFirst("CA ".toRegex(), "")
        } else if (tempNo.startsWith("CA")) {
            prefix = "CA"
            tempNo = tempNo.replaceFirst("CA".toRegex(), "")
        }
        val len = tempNo.length
        // Fewer than 6 characters after the prefix gives only the mask, because index - 2 could
        // otherwise be negative.
        if (len < 6) { //无效数据
            return "****"
        }

        val space = if (addSpace) " " else ""
        //第一部分
        val index = len / 2
        val p1 = tempNo.substring(0, index - 2)
        val p2 = tempNo.substring(index + 2)
        return "$prefix$p1${space}****$space$p2"
    }

    /**
     * 加密邮箱
     */
    @JvmStatic
    fun maskEmail(email: String): String {
        if (TextUtils.isEmpty(email)) {
            return "****"
        }
        if (!email.contains("@")) {
            return "****"
        }
        val index = email.indexOf("@")
        return if (index <= 2) {
            "****" + email.substring(index)
        } else {
            email.substring(0, 1) + "****" + email.substring(index - 1)
        }
    }

    /**
     * 脱敏: 后四位替换为***加最后一位
     */
    @JvmStatic
    fun maskTail(passport: String?): String {
        if (passport.isNullOrEmpty()) return "****"

        val len = passport.length
        if (len < 5) {
            return "****"
        }

        val sb = StringBuffer()
        // The characters at positions len-4 to len-2 become "***" and the last character is kept,
        // so the length does not change: "E12345678" gives "E1234***8". Inputs shorter than 5
        // return "****" in the check above.
        sb.append(passport.substring(0, passport.length - 4))
            .append("***")
            .append(passport.substring(len - 1, len))
        return sb.toString()
    }

    /**
     * 姓名脱敏
     *
     * @param name 姓名
     */
    @JvmStatic
    fun maskName(name: String?): String {
        if (name.isNullOrEmpty()) {
            return "*"
        }
        val len = name.length
        val sb = StringBuffer()
        // One or two characters: the last one is masked, so "AB" gives "A*". Longer names lose the
        // second-to-last character only, so "ABC" gives "A*C" and "ABCD" gives "AB*D".
        if (len <= 2) {
            sb.append(name.substring(0, len - 1))
                .append("*")
        } else {
            sb.append(name.substring(0, len - 2))
                .append("*")
                .append(name.substring(len - 1, len))
        }
        return sb.toString()
    }

    @JvmStatic
    fun maskCenter(value: String?): String {
        val text = value ?: ""
        val sb = StringBuffer()
        val len = text.length
        // Values of 5 characters or fewer, including null, give only the mask. Longer values keep
        // the ends and replace the 4 characters around the midpoint: a 10-character value keeps 3
        // on each side.
        if (len <= 5) {
            sb.append("****")
        } else {
            val index = len / 2
            sb.append(text.substring(0, index - 2))
                .append("****")
                .append(text.substring(index + 2, len))
        }
        return sb.toString()
    }

    @JvmStatic
    fun formatPhone(areaCode: String, phone: String, vararg encryption: Boolean): String {
        // Only the first of the vararg flags is read. No flag, or false, leaves the number
        // unmasked.
        val phoneNo = if (encryption.isNotEmpty() && encryption[0]) {
            maskCenter(phone)
        } else {
            phone
        }
        // A non-empty area code is prefixed as "+code " with one space.
        return if (!TextUtils.isEmpty(areaCode)) {
            "+$areaCode $phoneNo"
        } else {
            phoneNo
        }
    }

    /**
     * 从身份证号解析出生日期和性别
     *
     * @return dateOfBirth 2022-02-22  gender F
     */
    @JvmStatic
    fun parseIdCard(credentialId: String): Array<String?> {
        val result = arrayOfNulls<String>(2)
        // The date is read from characters 6 to 13 as year, month and day, so inputs shorter than
        // 14 characters return two nulls. Month and day are not checked.
        if (credentialId.length >= 14) {
            val year = credentialId.substring(6, 10)
            val month = credentialId.substring(10, 12)
            val day = credentialId.substring(12, 14)
            result[0] = "$year-$month-$day"
            // For 18 or more characters the gender digit is the second to last; for 15 to 17 it is
            // the character at position 14; for exactly 14 it defaults to "1". An odd digit gives
            // "M". An even digit gives "F".
            val gender = when {
                credentialId.length >= 18 -> credentialId.substring(
                    credentialId.length - 2, credentialId.length - 1
                )
                credentialId.length >= 15 -> credentialId.substring(14, 15)
                else -> "1"
            }
            try {
                val genderInt = gender.toInt()
                result[1] = if (genderInt % 2 == 1) "M" else "F"
            } catch (_: Exception) {
                result[1] = "M"
            }
        }
        return result
    }

    // 将中文转换为拼音, 结果不全为字母时返回空
    @JvmStatic
    fun toPinyin(name: String?): String {
        if (name.isNullOrEmpty()) {
            return ""
        }
        // The pinyin library puts "#" between the converted units, so each syllable can be passed
        // to normalizeVowelV on its own before the syllables are joined again.
        val alias = com.github.promeg.pinyinhelper.Pinyin.toPinyin(name, "#")
        val spells = alias.split("#")
        val builder = StringBuilder()
        if (!spells.isNullOrEmpty()) {
            for (spell in spells) {
                builder.append(normalizeVowelV(spell))
            }
        }
        val aliasPinyin = builder.toString()
        // Characters that do not convert, such as digits or spaces, make the joined text fail
        // isLetters, and then "" is returned.
        return if (aliasPinyin.isLetters()) {
            aliasPinyin
        } else {
            ""
        }
    }

    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token of the activity's decor view is used, so no focused view has to be
        // passed in. This does nothing unless the input method manager is active.
        if (imm.isActive) { //是否开启键盘
            imm.hideSoftInputFromWindow(
                activity.window.decorView.windowToken, 0
            )
        }
    }

    //隐藏软键盘
    @JvmStatic
    fun hideSoftInput(view: View?) {
        view ?: return
        val localView: View = view
        val imm = localView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            // applicationWindowToken is the token of the application window that holds the view,
            // so a view in a child window still closes the keyboard of its host window.
            imm.hideSoftInputFromWindow(localView.applicationWindowToken, 0)
        }
    }

    /**
     * @return 如 1234 5678 9012
     */
    @JvmStatic
    fun formatGroupedNumber(content: String): String {
        val string = StringBuilder(content.replace(" ", ""))
        // The number of spaces is the count of complete groups of four, less one when the length
        // divides evenly, so no trailing space appears. For 12 digits that gives 2, and the
        // inserts at 8 and then 4 give "1234 5678 9012". Inserting from the end first keeps the
        // earlier offsets valid.
        var stringLenght = string.length / 4
        if (string.length % 4 == 0) {
            stringLenght--
        }
        for (index in stringLenght.downTo(1).iterator()) {
            string.insert(index * 4, " ")
        }
        return string.toString()
    }


    //<editor-fold desc="TEXTS">

    /**
     * 判断是否存在空文本
     *
     * @param ss CharSequence
     *
     * @return Boolean
     */
    @JvmStatic
    fun anyEmpty(vararg ss: CharSequence?): Boolean {
        // Called with no arguments, this returns false. Otherwise any null or empty argument
        // returns true.
        if (ss.isEmpty()) return false
        ss.forEach {
            if (it.isNullOrEmpty()) return true
        }
        return false
    }

    /**
     * 验证字符串是否为 英文
     *
     * @return Boolean
     */
    @JvmStatic
    fun String?.isLetters(): Boolean {
        if (this.isNullOrEmpty()) {
            return false
        }
        return Pattern.compile("[a-zA-Z]+").matcher(this).matches()
    }

    /**
     * 验证字符串是否为字母数字组合
     * 是就返回true
     */
    @JvmStatic
    fun isAlphanumeric(string: String?): Boolean {
        // Empty or null input counts as alphanumeric, unlike isLetters, which returns false for
        // it.
        return if (TextUtils.isEmpty(string)) {
            true
        } else Pattern.compile("[A-Za-z0-9]+").matcher(string).matches()
    }

    @JvmStatic
    fun isAllChinese(str: String?): Boolean {
        if (str.isNullOrEmpty()) return false

        val chinese = "[\\u4e00-\\u9fa5]"
        val pattern = Pattern.compile(chinese)
        val m: Matcher = pattern.matcher(str)
        var count = 0
        // The pattern has no groups, so groupCount() is 0 and each match adds exactly 1. count is
        // then the number of characters in range, and it equals the length only if every character
        // is one of them.
        while (m.find()) {
            for (i in 0..m.groupCount()) {
                count++
            }
        }
        return count == str.length
    }

    @JvmStatic
    fun String?.isAlphanumericOrChinese(): Boolean {
        if (this.isNullOrEmpty()) return false
        return "^[a-zA-Z0-9\\u4e00-\\u9fa5]+".toRegex().matches(this)
    }

    @JvmStatic
    fun String?.isLettersOrChinese(): Boolean {
        if (this.isNullOrEmpty()) return false
        return "^[a-zA-Z\\u4e00-\\u9fa5]+".toRegex().matches(this)
    }

    @JvmStatic
    fun String?.isLettersOrCjk(): Boolean {
        if (this.isNullOrEmpty()) return false
        // U+2E80 to U+FE4F is a wider range than the one used in isLettersOrChinese. It also takes
        // in CJK radicals, kana, Hangul and full-width forms.
        return "^[a-zA-Z\\u2E80-\\uFE4F]+".toRegex().matches(this)
    }

    @JvmStatic
    fun isDigits(string: String?): Boolean {
        // Empty or null input returns true, and the "*" pattern would match an empty string
        // anyway.
        return if (TextUtils.isEmpty(string)) {
            true
        } else Pattern.compile("[0-9]*").matcher(string).matches()
    }
    //</editor-fold>


    fun Activity?.isKeyboardVisible(): Boolean {
        this ?: return false
        // The visible frame's bottom edge is compared with the screen height less the top bar
        // height. A gap of at least 120 dp in either direction is taken to mean that the keyboard
        // covers part of the window.
        val verticalThreshold = AppUtil.getScreenHeight(this) - AppUtil.getTopBarHeight()
        val r = Rect()
        //获取当前界面可视部分
        this.window.decorView.getWindowVisibleDisplayFrame(r)
        val isVisible = (verticalThreshold - r.bottom).absoluteValue >= this@TextFormatUtils.dpToPxInt(120)
        return isVisible
    }

    /**
     * 去掉空格后每4个字符用空格分隔
     *
     * @return 1234 5678 1244
     */
    fun formatSpacedGroups(content: String): String {
        if (TextUtils.isEmpty(content)) return ""

        // 去掉空格
        val chars = content.replace(" ".toRegex(), "")
        // 如果内容为空，则返回空字符串
        if (TextUtils.isEmpty(chars)) return ""

        val result = StringBuilder()
        // index counts from 1, so index % 4 == 0 marks the 4th character of each group. No space
        // is added after the very last character: "123456789" gives "1234 5678 9".
        for (index in 1..chars.length) {
            // 如果当前位置是每组字符的最后一位，并且不是最后一个字符，就添加一个空格
            if (index % 4 == 0 && index != chars.length) {
                result.append(chars[index - 1] + " ")
            } else {
                result.append(chars[index - 1])
            }
        }

        // 返回最终化后的字符串
        return result.toString()
    }
}
