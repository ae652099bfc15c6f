// Stand-in for vlayout's com.alibaba.android.vlayout.VirtualLayoutManager (see LayoutHelper).
package com.alibaba.android.vlayout;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The layout manager for a DelegateAdapter: a vertical grid of GRID columns in which each item takes
 * GRID / spanCount columns of the LayoutHelper whose range holds it, so a linear helper's items fill
 * a row and a grid helper's items share one.
 */
public class VirtualLayoutManager extends GridLayoutManager {
    static final int GRID = 60;

    private final SparseIntArray itemHeights = new SparseIntArray();
    private DelegateAdapter delegateAdapter;
    private int recycleOffset;
    private int initialPrefetchItemCount;

    public VirtualLayoutManager(Context context) {
        super(context, GRID);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LayoutHelper helper = delegateAdapter == null ? null : delegateAdapter.findLayoutHelperByPosition(position);
                int span = helper == null ? 1 : Math.max(1, helper.getSpanCount());
                return Math.max(1, GRID / span);
            }
        });
    }

    void setDelegateAdapter(DelegateAdapter delegateAdapter) {
        this.delegateAdapter = delegateAdapter;
    }

    /** How far past the screen edge views are kept before they are recycled. */
    public void setRecycleOffset(int offset) {
        this.recycleOffset = offset;
    }

    public int getRecycleOffset() {
        return recycleOffset;
    }

    public void setInitialPrefetchItemCount(int itemCount) {
        this.initialPrefetchItemCount = itemCount;
    }

    public int getInitialPrefetchItemCount() {
        return initialPrefetchItemCount;
    }

    /** How far the list has scrolled from its start: the rows above the first shown one plus its hidden part. */
    public int getOffsetToStart() {
        if (getChildCount() == 0) {
            return 0;
        }
        int firstPosition = Integer.MAX_VALUE;
        int firstTop = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = getPosition(child);
            itemHeights.put(position, child.getHeight());
            if (position < firstPosition) {
                firstPosition = position;
                firstTop = child.getTop();
            }
        }
        int offset = getPaddingTop() - firstTop;
        for (int position = 0; position < firstPosition; position++) {
            if (getSpanSizeLookup().getSpanIndex(position, GRID) == 0) {
                offset += itemHeights.get(position, 0);
            }
        }
        return offset;
    }

    /** The layout params of an item in a DelegateAdapter's list: a RecyclerView item's params. */
    public static class LayoutParams extends RecyclerView.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(RecyclerView.LayoutParams source) {
            super(source);
        }
    }
}
