package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;

/**
 * Numeric input that rejects values above 75.
 */
public class MinMaxNumberLayout extends TitleInputLayout {

    public MinMaxNumberLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinMaxNumberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public boolean validate() {
        if (!isFilled()) {
            ViewTags.setTagText(this, getInputErrorHint());
            return false;
        }

        // Text that cannot be parsed falls back to 0 and passes this check; digit strings too long
        // for an int are still compared by their value.
        if (TextHelper.parseDoubleOrZero(getInputText().toString()) > 75) {
            ViewTags.setTagText(this, getResources().getString(R.string.availability_toast));
            return false;
        }

        ViewTags.clearTag(this);
        return true;
    }
}
