/*
 * Provides an empty LinearLayout for the error status; the constructors only chain down to the
 * three-argument one and add no children, attributes or behavior of their own.
 */
package com.zalnolia.talrarix.common.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class ErrorView extends LinearLayout {
    public ErrorView(Context context) {
        this(context, null);
    }

    public static ErrorView create(Context context) {
        return new ErrorView(context);
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
