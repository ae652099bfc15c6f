/*
 * An input row for alphanumeric codes that are shown in capitals and read back in capitals.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import java.util.Locale;

public class OrderNumberLayout extends TitleInputLayout {

    public OrderNumberLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderNumberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor the input keeps its default setup.
        if (isInEditMode()) return;
        // Replaces the filter array with the emoji filter alone, so no length limit is set here.
        getInputView().setFilters(new InputFilter[]{getEmojiInputFilter()});
        getInputView().setTransformationMethod(new AllCapsTransformation());
        getInputView().setKeyListener(
                DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
        getInputView().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    @Override
    public CharSequence getInputText() {
        // A transformation method changes only what is displayed, so the stored text is as typed;
        // capitals are applied here with Locale.ROOT, which avoids locale-specific case rules.
        return super.getInputText().toString().toUpperCase(Locale.ROOT);
    }
}
