/*
 * Layout manager for a linear list whose smooth scrolls stop with the target item lined up at the
 * start of the list. Each smoothScrollToPosition call creates a TopSmoothScroller, sets the target
 * position and starts it.
 */
package com.zalnolia.talrarix.common.widget.recycler.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 平滑滚动到顶部
 */
public class ScrollerTopLayoutManager extends LinearLayoutManager {

    public ScrollerTopLayoutManager(Context context) {
        super(context);
    }

    public ScrollerTopLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A fresh scroller is used per call because each one holds its own target and running
        // state.
        RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class TopSmoothScroller extends LinearSmoothScroller {
        public TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // With SNAP_TO_START the target's top edge ends flush with the top of the list.
            // Horizontal snapping is left to the base class.
            return SNAP_TO_START;
        }
    }
}
