/*
 * A letters-only input row: emoji are filtered, typing is restricted to A to Z in either case, the
 * text is shown in capitals and getInputText returns it uppercased.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import java.util.Locale;

public class EnglishLayout extends TitleInputLayout {

    public EnglishLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnglishLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) return;

        getInputView().setFilters(new InputFilter[]{getEmojiInputFilter()});
        getInputView().setTransformationMethod(new AllCapsTransformation());
        getInputView().setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        getInputView().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    /**
     * The caps transformation changes only the display, so the value is uppercased here;
     * Locale.ROOT keeps the casing independent of the device language.
     */
    @Override
    public CharSequence getInputText() {
        return super.getInputText().toString().toUpperCase(Locale.ROOT);
    }

}
