// Stand-in for androidx.recyclerview's StaggeredGridLayoutManager: lays the items out in even rows (or
// columns) of spanCount items through a grid; an item whose LayoutParams are full span takes a row of its own.
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the real StaggeredGridLayoutManager, where each span stacks its items on its own so
 * neighbours need not line up, this stub places every item in a row of a grid.
 */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int spanCount;
    private final GridLayoutManager grid;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = spanCount;
        grid = new GridLayoutManager(null, spanCount, orientation, false);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                View view = grid.findViewByPosition(position);
                if (view == null && recyclerView != null) {
                    for (RecyclerView.ViewHolder holder : recyclerView.recycler.scrap) {
                        if (holder.position == position) {
                            view = holder.itemView;
                        }
                    }
                }
                if (view != null && view.getLayoutParams() instanceof LayoutParams
                        && ((LayoutParams) view.getLayoutParams()).isFullSpan()) {
                    return StaggeredGridLayoutManager.this.spanCount;
                }
                return 1;
            }
        });
    }

    @Override
    void setRecyclerView(RecyclerView rv) {
        super.setRecyclerView(rv);
        grid.setRecyclerView(rv);
    }

    @Override
    void setMeasureSpecs(int widthSpec, int heightSpec, int width, int height) {
        super.setMeasureSpecs(widthSpec, heightSpec, width, height);
        grid.setMeasureSpecs(widthSpec, heightSpec, width, height);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        grid.onLayoutChildren(recycler, state);
    }

    @Override
    public boolean canScrollHorizontally() {
        return grid.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return grid.canScrollVertically();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return grid.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return grid.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        grid.scrollToPosition(position);
    }

    public int getSpanCount() {
        return spanCount;
    }

    /** The last position shown in each span, or NO_POSITION. */
    public int[] findLastVisibleItemPositions(int[] into) {
        // The real class throws IllegalArgumentException for an array shorter than spanCount; this
        // stub makes no such check.
        if (into == null) {
            into = new int[spanCount];
        }
        java.util.Arrays.fill(into, RecyclerView.NO_POSITION);
        // Spans are filled backwards from the single last visible position, not tracked per span
        // as in the real class, so full-span items and a short last row are not accounted for.
        int last = grid.findLastVisibleItemPosition();
        for (int i = 0; i < spanCount && last - i >= 0; i++) {
            into[spanCount - 1 - i] = last - i;
        }
        return into;
    }

    /** The layout params of a staggered grid item: whether it takes a whole row. */
    public static class LayoutParams extends RecyclerView.LayoutParams {

        private boolean fullSpan;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setFullSpan(boolean fullSpan) {
            this.fullSpan = fullSpan;
        }

        public boolean isFullSpan() {
            return fullSpan;
        }
    }
}
