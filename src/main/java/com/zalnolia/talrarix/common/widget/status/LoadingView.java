/*
 * Provides an empty LinearLayout for the loading status; create and the shorter constructors all
 * end in the three-argument constructor, which only calls the superclass and adds nothing else.
 */
package com.zalnolia.talrarix.common.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class LoadingView extends LinearLayout {
    public LoadingView(Context context) {
        this(context, null);
    }

    public static LoadingView create(Context context) {
        return new LoadingView(context);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
