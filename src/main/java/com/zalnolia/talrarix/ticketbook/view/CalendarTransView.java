/*
 * A plain view whose measured height is a quarter of the screen width; for example, a 1080 px wide
 * screen gives a 270 px tall view.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalnolia.talrarix.common.utils.DeviceUtils;

public class CalendarTransView extends View {
    public CalendarTransView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarTransView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, and its result is then replaced, so the height ignores the
        // parent's height spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int finalWidth = DeviceUtils.getScreenWidth();
        setMeasuredDimension(widthMeasureSpec, finalWidth / 4);
    }
}
