/*
 * Lays out RecyclerView items as a fixed grid with columnCount columns that scrolls both
 * horizontally and vertically. onLayoutChildren measures item 0, stores a content-space rectangle
 * for every position in rectCache, and computes the total content size. layoutVisibleItems then
 * attaches only the items whose rectangle meets the visible window, shifted by the shared
 * offsetX/offsetY. Each scroll call clamps the delta to the content bounds, updates the offset and
 * repeats that visible pass. Whether scrolling is allowed depends on sizes stored in AppConfig,
 * which must be set before layout.
 */
package com.neu.airchina.bookticket.backcalendar;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.neu.airchina.common.config.AppConfig;
import com.zalnolia.talrarix.ticketbook.calendar.LazySparseArray;

public class CardLayoutManager extends RecyclerView.LayoutManager {

    private int columnCount;
    private int itemSize;
    /**
     * Holds one Rect per adapter position and reuses them across layouts; the factory supplies a
     * new empty Rect for a position that has none yet.
     */
    private LazySparseArray<Rect> rectCache;

    /**
     * Pixel position of the window's top-left corner in content space; onLayoutChildren does not
     * reset it, so it is kept across relayouts.
     */
    private int offsetX;
    private int offsetY;
    private int contentWidth;
    private int contentHeight;

    /**
     * spancount becomes the column count. itemSize only sizes the default layout params; the real
     * cell size comes from measuring item 0.
     */
    public CardLayoutManager(int spancount, int itemSize) {
        this.columnCount = spancount;
        this.itemSize = itemSize;
        this.rectCache = new LazySparseArray<>(new LazySparseArray.Factory<Rect>() {
            @Override
            public Rect get() {
                return createRect();
            }

            public Rect createRect() {
                return new Rect();
            }
        });
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(itemSize, itemSize);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0 || state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);

        View view = recycler.getViewForPosition(0);
        measureChildWithMargins(view, 0, 0);

        // Every cell is given the same decorated size as item 0.
        int itemWidth = getDecoratedMeasuredWidth(view);
        int itemHeight = getDecoratedMeasuredHeight(view);

        Rect rect;
        for (int i = 0; i < getItemCount(); i++) {
            rect = rectCache.getOrCreate(i);
            // Row-major placement: with 7 columns, position 9 lands in row 1, column 2, so its
            // rect starts at (2*itemWidth, itemHeight).
            int y = (i / columnCount) * itemHeight;
            int n = i < columnCount ? i : i % columnCount;
            int x = n * itemWidth;
            rect.set(x, y, x + itemWidth, y + itemHeight);
        }

        contentWidth = columnCount * itemWidth;
        // Row count rounds up, so 9 items in 7 columns give 2 rows.
        contentHeight = ((getItemCount() + columnCount - 1) / columnCount) * itemHeight;

        layoutVisibleItems(recycler, state);
    }


    private void layoutVisibleItems(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0 || state.isPreLayout()) {
            return;
        }
        // Visible window in content coordinates; subtracting the offsets when laying out maps each
        // content rect back to screen position.
        Rect windowRect = new Rect(offsetX, offsetY, availableWidth() + offsetX, availableHeight
                () + offsetY);

        for (int i = 0; i < getItemCount(); i++) {
            Rect rect = rectCache.getOrCreate(i);
            if (Rect.intersects(windowRect, rect)) {
                View scrap = recycler.getViewForPosition(i);
                addView(scrap);
                measureChildWithMargins(scrap, 0, 0);
                layoutDecorated(scrap, rect.left - offsetX, rect.top - offsetY, rect.right - offsetX, rect
                        .bottom - offsetY);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All attached views are scrapped first and the visible set is rebuilt after the offset
        // changes, so views that scrolled out are recycled.
        detachAndScrapAttachedViews(recycler);

        //过滤越界值
        if (offsetY + dy < 0) {
            // The clamped delta is returned as the amount consumed; for example, offsetY 30 with
            // dy -50 scrolls by only -30.
            dy = -offsetY;
        } else if (offsetY + dy > contentHeight - availableHeight()) {
            dy = contentHeight - availableHeight() - offsetY;
        }

        offsetChildrenVertical(-dy);
        offsetY += dy;

        layoutVisibleItems(recycler, state);

        return dy;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        //过滤越界值
        if (offsetX + dx < 0) {
            dx = -offsetX;
        } else if (offsetX + dx > contentWidth - availableWidth()) {
            dx = contentWidth - availableWidth() - offsetX;
        }
        offsetChildrenHorizontal(-dx);
        offsetX += dx;

        layoutVisibleItems(recycler, state);

        return dx;
    }

    @Override
    public boolean canScrollVertically() {
        //列表内容高度大于控件高度时，允许竖直滚动
        return contentHeight >= AppConfig.calendarListHeight;
    }

    @Override
    public boolean canScrollHorizontally() {
        //列表内容宽度大于控件宽度时，允许水平滚动
        return contentWidth >= AppConfig.calendarListWidth;
    }

    /**
     * Width inside the padding, used as the window width for the visible pass and for scroll
     * clamping.
     */
    private int availableWidth() {
        return getWidth()
                - getPaddingLeft()
                - getPaddingRight();
    }

    private int availableHeight() {
        return getHeight()
                - getPaddingTop()
                - getPaddingBottom();
    }
}
