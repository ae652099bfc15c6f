/*
 * Subclass of AirLoadMoreViewBase that only supplies constructors; all behaviour comes from the
 * base.
 */
package com.zalnolia.talrarix.common.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.talrarix.base.common.widget.refresh.AirLoadMoreViewBase;

public class AirLoadMoreView extends AirLoadMoreViewBase {
    /**
     * The shorter constructors chain to the three-argument one with a null attribute set and a
     * zero default style.
     */
    public AirLoadMoreView(Context context) {
        this(context, null);
    }

    public AirLoadMoreView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirLoadMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
