/*
 * Stand-in for vlayout's VirtualLayoutManager: the layout manager of a list made of sections (one per
 * DelegateAdapter sub-adapter). Here it is a vertical LinearLayoutManager, so all sections are stacked.
 */
package com.alibaba.android.vlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VirtualLayoutManager extends LinearLayoutManager {

    private int recycleOffset;

    public VirtualLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    /** Extra distance, in pixels, beyond the visible area within which views are kept. */
    public void setRecycleOffset(int offset) {
        this.recycleOffset = offset;
    }

    /**
     * How far the list is scrolled from its start, in pixels: exact while the first item is shown,
     * otherwise counted with the first shown item's height for each item above it.
     */
    public int getOffsetToStart() {
        if (getChildCount() == 0) {
            return 0;
        }
        View first = getChildAt(0);
        int position = getPosition(first);
        return position * first.getHeight() + getPaddingTop() - first.getTop();
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
