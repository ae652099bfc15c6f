/*
 * Configures the inherited input row for taxpayer numbers. Filters cap the length and block emoji,
 * a key listener limits typing to ASCII letters and digits, and reads come back upper-cased.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Taxpayer number of an invoice title: letters and digits, shown in capitals, at most 20
 * characters.
 */
public class TaxNumberLayout extends TitleInputLayout {

    public TaxNumberLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaxNumberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor the row keeps only its base setup.
        if (isInEditMode()) return;
        getInputView().setFilters(new InputFilter[]{getEmojiInputFilter(), new InputFilter.LengthFilter(20)});
        getInputView().setTransformationMethod(new AllCapsTransformation());
        getInputView().setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
        getInputView().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    @Override
    public CharSequence getInputText() {
        // The caps transformation changes only what is drawn, so the stored text is upper-cased
        // here. For example, "ab12" reads as "AB12".
        return super.getInputText().toString().toUpperCase(Locale.ROOT);
    }
}
