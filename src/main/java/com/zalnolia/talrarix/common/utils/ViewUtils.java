package com.zalnolia.talrarix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.util.TextFormatUtils;

/**
 * 视图工具类: the helpers of ViewUtils3 plus visibility, keyboard and input checks.
 */
public class ViewUtils extends ViewUtils3 {

    // --- 显示与隐藏 ---

    public static void setViewVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * The soft keyboard toggled: it comes up for the e-card amount just picked and goes away from
     * a code field done with.
     */
    public static void toggleSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(0, 0);
    }

    public static void setVisibility(int visibility, View... views) {
        setViewsVisibility(visibility, views);
    }

    public static void setViewEnabled(View view) {
        view.setEnabled(true);
    }

    public static void clearEditText(EditText editText) {
        editText.setText("");
    }

    /**
     * 设置指定字号(sp)的提示文字
     */
    public static void setHintWithSize(EditText editText, String hint, int sizeSp) {
        SpannableString span = new SpannableString(StringUtils.nullToEmpty(hint));
        span.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(span);
    }

    // --- 软键盘 ---

    /**
     * 隐藏软键盘; the focused view's window is used, else the decor view's.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        hideKeyboardFrom(view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideKeyboardFrom(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftKeyboard(View view) {
        hideKeyboardFrom(view);
    }

    // --- 输入校验 ---

    /**
     * 英文字母(可含空格)
     */
    public static boolean isLettersOrSpaces(String text) {
        return text != null && text.matches("[a-zA-Z ]+");
    }

    /**
     * 中文汉字
     */
    public static boolean isChinese(String text) {
        return text != null && text.matches("[\\u4e00-\\u9fa5]+");
    }

    /**
     * 中文或英文字母
     */
    public static boolean isChineseOrLetters(String text) {
        return text != null && text.matches("[\\u4e00-\\u9fa5a-zA-Z]+");
    }

    /**
     * 纯数字, as a ticket or document number is searched
     */
    public static boolean isDigits(String text) {
        return text != null && text.matches("[0-9]+");
    }

    /**
     * 特殊号段证件号, which face validation does not take. Assumes the special prefixes are 81/82/83,
     * the residence permits of Hong Kong, Macao and Taiwan residents (nothing in the tree states the rule).
     */
    public static boolean isSpecialPrefix(String idNumber) {
        return idNumber != null && (idNumber.startsWith("81") || idNumber.startsWith("82") || idNumber.startsWith("83"));
    }

    /**
     * 连续数字, each digit one more (or each one less) than the one before, like 123456
     */
    public static boolean isSequentialDigits(String text) {
        if (text == null || text.length() < 2 || !isDigits(text)) return false;
        int step = text.charAt(1) - text.charAt(0);
        if (step != 1 && step != -1) return false;
        for (int i = 2; i < text.length(); i++) {
            if (text.charAt(i) - text.charAt(i - 1) != step) return false;
        }
        return true;
    }

    /**
     * 第一个数字的位置, -1 when there is none
     */
    public static int indexOfFirstDigit(String text) {
        if (text == null) return -1;
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) return i;
        }
        return -1;
    }

    /**
     * 身份证号取生日(yyyy-MM-dd)和性别: {birthday, gender}. 18 digits hold yyyyMMdd at 6, 15 digits
     * yyMMdd of the 1900s. Any other length gives "" for both.
     */
    public static String[] parseIdCard(String idNumber) {
        if (idNumber == null) return new String[]{"", ""};
        String id = idNumber.trim();
        String birthday;
        if (id.length() == 18) {
            birthday = id.substring(6, 14);
        } else if (id.length() == 15) {
            birthday = "19" + id.substring(6, 12);
        } else {
            return new String[]{"", ""};
        }
        return new String[]{birthday.substring(0, 4) + "-" + birthday.substring(4, 6) + "-" + birthday.substring(6, 8),
                DateUtils.getGenderFromIdCard(id)};
    }

    /**
     * 中文姓名转拼音, "" when the result is not all letters
     */
    public static String toPinyin(String chineseName) {
        return TextFormatUtils.toPinyin(chineseName);
    }

    /**
     * 卡号掩码, for example "123***********8901"
     */
    public static String maskMiddle(String cardNo) {
        return TextHelper.maskMiddle(cardNo);
    }
}
