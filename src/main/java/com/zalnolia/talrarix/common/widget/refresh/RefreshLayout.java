/*
 * Subclass of RefreshLayoutBase that passes itself as the base's type argument and adds only
 * constructors, the two-argument one using a zero default style.
 */
package com.zalnolia.talrarix.common.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.talrarix.base.common.widget.refresh.RefreshLayoutBase;

public class RefreshLayout extends RefreshLayoutBase<RefreshLayout> {


    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
