/*
 * Number input for a baby's height that rejects empty input and values above 75, tagging the view
 * with the matching error text or clearing the tag when the value is valid.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;

public class BabyHeightLayout extends NumberLayout {

    public BabyHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BabyHeightLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean validate() {
        if (!isFilled()) {
            ViewTags.setTagText(this, getInputErrorHint());
            return false;
        } else if (TextHelper.parseIntOrDefault(getInputText().toString(), 0) > 75) {
            ViewTags.setTagText(this, getResources().getString(R.string.err_baby_height_over));
            return false;
        } else {
            ViewTags.clearTag(this);
            return true;
        }
    }

}
