/*
 * Optionally restricts a TitleInputLayout to characters that ViewUtils.isChinese accepts,
 * depending on a boolean styled attribute. The parent's emoji filter is installed in both cases.
 * readAttributes stores the attribute in enabled, and the constructor chooses the filter array
 * after super() returns.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ViewUtils;

public class ChineseLayout extends TitleInputLayout {
    /**
     * Has no initializer, so a value stored by readAttributes while the superclass constructor
     * runs is not reset afterwards.
     */
    private boolean enabled;

    public ChineseLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Checks each inserted character on its own, and one rejected character drops the whole
     * insertion by returning an empty string. An empty range, as in a deletion, skips the loop and
     * returns null, which keeps the edit.
     */
    private static CharSequence filterChinese(CharSequence source, int start, int end,
                                              Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; ++i) {
            if (!ViewUtils.isChinese(String.valueOf(source.charAt(i)))) {
                return "";
            }
        }
        return null;
    }

    @Override
    protected void readAttributes(Context context, AttributeSet attributeSet, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.ChineseLayout);
        // Reads attribute index 0 and defaults to false when it is unset.
        enabled = a.getBoolean(0, false);
        a.recycle();
    }

    public ChineseLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        if (enabled) {
            // The emoji filter runs first, then the character check.
            getInputView().setFilters(new InputFilter[]{getEmojiInputFilter(), ChineseLayout::filterChinese});
        } else {
            getInputView().setFilters(new InputFilter[]{getEmojiInputFilter()});
        }
    }
}
