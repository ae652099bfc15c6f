/*
 * Turns the inherited titled input into a six-digit numeric field whose right icon toggles between
 * masked and plain text. validate accepts only input exactly six characters long.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class PassWordLayout extends TitleInputLayout {

    private boolean passwordShown;

    public PassWordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassWordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);
        // Starts masked. Any exception while applying the mask is ignored so construction still
        // completes.
        try {
            setPasswordShow(false);
        } catch (Exception e) {
        }
        // setFilters replaces any filters set by the superclass, so the emoji filter is added
        // again next to the six-character limit; a seventh digit is rejected.
        getInputView().setFilters(new InputFilter[]{TitleInputLayout.getEmojiInputFilter(), new InputFilter.LengthFilter(6)});
        setRightIcon(ContextCompat.getDrawable(getContext(), 2131234003));
        getRightView().setOnClickListener(this::onRightIconClicked);
    }

    private void onRightIconClicked(View v) {
        setPasswordShow(!passwordShown);
    }

    /**
     * Swapping the transformation method also swaps the icon. Moving the cursor to the end
     * afterwards keeps it after the last character.
     */
    public void setPasswordShow(boolean passwordShow) {
        this.passwordShown = passwordShow;
        if (passwordShown) {
            getInputView().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            setRightIcon(ContextCompat.getDrawable(getContext(), 2131233815));
        } else {
            getInputView().setTransformationMethod(PasswordTransformationMethod.getInstance());
            setRightIcon(ContextCompat.getDrawable(getContext(), 2131234003));
        }
        getInputView().setSelection(getInputText().length());
    }

    /**
     * Filled input passes only at length 6, so "12345" fails with the length message, and empty
     * input fails with the input error hint. ViewTags.setTagTextUnless receives the result and the
     * message.
     */
    @Override
    public boolean validate() {
        if (isFilled()) {
            boolean valid = getInputText().length() == 6;
            ViewTags.setTagTextUnless(this, valid, getResources().getString(2131822606));
            return valid;
        } else {
            ViewTags.setTagTextUnless(this, isFilled(), getInputErrorHint());
            return false;
        }
    }

}
