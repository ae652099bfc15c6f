/*
 * Restricts a TitleInputLayout's input to text matching one character-class pattern. It does this
 * by giving the input view a filter array holding only this regex filter.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseEnglishLayout extends TitleInputLayout {
    public ChineseEnglishLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ChineseEnglishLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Skipped in the layout editor, so previews get no filter.
        if (isInEditMode()) return;

        InputFilter inputFilter = new InputFilter() {
            Pattern pattern = Pattern.compile("[a-zA-Z\u00b7|\u4e00-\u9fa5]+");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source.toString());
                // The whole inserted text must match, so one character outside the class drops the
                // entire insertion. A deletion passes a zero-length source, which fails the +
                // pattern, but returning an empty string for it leaves the deletion unchanged.
                if (!matcher.matches()) {
                    return "";
                }

                // null tells the framework to accept the source as typed.
                return null;
            }
        };

        getInputView().setFilters(new InputFilter[]{inputFilter});
    }
}
