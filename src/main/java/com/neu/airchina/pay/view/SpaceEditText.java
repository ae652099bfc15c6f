/*
 * Keeps an edit field's text grouped in blocks of four characters split by single spaces while the
 * user types or deletes. A watcher added by each constructor works in two steps. onTextChanged
 * records where the cursor should land. afterTextChanged then regroups the whole text through
 * formatWithSpaces, puts the cursor back and reports the result to an optional TextChangeListener.
 * cursorPosition and lastFormatted carry state from the first step to the second.
 */
package com.neu.airchina.pay.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

/** 带有中间空格的EDITTEXT */
public class SpaceEditText extends AppCompatEditText {
    /**
     * Cursor index in the formatted text. onTextChanged sets it, and afterTextChanged applies it
     * after clamping it to the text length.
     */
    private int cursorPosition;
    /**
     * Formatted text from the latest afterTextChanged. If a deletion leaves text whose spaceless
     * form matches this value, only a space was removed.
     */
    private String lastFormatted;

    public SpaceEditText(Context context) {
        super(context);
        addTextWatcher();
    }

    public SpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextWatcher();
    }

    public SpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextWatcher();
    }

    private void addTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 从开头一次输入多个字符且光标在最开始时不处理
                if (start == 0 && count > 1 && SpaceEditText.this.getSelectionStart() == 0) {
                    return;
                }
                String str = SpaceEditText.this.getText().toString().replaceAll(" ", "");
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                if (before > 0 && count == 0) {
                    //删除
                    cursorPosition = start;
                    if (TextUtils.isEmpty(lastFormatted)) {
                        return;
                    }
                    // Example: from "1234 5678", deleting the space at index 4 leaves "12345678".
                    // That equals the spaceless last text, so index 3 ('4') is removed as well.
                    // The result "123 5678" is then regrouped as "1235 678".
                    if (str.equals(lastFormatted.replaceAll(" ", ""))) {
                        //删的是空格，则连同空格前的字符一起删除
                        StringBuilder sb = new StringBuilder(lastFormatted);
                        int i = start - 1;
                        sb.deleteCharAt(i);
                        cursorPosition = i;//cursorPosition--
                        SpaceEditText.this.setText(sb.toString());
                    }
                } else {
                    // Example: typing a fifth character after "1234" gives start 4, count 1 and
                    // dPos 5. The cursor goes to 6, just past the new space in "1234 5".
                    int dPos = start + count;
                    if (dPos % 5 == 0) {
                        //在4的倍数的位置输入时，有空格，所以位置多一个
                        cursorPosition = dPos + 1;
                    } else {
                        cursorPosition = dPos;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = SpaceEditText.this.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    if (textChangeListener != null) {
                        textChangeListener.onTextChange("");
                    }
                    return;
                }
                String formatStr = formatWithSpaces(str);
                lastFormatted = formatStr;
                if (!formatStr.equals(str)) {
                    // setText runs this watcher again on the formatted text. That text already
                    // equals its own formatting, so the nested pass calls setText no further.
                    SpaceEditText.this.setText(formatStr);
                    // The clamp covers cases such as a dropped trailing space, where the recorded
                    // index lies past the end of the shorter text.
                    SpaceEditText.this.setSelection(cursorPosition > formatStr.length() ? formatStr.length() : cursorPosition);
                }
                if (textChangeListener != null) {
                    textChangeListener.onTextChange(formatStr);
                }
            }
        });
    }

    /**
     * 每4个字符添加一个空格
     */
    public static String formatWithSpaces(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String s = str.replaceAll(" ", "");
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // i counts characters from 1, and a space follows every fourth character except the last.
        // So "12345678" becomes "1234 5678" with no trailing space, and "123456789" becomes "1234
        // 5678 9".
        for (int i = 1; i <= s.length(); i++) {
            if (i % 4 == 0 && i != s.length()) {
                sb.append(s.charAt(i - 1) + " ");
            } else {
                sb.append(s.charAt(i - 1));
            }
        }
        return sb.toString();
    }


    private TextChangeListener textChangeListener;

    public interface TextChangeListener {
        void onTextChange(String text);
    }

    public void setTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }
}
