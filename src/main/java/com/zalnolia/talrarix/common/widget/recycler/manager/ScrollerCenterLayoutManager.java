/*
 * Layout manager for a linear list whose smooth scrolls end with the target item centred in the
 * visible area. Each smoothScrollToPosition call builds a new CenterSmoothScroller, points it at
 * the position and starts it; the scroller supplies the centring offset and a fixed,
 * density-scaled speed.
 */
package com.zalnolia.talrarix.common.widget.recycler.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 平滑滚动到中央
 */
public class ScrollerCenterLayoutManager extends LinearLayoutManager {

    public ScrollerCenterLayoutManager(Context context) {
        super(context);
    }

    public ScrollerCenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ScrollerCenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made on every call because a smooth scroller carries its own target
        // and progress.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {
        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // The shift moves the view's midpoint onto the box's midpoint, and snapPreference is
            // ignored; with box 0..1000 and view 100..300 it returns 500 - 200 = 300.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // The result is milliseconds per pixel, so at 400 dpi each pixel takes 0.25 ms and a
            // scroll of the same physical length takes the same time on any screen.
            return 100.0F / displayMetrics.densityDpi;
        }
    }
}
