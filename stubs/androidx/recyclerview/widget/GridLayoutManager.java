// Stand-in for androidx.recyclerview's GridLayoutManager: lays the items out in rows (or columns) of spanCount
// spans, each item taking the spans its SpanSizeLookup gives; a row is as tall as its tallest item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class GridLayoutManager extends LinearLayoutManager {

    private int spanCount;
    private SpanSizeLookup spanSizeLookup = new DefaultSpanSizeLookup();

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
        requestLayout();
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        // A null lookup is swapped for the one-span default here; the library stores null as
        // given.
        this.spanSizeLookup = spanSizeLookup == null ? new DefaultSpanSizeLookup() : spanSizeLookup;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    private int spanSize(int position) {
        // Sizes are clamped to 1..spanCount here, so a size of 5 with 3 spans takes 3. The library
        // throws IllegalArgumentException for a size above spanCount.
        return Math.max(1, Math.min(spanCount, spanSizeLookup.getSpanSize(position)));
    }

    // ---- rows as the chunks of LinearLayoutManager ----

    @Override
    int nextChunk(int position) {
        int count = getItemCount();
        int used = 0;
        int p = position;
        while (p < count) {
            int size = spanSize(p);
            if (used + size > spanCount && used > 0) {
                break;
            }
            used += size;
            p++;
        }
        return Math.max(p, position + 1);
    }

    @Override
    int chunkStart(int position) {
        int start = 0;
        while (true) {
            int next = nextChunk(start);
            if (next > position) {
                return start;
            }
            start = next;
        }
    }

    @Override
    int chunkStartBefore(int position) {
        return chunkStart(position - 1);
    }

    private List<View> placeRow(RecyclerView.Recycler recycler, int start, boolean add, int[] spanStarts) {
        int end = nextChunk(start);
        List<View> views = new ArrayList<>();
        int crossTotal = orientation == VERTICAL ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int span = 0;
        for (int p = start; p < end; p++) {
            View view = recycler.getViewForPosition(p);
            if (add) {
                addView(view);
            }
            int size = spanSize(p);
            int from = crossTotal * span / spanCount;
            int to = crossTotal * (span + size) / spanCount;
            spanStarts[p - start] = from;
            span += size;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            android.graphics.Rect insets = recyclerView.getItemDecorInsetsForChild(view);
            if (orientation == VERTICAL) {
                int width = Math.max(0, to - from - insets.left - insets.right - lp.leftMargin - lp.rightMargin);
                int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                        insets.top + insets.bottom + lp.topMargin + lp.bottomMargin, lp.height, true);
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            } else {
                int height = Math.max(0, to - from - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin);
                int widthSpec = getChildMeasureSpec(getWidth(), getWidthMode(),
                        insets.left + insets.right + lp.leftMargin + lp.rightMargin, lp.width, true);
                view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            }
            views.add(view);
        }
        return views;
    }

    @Override
    int measureChunk(RecyclerView.Recycler recycler, int start) {
        List<View> views = placeRow(recycler, start, false, new int[spanCount]);
        int size = 0;
        for (View view : views) {
            size = Math.max(size, mainSize(view));
            backToScrap(recycler, view);
        }
        return size;
    }

    @Override
    int layoutChunk(RecyclerView.Recycler recycler, int start, int offset) {
        int[] spanStarts = new int[spanCount];
        List<View> views = placeRow(recycler, start, true, spanStarts);
        int size = 0;
        for (View view : views) {
            size = Math.max(size, mainSize(view));
        }
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (orientation == VERTICAL) {
                int left = getPaddingLeft() + spanStarts[i];
                layoutDecoratedWithMargins(view, left, offset, left + crossSize(view), offset + mainSize(view));
            } else {
                int top = getPaddingTop() + spanStarts[i];
                layoutDecoratedWithMargins(view, offset, top, offset + mainSize(view), top + crossSize(view));
            }
        }
        return size;
    }

    /** How many spans each position takes. */
    public abstract static class SpanSizeLookup {

        public abstract int getSpanSize(int position);

        public int getSpanIndex(int position, int spanCount) {
            int index = 0;
            for (int p = 0; p < position; p++) {
                int size = getSpanSize(p);
                index += size;
                if (index == spanCount) {
                    index = 0;
                } else if (index > spanCount) {
                    index = size;
                }
            }
            int size = getSpanSize(position);
            return index + size <= spanCount ? index : 0;
        }

        public int getSpanGroupIndex(int adapterPosition, int spanCount) {
            int group = 0;
            int index = 0;
            for (int p = 0; p <= adapterPosition; p++) {
                int size = getSpanSize(p);
                if (index + size > spanCount) {
                    group++;
                    index = 0;
                }
                index += size;
                if (index == spanCount && p < adapterPosition) {
                    group++;
                    index = 0;
                }
            }
            return group;
        }

        /**
         * The body is empty, so no cache is kept and getSpanIndex and getSpanGroupIndex recount
         * from position 0 on each call. The library caches the indices when this is turned on,
         * with the same results.
         */
        public void setSpanIndexCacheEnabled(boolean cacheSpanIndices) {
        }
    }

    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }
}
