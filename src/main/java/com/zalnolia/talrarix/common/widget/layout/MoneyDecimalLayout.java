/*
 * A numeric input that allows a decimal point and, on read-back, completes a bare leading or
 * trailing point.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

public class MoneyDecimalLayout extends TitleInputLayout {

    public MoneyDecimalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyDecimalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getInputView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    public CharSequence getInputText() {
        // Reads the view directly instead of calling super.getInputText. ".5" becomes "0.5" and
        // "5." becomes "5"; a lone "." becomes "0." because only the leading case applies.
        String inputText = String.valueOf(getInputView().getText() == null ? "" : getInputView().getText());
        if (inputText.startsWith(".")) {
            inputText = "0" + inputText;
        } else {
            if (inputText.endsWith(".")) {
                inputText = inputText.substring(0, inputText.length() - 1);
            }
        }
        return inputText;
    }
}
