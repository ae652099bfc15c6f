/*
 * Subclass of SimpleBottomViewBase that only adds constructors; the two-argument form delegates
 * with a zero default style, and all behaviour lives in the base.
 */
package com.zalnolia.talrarix.common.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.talrarix.base.common.widget.refresh.SimpleBottomViewBase;

public class SimpleBottomView extends SimpleBottomViewBase {

    public SimpleBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
