/*
 * Reads two colours from XML attributes once, in the constructor, and sets a top-to-bottom
 * two-stop gradient as the background.
 */
package com.talrarix.base.common.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.talrarix.base.R;

/**
 * 背景为线性渐变（从上到下，startColor 到 endColor）的 LinearLayout
 */
public class LinearGradientLayout extends LinearLayout {

    public LinearGradientLayout(Context context) {
        this(context, null);
    }

    public LinearGradientLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearGradientLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LinearGradientLayout);
        int startColor = array.getColor(R.styleable.LinearGradientLayout_startColor, Color.TRANSPARENT);
        // The end colour defaults to the start colour, so setting only startColor gives a solid
        // fill; with neither set, both are transparent.
        int endColor = array.getColor(R.styleable.LinearGradientLayout_endColor, startColor);
        array.recycle();
        // Runs after the super constructor, so any android:background from XML is replaced.
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor}));
    }
}
