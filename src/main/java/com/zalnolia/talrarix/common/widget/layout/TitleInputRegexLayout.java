/*
 * Adds an optional regular-expression check to the validation of the title-and-input layout.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.regex.Pattern;

public class TitleInputRegexLayout extends TitleInputLayout {

    private String errorMessage;

    private String regex;

    public TitleInputRegexLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleInputRegexLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isValid() {
        // Pattern.matches requires the whole input to match, so "\\d+" rejects "12a". The result
        // and errorMessage go to ViewTags; empty input or a blank regex falls back to the parent
        // check.
        if (isFilled() && !TextHelper.isBlankOrNull(regex)) {
            boolean result = Pattern.matches(regex, getInputText());
            ViewTags.setTagTextUnless(this, result, errorMessage);
            return result;
        } else {
            return super.isValid();
        }
    }
}
