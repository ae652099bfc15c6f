/*
 * Adds only two constructors to DrawableOnTopTextView, so the icon, loading and badge behaviour is
 * exactly that of the parent.
 */
package com.neu.airchina.travel.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 航班动态的状态: 图标在上、文字在下, 圆形的背景由调用方按状态设置
 */
public class DrawableOnTopCirCleTextView extends DrawableOnTopTextView {

    public DrawableOnTopCirCleTextView(Context context) {
        super(context);
    }

    public DrawableOnTopCirCleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
