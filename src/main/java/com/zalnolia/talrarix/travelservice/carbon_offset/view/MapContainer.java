/*
 * Stops an enclosing NestedScrollView from stealing gestures that start on this layout.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

/**
 * 触摸地图期间禁止外层 NestedScrollView 拦截触摸事件，抬起后恢复
 */
public class MapContainer extends RelativeLayout {
    /**
     * Must be set through setScrollView before the first touch, since onInterceptTouchEvent uses
     * it without a null check.
     */
    private NestedScrollView scrollView;

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }

        // Returning false still delivers every event to the children, e.g. the map.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes touches no child handled, so they are not passed up to the parent.
        return true;
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
