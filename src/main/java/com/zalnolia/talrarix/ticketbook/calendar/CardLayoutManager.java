/*
 * Lays out equal-sized cards in a fixed-column grid and scrolls them both ways by keeping its own
 * scroll offsets. onLayoutChildren measures the first item, computes one cell rectangle per
 * position into a lazily filled cache and derives the content size. layoutVisibleItems then adds
 * only the views whose cell meets the visible window, shifted by scrollX and scrollY. Each scroll
 * call scraps all views, clamps the delta against the content size, moves the offset and lays out
 * the visible cells again.
 */
package com.zalnolia.talrarix.ticketbook.calendar;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.common.utils.DeviceUtils;

/**
 * 卡片的布局，一行放几张卡片，卡片列表可响应横向滑动，以实现左右滑动效果
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Current scroll offsets in content pixels; they persist across layouts, and every child
     * position is shifted by them.
     */
    private int scrollX;
    private int scrollY;


    private int columnCount;
    private int itemSize;
    private int contentWidth;
    private int contentHeight;

    private LazySparseArray<Rect> rectCache;

    /**
     * contentWidth and contentHeight start from the arguments but are replaced by measured values
     * in onLayoutChildren.
     */
    public CardLayoutManager(int columnCount, int itemSize, int totalHeight) {
        this.columnCount = columnCount;
        this.itemSize = itemSize;
        this.contentWidth = itemSize * columnCount;
        this.contentHeight = totalHeight;
        rectCache = new LazySparseArray<Rect>(CardLayoutManager::newRect);
    }

    private static Rect newRect() {
        return new Rect();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(itemSize, itemSize);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() <= 0) return; // Nothing to do
        if (state.isPreLayout()) return;
        detachAndScrapAttachedViews(recycler);
        // Only position 0 is measured and every cell takes its size, so all items are laid out as
        // if they were the same size.
        View scrap = recycler.getViewForPosition(0);
        measureChildWithMargins(scrap, 0, 0);

        int childWidth = getDecoratedMeasuredWidth(scrap);
        int childHeight = getDecoratedMeasuredHeight(scrap);

        for (int i = 0; i < getItemCount(); i++) {
            Rect rect = rectCache.getOrCreate(i);
            // Example with 3 columns: i = 4 gives row 1, column 1, so its rect starts one cell
            // width right and one cell height down. For i below columnCount the column is i
            // itself, the same as i % columnCount.
            int row = i / columnCount;
            int column = i >= columnCount ? i % columnCount : i;
            int left = column * childWidth;
            int top = row * childHeight;
            rect.set(left, top, left + childWidth, top + childHeight);
        }
        contentWidth = columnCount * childWidth;
        // Rows are rounded up: 7 items in 3 columns give (7 + 2) / 3 = 3 rows.
        contentHeight = (getItemCount() + columnCount - 1) / columnCount * childHeight;
        layoutVisibleItems(recycler, state);
    }

    /**
     * 布局可见区域内的view
     **/
    private void layoutVisibleItems(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() <= 0 || state.isPreLayout()) return;

        // The visible window in content coordinates; a cell is placed only when its cached rect
        // intersects it.
        Rect displayRect = new Rect(scrollX, scrollY, scrollX + getVisibleWidth(), scrollY + getVisibleHeight());
        for (int i = 0; i < getItemCount(); i++) {
            Rect rect = rectCache.getOrCreate(i);

            if (Rect.intersects(displayRect, rect)) {
                View scrap = recycler.getViewForPosition(i);
                addView(scrap);
                measureChildWithMargins(scrap, 0, 0);
                layoutDecorated(scrap, rect.left - scrollX, rect.top - scrollY, rect.right - scrollX, rect.bottom - scrollY);
            }
        }
    }

    private int getVisibleWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getVisibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean canScrollHorizontally() {
        // Horizontal scrolling is allowed only when the grid is at least as wide as the device
        // screen, which is not the same as the view's width.
        return contentWidth >= DeviceUtils.getRealScreenWidth(null);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // Keep scroll offset within bounds
        if (scrollX + dx < 0)
            dx = -scrollX;
        else if (scrollX + dx > contentWidth - getVisibleWidth())
            dx = contentWidth - getVisibleWidth() - scrollX;

        offsetChildrenHorizontal(-dx);
        scrollX += dx;
        layoutVisibleItems(recycler, state);
        // Returning the clamped delta tells RecyclerView how much of the scroll was consumed, so
        // it can tell when an edge is reached.
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // Same clamp vertically: scrollY stays within [0, max(0, contentHeight - visibleHeight)].
        if (scrollY + dy < 0) {
            dy = -scrollY;
        } else if (scrollY + dy > Math.max(0, contentHeight - getVisibleHeight())) {
            dy = Math.max(0, contentHeight - getVisibleHeight()) - scrollY;
        }
        offsetChildrenVertical(-dy);
        scrollY += dy;
        layoutVisibleItems(recycler, state);
        return dy;
    }
}
