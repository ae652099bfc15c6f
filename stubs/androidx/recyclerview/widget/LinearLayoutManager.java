// Stand-in for androidx.recyclerview's LinearLayoutManager: lays the items out one after another, down (or
// across) from the first shown position, as many as fill the RecyclerView; scrolling moves that window.
// GridLayoutManager places its rows through the same steps.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int INVALID_OFFSET = Integer.MIN_VALUE;

    int orientation;
    boolean reverseLayout;
    boolean stackFromEnd;
    /** The first position shown and how far it is scrolled past the start edge. */
    int firstPosition;
    int firstOffset;
    private int pendingPosition = RecyclerView.NO_POSITION;
    private int pendingOffset;
    private boolean laidOut;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        this.reverseLayout = reverseLayout;
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, VERTICAL, false);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("orientation".equals(name)) {
                    setOrientation(attrs.getAttributeIntValue(i, VERTICAL));
                } else if ("reverseLayout".equals(name)) {
                    reverseLayout = attrs.getAttributeBooleanValue(i, false);
                } else if ("stackFromEnd".equals(name)) {
                    stackFromEnd = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        requestLayout();
    }

    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
        requestLayout();
    }

    public boolean getReverseLayout() {
        return reverseLayout;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
        requestLayout();
    }

    public boolean getStackFromEnd() {
        return stackFromEnd;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, 0);
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        pendingPosition = position;
        pendingOffset = offset;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    // ---- layout ----

    int startEdge() {
        return orientation == VERTICAL ? getPaddingTop() : getPaddingLeft();
    }

    int endEdge() {
        return orientation == VERTICAL ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            firstPosition = 0;
            firstOffset = 0;
            return;
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            firstPosition = chunkStart(Math.max(0, Math.min(pendingPosition, count - 1)));
            firstOffset = -pendingOffset;
            // as in androidx, the position is kept until the layout pass: a measure pass lays out in a room not yet final
            if (getWidthMode() == View.MeasureSpec.EXACTLY && getHeightMode() == View.MeasureSpec.EXACTLY) {
                pendingPosition = RecyclerView.NO_POSITION;
            }
            moveWindow(0, recycler, state);
        } else if (!laidOut && (stackFromEnd || reverseLayout)) {
            // The stand-in keeps the item order; a list stacked from its end opens at its last item.
            firstPosition = chunkStart(count - 1);
            firstOffset = 0;
            moveWindow(0, recycler, state);
            moveWindow(Integer.MAX_VALUE / 4, recycler, state);
        } else {
            firstPosition = chunkStart(Math.min(firstPosition, count - 1));
            moveWindow(0, recycler, state);
        }
        laidOut = true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == VERTICAL ? moveWindow(dy, recycler, state) : 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == HORIZONTAL ? moveWindow(dx, recycler, state) : 0;
    }

    /** Moves the shown window by delta pixels (no further than the items go), lays it out, returns the move. */
    private int moveWindow(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0 || getChildCount() == 0 && delta != 0 && !laidOut) {
            return 0;
        }
        detachAndScrapAttachedViews(recycler);
        int consumed = delta;
        firstOffset += delta;
        consumed += normalize(recycler);
        int end = fill(recycler, count);
        int extent = endEdge() - startEdge();
        if (lastFilled == count - 1 && end < extent && (firstPosition > 0 || firstOffset > 0)) {
            // The end of the list came into view before the window was full: move back so it ends at the edge.
            int gap = extent - end;
            detachAndScrapAttachedViews(recycler);
            firstOffset -= gap;
            consumed -= gap + normalize(recycler);
            fill(recycler, count);
        }
        return consumed;
    }

    /**
     * Makes firstPosition the chunk at the start edge; returns how far (as a negative number) the window was
     * asked to go before the first item, which it does not.
     */
    private int normalize(RecyclerView.Recycler recycler) {
        while (firstOffset < 0 && firstPosition > 0) {
            int previous = chunkStartBefore(firstPosition);
            firstOffset += measureChunk(recycler, previous);
            firstPosition = previous;
        }
        int overshoot = 0;
        if (firstOffset < 0) {
            overshoot = firstOffset;
            firstOffset = 0;
        }
        int count = getItemCount();
        while (true) {
            int next = nextChunk(firstPosition);
            if (next >= count) {
                break;
            }
            int size = measureChunk(recycler, firstPosition);
            if (size > firstOffset) {
                break;
            }
            firstOffset -= size;
            firstPosition = next;
        }
        return overshoot;
    }

    int lastFilled;

    /** Lays out chunks from firstPosition until the window is full; returns where the last one ends. */
    private int fill(RecyclerView.Recycler recycler, int count) {
        int offset = -firstOffset;
        int extent = endEdge() - startEdge();
        int position = firstPosition;
        lastFilled = position - 1;
        while (position < count && offset < extent) {
            offset += layoutChunk(recycler, position, startEdge() + offset);
            lastFilled = nextChunk(position) - 1;
            position = nextChunk(position);
        }
        return offset;
    }

    /** Where the chunk holding the position starts; one item per chunk here, a row in a grid. */
    int chunkStart(int position) {
        return position;
    }

    int chunkStartBefore(int position) {
        return position - 1;
    }

    int nextChunk(int position) {
        return position + 1;
    }

    /** The size of the chunk along the scroll direction; the views measured go back to the scrap. */
    int measureChunk(RecyclerView.Recycler recycler, int start) {
        View view = recycler.getViewForPosition(start);
        measureChildWithMargins(view, 0, 0);
        backToScrap(recycler, view);
        return mainSize(view);
    }

    void backToScrap(RecyclerView.Recycler recycler, View view) {
        if (view.getParent() == null || recyclerView.indexOfChild(view) < 0) {
            RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(view);
            if (holder != null && !recycler.scrap.contains(holder)) {
                recycler.scrap.add(holder);
            }
        }
    }

    int mainSize(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return orientation == VERTICAL
                ? getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
                : getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    int crossSize(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return orientation == VERTICAL
                ? getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
                : getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    /** Lays out the chunk starting at the position with its start at offset; returns its size. */
    int layoutChunk(RecyclerView.Recycler recycler, int start, int offset) {
        View view = recycler.getViewForPosition(start);
        addView(view);
        measureChildWithMargins(view, 0, 0);
        int size = mainSize(view);
        if (orientation == VERTICAL) {
            int left = getPaddingLeft();
            layoutDecoratedWithMargins(view, left, offset, left + crossSize(view), offset + size);
        } else {
            int top = getPaddingTop();
            layoutDecoratedWithMargins(view, offset, top, offset + size, top + crossSize(view));
        }
        return size;
    }

    // ---- positions shown ----

    public int findFirstVisibleItemPosition() {
        View child = findOneVisibleChild(0, getChildCount(), false);
        return child == null ? RecyclerView.NO_POSITION : getPosition(child);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        View child = findOneVisibleChild(0, getChildCount(), true);
        return child == null ? RecyclerView.NO_POSITION : getPosition(child);
    }

    public int findLastVisibleItemPosition() {
        View child = findOneVisibleChild(getChildCount() - 1, -1, false);
        return child == null ? RecyclerView.NO_POSITION : getPosition(child);
    }

    public int findLastCompletelyVisibleItemPosition() {
        View child = findOneVisibleChild(getChildCount() - 1, -1, true);
        return child == null ? RecyclerView.NO_POSITION : getPosition(child);
    }

    private View findOneVisibleChild(int from, int to, boolean completely) {
        int step = to > from ? 1 : -1;
        int start = startEdge();
        int end = endEdge();
        for (int i = from; i != to; i += step) {
            View child = getChildAt(i);
            int childStart = orientation == VERTICAL ? getDecoratedTop(child) : getDecoratedLeft(child);
            int childEnd = orientation == VERTICAL ? getDecoratedBottom(child) : getDecoratedRight(child);
            boolean visible = completely ? childStart >= start && childEnd <= end : childStart < end && childEnd > start;
            if (visible) {
                return child;
            }
        }
        return null;
    }

    private boolean smoothScrollbarEnabled = true;

    /** Whether the scrollbar size follows the visible items' pixel extent (true) or their count. */
    public void setSmoothScrollbarEnabled(boolean enabled) {
        smoothScrollbarEnabled = enabled;
    }

    public boolean isSmoothScrollbarEnabled() {
        return smoothScrollbarEnabled;
    }
}
