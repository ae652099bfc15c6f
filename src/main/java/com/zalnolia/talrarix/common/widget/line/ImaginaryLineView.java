/*
 * Exposes EImaginaryLineView in this package with no added behavior.
 */
package com.zalnolia.talrarix.common.widget.line;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.talrarix.base.common.widget.line.EImaginaryLineView;

public class ImaginaryLineView extends EImaginaryLineView {

    public ImaginaryLineView(Context context, @Nullable AttributeSet attrs) {
        // The two-argument constructor passes -1, not 0, as the default style attribute.
        this(context, attrs, -1);
    }

    public ImaginaryLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
