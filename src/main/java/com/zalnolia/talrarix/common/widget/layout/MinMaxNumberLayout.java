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

        // Non-numeric text falls back to 0 and passes this check; digit strings too long to parse are rejected.
        String text = getInputText().toString();
        if (TextHelper.parseIntOrDefault(text, 0) > 75 || text.trim().matches("0*[1-9]\\d{9,}")) {
            ViewTags.setTagText(this, getResources().getString(R.string.availability_toast));
            return false;
        }

        ViewTags.clearTag(this);
        return true;
    }
}
