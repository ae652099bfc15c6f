/*
 * Holds at most one IPagerNavigator and passes the three page callbacks to it, doing nothing while
 * none is set. A navigator that is also a View becomes the only child and fills the frame;
 * setNavigator manages that child and the attach and detach calls. dispatchTouchEvent lets an
 * optional TouchListener see each event before normal dispatch.
 */
package com.talrarix.base.common.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.TouchListener;

/**
 * 页面指示器：装着一个导航器，把 ViewPager 的滑动、选中转给它（见 ViewPagerHelper.bind）
 */
public class MagicIndicatorBase extends FrameLayout {
    private IPagerNavigator navigator;
    private TouchListener touchListener;

    public MagicIndicatorBase(Context context) {
        super(context);
    }

    public MagicIndicatorBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }

    /**
     * 指示器上的每个触摸事件先交给 listener，再照常分发
     */
    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchListener != null) {
            // Normal dispatch follows whatever the listener does with the event.
            touchListener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public IPagerNavigator getNavigator() {
        return navigator;
    }

    /**
     * 换导航器：旧的先收到 onDetachFromMagicIndicator，新的是 View 时铺满指示器
     */
    public void setNavigator(IPagerNavigator navigator) {
        // Setting the same instance again does nothing, so it is not detached and reattached.
        if (this.navigator == navigator) {
            return;
        }
        if (this.navigator != null) {
            this.navigator.onDetachFromMagicIndicator();
        }
        this.navigator = navigator;
        // Removes every child, including any added from XML. A navigator that is not a View gets
        // no child and no attach call.
        removeAllViews();
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Attach comes after addView, so the navigator is already in the hierarchy.
            navigator.onAttachToMagicIndicator();
        }
    }
}
