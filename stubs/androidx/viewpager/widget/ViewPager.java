// Stand-in for androidx.viewpager's ViewPager: shows one page of its adapter at a time, side by side with the
// pages within the offscreen limit (made by the adapter, the others dropped). setCurrentItem or a horizontal
// swipe moves to another page and tells the page-change listeners; a PageTransformer gets each page's offset.
// Page changes are not animated.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private static final class ItemInfo {
        Object object;
        int position;
    }

    private PagerAdapter adapter;
    private int curItem;
    private int offscreenPageLimit = 1;
    private int pageMargin;
    private final ArrayList<ItemInfo> items = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private OnPageChangeListener onPageChangeListener;
    private PageTransformer pageTransformer;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private int scrollState = SCROLL_STATE_IDLE;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
            this.adapter.startUpdate(this);
            for (ItemInfo ii : items) {
                this.adapter.destroyItem(this, ii.position, ii.object);
            }
            this.adapter.finishUpdate(this);
            items.clear();
            removeAllViews();
            curItem = 0;
            scrollTo(0, 0);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return curItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is never read, so the page jumps at once even when it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = curItem != item;
        curItem = item;
        populate();
        scrollToItem();
        if (changed) {
            dispatchOnPageSelected(item);
        }
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public void setPageMargin(int marginPixels) {
        pageMargin = marginPixels;
        requestLayout();
    }

    public int getPageMargin() {
        return pageMargin;
    }

    /**
     * reverseDrawingOrder is ignored here; the real ViewPager uses it to draw its pages in reverse
     * order.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        pageTransformer = transformer;
        transformPages();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    public void clearOnPageChangeListeners() {
        listeners.clear();
    }

    @Deprecated
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    private List<OnPageChangeListener> allListeners() {
        List<OnPageChangeListener> all = new ArrayList<>(listeners);
        if (onPageChangeListener != null) {
            all.add(onPageChangeListener);
        }
        return all;
    }

    private void dispatchOnPageSelected(int position) {
        for (OnPageChangeListener l : allListeners()) {
            l.onPageSelected(position);
        }
    }

    private void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        for (OnPageChangeListener l : allListeners()) {
            l.onPageScrollStateChanged(state);
        }
    }

    // ---- pages ----

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : items) {
            if (adapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    /** Makes the pages within the offscreen limit of the current one and drops the rest. */
    void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        adapter.startUpdate(this);
        int start = Math.max(0, curItem - offscreenPageLimit);
        int end = Math.min(count - 1, curItem + offscreenPageLimit);
        for (ItemInfo ii : new ArrayList<>(items)) {
            if (ii.position < start || ii.position > end) {
                items.remove(ii);
                adapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int pos = start; pos <= end; pos++) {
            boolean have = false;
            for (ItemInfo ii : items) {
                if (ii.position == pos) {
                    have = true;
                    break;
                }
            }
            if (!have) {
                ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.object = adapter.instantiateItem(this, pos);
                items.add(ii);
            }
        }
        for (ItemInfo ii : items) {
            if (ii.position == curItem) {
                adapter.setPrimaryItem(this, curItem, ii.object);
            }
        }
        adapter.finishUpdate(this);
        requestLayout();
    }

    private void dataSetChanged() {
        int count = adapter.getCount();
        boolean needPopulate = false;
        int newCurItem = curItem;
        adapter.startUpdate(this);
        for (ItemInfo ii : new ArrayList<>(items)) {
            int newPos = adapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            if (newPos == PagerAdapter.POSITION_NONE) {
                items.remove(ii);
                adapter.destroyItem(this, ii.position, ii.object);
                needPopulate = true;
                if (curItem == ii.position) {
                    newCurItem = Math.max(0, Math.min(curItem, count - 1));
                }
                continue;
            }
            if (ii.position != newPos) {
                if (ii.position == curItem) {
                    newCurItem = newPos;
                }
                ii.position = newPos;
                needPopulate = true;
            }
        }
        adapter.finishUpdate(this);
        if (count > 0 && newCurItem >= count) {
            newCurItem = count - 1;
            needPopulate = true;
        }
        boolean changed = newCurItem != curItem;
        curItem = Math.max(0, newCurItem);
        populate();
        if (needPopulate || changed) {
            requestLayout();
        }
        if (changed) {
            dispatchOnPageSelected(curItem);
        }
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private void scrollToItem() {
        scrollTo(curItem * (pageWidth() + pageMargin), 0);
        for (OnPageChangeListener l : allListeners()) {
            l.onPageScrolled(curItem, 0f, 0);
        }
        transformPages();
    }

    private void transformPages() {
        if (pageTransformer == null) {
            return;
        }
        int width = pageWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (width > 0) {
                pageTransformer.transformPage(child, (float) (child.getLeft() - getPaddingLeft() - getScrollX()) / width);
            }
        }
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int childWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int childHeightSpec = heightMode == MeasureSpec.EXACTLY
                ? MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - getPaddingTop() - getPaddingBottom()),
                        MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - getPaddingTop() - getPaddingBottom()),
                        heightMode);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // When the height is not exact, this stub wraps to the tallest measured page; the real
        // ViewPager takes the whole height its spec allows, so a wrap_content pager there does not
        // shrink to its pages.
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize
                : resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = pageWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = adapter == null ? null : infoForChild(child);
            if (ii == null || child.getVisibility() == GONE) {
                continue;
            }
            // Every page is set one full page width plus pageMargin from the last; the real
            // ViewPager sizes each page by the adapter's getPageWidth, which this stub never
            // calls.
            int left = getPaddingLeft() + ii.position * (width + pageMargin);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        scrollTo(curItem * (width + pageMargin), 0);
        transformPages();
    }

    // ---- fake drags (a drag driven by code) ----

    private boolean fakeDragging;

    public boolean beginFakeDrag() {
        if (dragging) {
            return false;
        }
        fakeDragging = true;
        setScrollState(SCROLL_STATE_DRAGGING);
        return true;
    }

    public void fakeDragBy(float xOffset) {
        if (!fakeDragging) {
            throw new IllegalStateException("No fake drag in progress. Call beginFakeDrag first.");
        }
        if (adapter == null) {
            return;
        }
        int max = (adapter.getCount() - 1) * (pageWidth() + pageMargin);
        scrollTo((int) Math.max(0, Math.min(max, getScrollX() - xOffset)), 0);
        transformPages();
    }

    /** Ends the fake drag on the page nearest to where it was dragged. */
    public void endFakeDrag() {
        if (!fakeDragging) {
            throw new IllegalStateException("No fake drag in progress. Call beginFakeDrag first.");
        }
        fakeDragging = false;
        int width = pageWidth() + pageMargin;
        int target = width > 0 ? Math.round((float) getScrollX() / width) : curItem;
        setScrollState(SCROLL_STATE_SETTLING);
        setCurrentItem(target, true);
        scrollToItem();
        setScrollState(SCROLL_STATE_IDLE);
    }

    public boolean isFakeDragging() {
        return fakeDragging;
    }

    // ---- swiping ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // The real ViewPager first asks whether a child can scroll horizontally and leaves
                // the gesture to that child; this stub takes any horizontal move past touchSlop.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                    setScrollState(SCROLL_STATE_DRAGGING);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    int max = (adapter.getCount() - 1) * (pageWidth() + pageMargin);
                    int x = (int) Math.max(0, Math.min(max, getScrollX() + lastX - ev.getX()));
                    // Listeners get no onPageScrolled while a drag or fake drag moves the pages,
                    // only the single call in scrollToItem after settling; the real ViewPager
                    // reports the offset at every scroll step.
                    scrollTo(x, 0);
                    lastX = ev.getX();
                    transformPages();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float moved = downX - ev.getX();
                int target = curItem;
                // Only the distance counts here, more than a quarter of the page width; the real
                // ViewPager also weighs fling velocity, so a short fast fling can change the page
                // there but not here.
                if (dragging && Math.abs(moved) > pageWidth() / 4f) {
                    target = moved > 0 ? curItem + 1 : curItem - 1;
                }
                dragging = false;
                // This also runs after a plain tap with no drag, so listeners see SETTLING then
                // IDLE; the real ViewPager settles only after a drag.
                setScrollState(SCROLL_STATE_SETTLING);
                setCurrentItem(target, true);
                scrollToItem();
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            }
            default:
                return true;
        }
    }

    /** Told when the shown page scrolls, another page is selected, or the scroll state changes. */
    public interface OnPageChangeListener {

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public static class SimpleOnPageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /** Changes each page by its offset from the current one (0 shown, -1 one page left, 1 one page right). */
    public interface PageTransformer {

        void transformPage(View page, float position);
    }
}
