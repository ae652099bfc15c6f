/*
 * A ViewPager whose swiping can be switched off: while scrollable is false both touch methods
 * return false without calling the superclass, so the pager neither intercepts nor handles
 * touches.
 */
package com.neu.airchina.ui.autoviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以禁止滑动的ViewPager
 */
public class BannerViewPager extends ViewPager {

    private boolean scrollable = true;
    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    public void setScrollable(boolean scrollable) {
        // Takes effect from the next touch event; pages can still be changed from code.
        this.scrollable = scrollable;
    }


}
