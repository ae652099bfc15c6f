/*
 * Configures the inherited input row for landline numbers, limiting typed characters to digits and
 * hyphens and the length to 20.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

/**
 * Telephone number of an invoice title, a landline with its area code: digits and "-".
 */
public class TelephoneLayout extends TitleInputLayout {

    public TelephoneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TelephoneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) return;
        getInputView().setFilters(new InputFilter[]{getEmojiInputFilter(), new InputFilter.LengthFilter(20)});
        getInputView().setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
        // A raw input type brings up the phone keypad without replacing the digits key listener
        // set just above.
        getInputView().setRawInputType(InputType.TYPE_CLASS_PHONE);
    }
}
