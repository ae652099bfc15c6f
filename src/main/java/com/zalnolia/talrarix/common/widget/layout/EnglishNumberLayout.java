/*
 * A letters-and-digits input row: emoji are filtered, typing allows A to Z in either case and 0 to
 * 9, the text is shown in capitals and read back uppercased.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import java.util.Locale;

public class EnglishNumberLayout extends TitleInputLayout {

    public EnglishNumberLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnglishNumberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor preview the input keeps its default filters and key listener.
        if (isInEditMode()) return;

        getInputView().setFilters(new InputFilter[]{getEmojiInputFilter()});
        getInputView().setTransformationMethod(new AllCapsTransformation());
        getInputView().setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
        getInputView().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    /**
     * Uppercases with Locale.ROOT because the display transformation leaves the stored text as
     * typed; for example typed "ab1" is returned as "AB1".
     */
    @Override
    public CharSequence getInputText() {
        return super.getInputText().toString().toUpperCase(Locale.ROOT);
    }

}
