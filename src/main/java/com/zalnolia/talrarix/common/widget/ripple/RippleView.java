package com.zalnolia.talrarix.common.widget.ripple;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Container that shows the system ripple when pressed. The ripple is drawn as the foreground, so
 * callers keep the background for their own image, such as a bank logo.
 */
public class RippleView extends RelativeLayout {

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        setForeground(typedArray.getDrawable(0));
        typedArray.recycle();
    }
}
