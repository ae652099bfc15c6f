package com.neu.airchina.common;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard, and checks of typed text.
 */
public class KeyboardUtils {

    /** Hides the keyboard from the page's focused view. */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** Moves the focus to the field and opens the keyboard for it. */
    public static void showKeyboard(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Sets the field's hint in its own text size (sp), apart from the size of the typed text. */
    public static void setHint(EditText editText, String hint, int textSizeSp) {
        SpannableString text = new SpannableString(hint);
        text.setSpan(new AbsoluteSizeSpan(textSizeSp, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(text));
    }

    /** True when the text is digits only. */
    public static boolean isDigits(String text) {
        return text != null && text.matches("[0-9]+");
    }

    /** True when the text is Latin letters only. */
    public static boolean isLetters(String text) {
        return text != null && text.matches("[A-Za-z]+");
    }

    // Other names the pages use
    public static void hide(Activity activity) { hideKeyboard(activity); }
    public static void hideSoftInput(Activity activity) { hideKeyboard(activity); }

    /** Where a typed flight number starts: the first letter or digit, -1 if there is none. */
    public static int getStartIndex(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.isLetterOrDigit(text.charAt(i)) && text.charAt(i) < 128) {
                return i;
            }
        }
        return -1;
    }
}
