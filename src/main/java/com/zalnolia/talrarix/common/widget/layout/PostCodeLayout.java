/*
 * Postal-code field built on NumberLayout whose only validation is that something was entered.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

public class PostCodeLayout extends NumberLayout {
    public PostCodeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Replaces whatever filters were set earlier, so only the emoji filter remains and no
        // length limit applies.
        inputView.setFilters(new InputFilter[]{getEmojiInputFilter()});
    }

    @Override
    public boolean validate() {
        return isFilled();
    }
}
