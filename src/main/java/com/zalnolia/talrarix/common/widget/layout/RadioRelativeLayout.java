/*
 * RelativeLayout whose measured width never exceeds three quarters of the screen width.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zalnolia.talrarix.common.utils.DeviceUtils;

public class RadioRelativeLayout extends RelativeLayout {
    public RadioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is ignored. On a 1080-pixel-wide screen the layout is measured
        // with AT_MOST 810, while the height spec passes through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(DeviceUtils.getScreenWidth() * 3 / 4, MeasureSpec.AT_MOST), heightMeasureSpec);
    }
}
