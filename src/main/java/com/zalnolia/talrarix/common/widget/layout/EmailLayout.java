/*
 * An email input row: typing is limited to letters, digits and "@.-_", emoji are filtered, and
 * validate checks the text with ValidationUtils.isEmail, tagging the view with
 * verifiedFailedString when the check fails.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ValidationUtils;

public class EmailLayout extends TitleInputLayout {

    private String verifiedFailedString;

    public EmailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The input view is configured only outside the layout editor preview.
        if (!isInEditMode()) {
            getInputView().setFilters(new InputFilter[]{getEmojiInputFilter()});
            getInputView().setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@.-_"));
            getInputView().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        verifiedFailedString = context.getString(R.string.email_address_not_valid);
    }

    @Override
    public boolean validate() {
        if (isFilled()) {
            boolean emailValid = ValidationUtils.isEmail(getInputText().toString());
            ViewTags.setTagTextUnless(this, emailValid, verifiedFailedString);
            return emailValid;
        } else {
            // isFilled() is false on this branch, so the input error hint is set and the result is
            // false.
            ViewTags.setTagTextUnless(this, isFilled(), getInputErrorHint());
            return false;
        }
    }

    public void setVerifiedFailedString(String verifiedFailedString) {
        this.verifiedFailedString = verifiedFailedString;
    }

}
