/*
 * An input row set to the number input type. MoneyLayout and MileageInputLayout build on it, and
 * MileageInputLayout further narrows the allowed keys to digits.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

public class NumberLayout extends TitleInputLayout {

    public NumberLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
