// Stand-in for androidx.viewpager2's ViewPager2: shows the items of a RecyclerView.Adapter as full-size pages,
// one at a time, in a horizontal RecyclerView; setCurrentItem or a swipe goes to another page (a swipe snaps to
// the nearer page when let go) and the page-change callbacks are told.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends ViewGroup {

    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private int currentItem;
    private int offscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            RecyclerView.Adapter adapter = getAdapter();
            if (adapter != null && currentItem >= adapter.getItemCount()) {
                setCurrentItem(Math.max(0, adapter.getItemCount() - 1), false);
            }
        }
    };

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setId(View.generateViewId());
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Only scroll-state changes reach the callbacks: this stub never calls
                // onPageScrolled, which the library calls while the pages move.
                for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                    callback.onPageScrollStateChanged(newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapToNearestPage();
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        recyclerView.setAdapter(adapter);
        currentItem = 0;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            if (adapter.getItemCount() > 0) {
                dispatchSelected(0);
            }
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        // This stub ignores smoothScroll and always jumps straight to the page, unlike the
        // library, which animates the scroll when it is true.
        layoutManager.scrollToPosition(item);
        if (item != currentItem) {
            currentItem = item;
            dispatchSelected(item);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        // The limit is only stored here: this stub skips the library's check (an
        // IllegalArgumentException for a value below 1 other than OFFSCREEN_PAGE_LIMIT_DEFAULT),
        // and the value never changes how many pages stay laid out.
        offscreenPageLimit = limit;
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.remove(callback);
    }

    private void dispatchSelected(int position) {
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageSelected(position);
        }
    }

    private void snapToNearestPage() {
        int width = recyclerView.getWidth();
        if (width <= 0 || layoutManager.getChildCount() == 0) {
            return;
        }
        View first = layoutManager.getChildAt(0);
        int position = layoutManager.getPosition(first);
        if (first.getLeft() < -width / 2) {
            position++;
        }
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null && position < adapter.getItemCount()) {
            setCurrentItem(position, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(recyclerView, widthMeasureSpec, heightMeasureSpec);
        int width = recyclerView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int height = recyclerView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        recyclerView.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
        layoutManager.scrollToPosition(currentItem);
    }

    /** Changes each page by its offset from the current one. */
    public interface PageTransformer {

        void transformPage(View page, float position);
    }

    /** Told when the shown page scrolls, another page is selected, or the scroll state changes. */
    public abstract static class OnPageChangeCallback {

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
