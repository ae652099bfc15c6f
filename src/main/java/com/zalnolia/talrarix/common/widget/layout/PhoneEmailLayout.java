/*
 * An input field that takes either a phone number or an email address. It limits which characters
 * can be typed and checks the text in validate.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import com.zalnolia.talrarix.common.utils.ValidationUtils;

@SuppressLint("SetTextI18n")
public class PhoneEmailLayout extends TitleInputLayout {

    public PhoneEmailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneEmailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inside the layout editor this setup is skipped, leaving the inherited view as is.
        if (isInEditMode()) return;

        getInputView().setFilters(new InputFilter[]{TitleInputLayout.getEmojiInputFilter()});
        // Only ASCII letters, digits and the characters @ . - _ + can be typed. setRawInputType
        // then picks an email keyboard without replacing this key listener.
        getInputView().setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@.-_+"));
        getInputView().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    /**
     * All-digit text passes when ValidationUtils.isValidPhoneLength accepts it, and digits that
     * fail the length check still get the email check. Text such as "abc" fails both and gets the
     * error string, and empty input gets the input error hint.
     */
    @Override
    public boolean validate() {
        if (isFilled()) {
            String string = getInputText().toString();

            if (ValidationUtils.isNumeric(string) && ValidationUtils.isValidPhoneLength("", string)) {
                return true;
            }

            if (ValidationUtils.isEmail(string)) {
                return true;
            }

            ViewTags.setTagText(this, getResources().getString(2131823728));
            return false;
        } else {
            ViewTags.setTagText(this, getInputErrorHint());
            return false;
        }
    }

}
