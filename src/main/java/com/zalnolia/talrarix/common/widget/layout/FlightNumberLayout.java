/*
 * A prefixed input row for codes of letters and digits, shown in capitals. validate checks the
 * input against an optional regular expression set by setPattern, and setInputText strips the
 * prefix from incoming text.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.regex.Pattern;

public class FlightNumberLayout extends TitlePrefixInputLayout {
    /**
     * Matched with Pattern.matches, so the whole input must match; blank means the superclass
     * check is used.
     */
    private String pattern;
    private String patternError;

    public FlightNumberLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlightNumberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) return;

        getInputView().setFilters(new InputFilter[]{getEmojiInputFilter()});
        getInputView().setTransformationMethod(new AllCapsTransformation());
        getInputView().setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
        getInputView().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    public void setPattern(String pattern, String patternErrorText) {
        this.pattern = pattern;
        this.patternError = patternErrorText;
    }

    @Override
    public boolean validate() {
        // Empty input or no pattern defers to the superclass validation.
        if (isFilled() && !TextHelper.isBlankOrNull(pattern)) {
            boolean validate = Pattern.matches(pattern, getInputText());
            ViewTags.setTagTextUnless(this, validate, patternError);
            return validate;
        } else {
            return super.validate();
        }
    }

    @Override
    public void setInputText(CharSequence charSequence) {
        // replace removes every occurrence of the prefix, not only the leading one: with prefix
        // "AB", "AB12" becomes "12" and "AB1AB" becomes "1". Text not starting with the prefix is
        // kept whole.
        if (StringUtils.isNotEmpty(getPrefix()) && !StringUtils.isEmptyOrNull(charSequence)) {
            if (charSequence.toString().startsWith(getPrefix())) {
                super.setInputText(charSequence.toString().replace(getPrefix(), ""));
            } else {
                super.setInputText(charSequence);
            }
        } else {
            super.setInputText(charSequence);
        }
    }
}
