/*
 * Shows a row of tabs as a horizontal RecyclerView and keeps one selected, with an underline drawn
 * under its view. The selection lives in the tab adapter: selectTab writes it there, rebinds the
 * tabs so each marks itself selected, scrolls the tab into view and redraws the underline. A bound
 * ViewPager drives selectTab through pageListener. The adapter's tab look (text appearance,
 * selected colour, even width, background) is applied when createTabHolder builds each tab, and
 * the width is applied again in convert on every bind.
 */
package com.zalnolia.talrarix.common.widget.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.item.TitledItem;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal tab strip on a RecyclerView. The selected tab is underlined in the theme colour and
 * scrolled into view. Bound to a ViewPager (setUpWithViewPager) it follows the pages: a page
 * becomes selected, or the swipe passes positionThreshold of the way to the next page. Without a
 * pager, the adapter's click listener decides what a tab click does (usually setCurrentItem).
 */
public class RecyclerTabLayout extends RecyclerView {

    /**
     * Fill colour of the underline, set once from the theme colour in the constructor.
     */
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Underline thickness in pixels, 2dp converted for the screen.
     */
    private final int indicatorHeight;
    private final LinearLayoutManager layoutManager;
    /**
     * Null until setUpWithAdapter; selectTab, onDraw and the pager listener do nothing without it.
     */
    private Adapter<?> tabAdapter;
    /**
     * The pager whose pages the tabs follow; null when the screen handles tab clicks itself.
     */
    private ViewPager viewPager;
    /**
     * Fraction of a swipe after which the next tab is selected; 0.6 means 60% of the way.
     */
    private float positionThreshold = 0.6f;
    /**
     * Kept here so an adapter set later gets it too, as setUpWithAdapter copies it.
     */
    private int tabOnScreenLimit;
    /**
     * Read by the layout manager's canScrollHorizontally each time it is asked, so a change takes
     * effect without rebuilding anything.
     */
    private boolean scrollEnabled = true;

    /**
     * Registered on at most one pager at a time; setUpWithViewPager removes it from the old pager
     * before adding it to the new one.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Past the threshold the next tab is selected before the page settles.
            int target = positionOffset > positionThreshold ? position + 1 : position;
            // The pager reports position as the page left of the swipe and an offset from 0 up to
            // under 1. Example with threshold 0.6: from page 2 at offset 0.7 the target is 3 and
            // tab 3 is selected; dragging back to 0.4 gives target 2, and tab 2 again. Offset 0
            // (at rest) is skipped, and the target check avoids a full rebind on every frame.
            if (tabAdapter != null && positionOffset > 0 && target != tabAdapter.getSelectedPosition()) {
                selectTab(target, true);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Settles the selection on the page the pager ends on, whatever the threshold picked
            // during the swipe.
            selectTab(position, true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerTabLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Needed for onDraw to run, since ViewGroups skip their own drawing by default and the
        // underline is drawn there.
        setWillNotDraw(false);
        indicatorHeight = DensityUtils.dpToPx(context, 2.0f);
        indicatorPaint.setColor(ColorUtils.getThemeColor());
        // Horizontal and not reversed, so position 0 is the leftmost tab.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                // With scrollEnabled false the manager reports it can't scroll horizontally, so
                // the row stays still under the finger.
                return scrollEnabled && super.canScrollHorizontally();
            }
        };
        setLayoutManager(layoutManager);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Follows the pager's pages; with no adapter yet, the tabs are the pager's page titles.
     */
    public void setUpWithViewPager(ViewPager viewPager) {
        // Detaching first keeps a replaced pager from still driving this strip.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
        }
        // Only when no adapter exists; an adapter set earlier keeps its own titles and listener.
        // The DefaultAdapter built here reads the pager's page titles in its constructor, and
        // setUpWithAdapter then selects the pager's current page.
        if (tabAdapter == null && viewPager != null) {
            setUpWithAdapter(new DefaultAdapter(viewPager));
        }
    }

    public void setUpWithAdapter(Adapter<?> adapter) {
        // Stored before the pager check below, so the nested setUpWithViewPager sees an adapter
        // and doesn't build a DefaultAdapter over this one.
        this.tabAdapter = adapter;
        // Copies the layout's limit over whatever the adapter held, including a count set earlier
        // with setTabCount.
        adapter.onScreenLimit = tabOnScreenLimit;
        if (viewPager == null && adapter.getViewPager() != null) {
            setUpWithViewPager(adapter.getViewPager());
        }
        setAdapter(adapter);
        // Without a pager the selection stays what the adapter held, 0 for a new adapter.
        if (viewPager != null) {
            selectTab(viewPager.getCurrentItem(), false);
        }
    }

    /**
     * Shows the page of the tab when a pager is bound, which then selects the tab; otherwise
     * selects the tab.
     */
    public void setCurrentItem(int position, boolean smoothScroll) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, smoothScroll);
        } else {
            selectTab(position, smoothScroll);
        }
    }

    public void selectTab(int position) {
        selectTab(position, true);
    }

    public void selectTab(int position, boolean smoothScroll) {
        // Out-of-range positions, and any position before an adapter is set, are ignored silently;
        // with no tabs every position is out of range.
        if (tabAdapter == null || position < 0 || position >= tabAdapter.getDataCount()) {
            return;
        }
        // The adapter owns the selection, so onDraw and the pager listener read it back from
        // there.
        tabAdapter.setSelectedPosition(position);
        if (smoothScroll) {
            smoothScrollToPosition(position);
        } else {
            scrollToPosition(position);
        }
        // Redraws the underline under the newly selected tab's view.
        invalidate();
    }

    /**
     * The page selection hook of the pager listeners set by the screens.
     */
    public void c(int position) {
        selectTab(position);
    }

    /**
     * 1 never switches during a swipe, only once the page is selected.
     */
    public void setPositionThreshold(float positionThreshold) {
        // Compared with the pager's offset, which runs from 0 up to under 1, so 0 switches as soon
        // as a swipe starts.
        this.positionThreshold = positionThreshold;
    }

    /**
     * More than 0 splits the width evenly among that many tabs; 0 lets each tab wrap its text.
     */
    public void setTabOnScreenLimit(int tabOnScreenLimit) {
        // Also pushed to the current adapter and rebound, so convert resizes tabs already shown.
        this.tabOnScreenLimit = tabOnScreenLimit;
        if (tabAdapter != null) {
            tabAdapter.onScreenLimit = tabOnScreenLimit;
            tabAdapter.notifyDataSetChanged();
        }
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabAdapter == null) {
            return;
        }
        // findViewByPosition returns null while the selected tab is scrolled out of view, and then
        // no underline is drawn.
        View selected = layoutManager.findViewByPosition(tabAdapter.getSelectedPosition());
        if (selected != null) {
            // The underline spans the tab's width and sits along the strip's bottom edge.
            canvas.drawRect(selected.getLeft(), getHeight() - indicatorHeight, selected.getRight(), getHeight(), indicatorPaint);
        }
    }

    /**
     * Base of the tab adapters: holds the selected position and the tab look that createHolder
     * applies.
     */
    public abstract static class Adapter<T> extends RecyclerAdapter<T, RecyclerHolder> {
        /**
         * A separate flag because 0 is a valid colour int (transparent), so selectedTextColor
         * alone can't say whether a colour was set.
         */
        protected boolean selectedTextColorSet;
        protected int selectedTextColor;
        protected int textAppearance = android.R.style.TextAppearance_Medium;
        /**
         * Number of tabs sharing the strip's width; 0 lets tabs size themselves through
         * createTabLayoutParams.
         */
        protected int onScreenLimit;
        /**
         * Drawable resource for each tab's background; 0 leaves the tab layout's own background.
         */
        protected int tabBackgroundResId;
        private ViewPager viewPager;
        private int selectedPosition;
        /**
         * The RecyclerView holding the tabs, recorded by createTabHolder; its measured width is
         * what onScreenLimit divides.
         */
        private ViewGroup tabParent;

        public Adapter() {
        }

        public Adapter(ViewPager viewPager) {
            setViewPager(viewPager);
        }

        public void setViewPager(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            // Rebinding every tab is how the old tab drops its selected state and the new one
            // gains it.
            notifyDataSetChanged();
        }

        public void setSelectedTextColor(int color) {
            this.selectedTextColor = color;
            // Reaches only tabs built after this call, since createTabHolder reads it when
            // inflating and convert does not.
            this.selectedTextColorSet = true;
        }

        /**
         * Subclasses can override it to size tabs when onScreenLimit is 0.
         */
        protected RecyclerView.LayoutParams createTabLayoutParams() {
            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        @Override
        protected void convert(RecyclerHolder holder, T item, int position) {
            // Null until the first holder is created, when createTabHolder has already sized the
            // tab. Example: a strip measured at 1080 px with onScreenLimit 4 gives 270 px per tab;
            // integer division drops the remainder, so 7 tabs get 154 px each and 2 px stay empty.
            if (tabParent != null) {
                holder.getItemView().setLayoutParams(onScreenLimit > 0 ? new RecyclerView.LayoutParams(tabParent.getMeasuredWidth() / onScreenLimit, RecyclerView.LayoutParams.MATCH_PARENT) : createTabLayoutParams());
            }
            onBindHolder(holder, item, position);
        }

        /**
         * Subclasses set the tab text and selected state here, after the size is settled.
         */
        protected abstract void onBindHolder(RecyclerHolder holder, T item, int position);
    }

    /**
     * Text tabs that screens fill with titles and a click listener; bound to a pager, the tabs
     * are its page titles and a click shows the page.
     */
    public static class DefaultAdapter extends Adapter<CharSequence> {

        public DefaultAdapter() {
        }

        public DefaultAdapter(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public void setViewPager(ViewPager viewPager) {
            // The super call stores the pager first, so getViewPager in onBindHolder sees it.
            super.setViewPager(viewPager);
            // Titles are read once here; a pager adapter changed later doesn't update the tabs
            // until setViewPager or setTitles runs again.
            if (viewPager != null && viewPager.getAdapter() != null) {
                List<CharSequence> titles = new ArrayList<>();
                for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
                    titles.add(viewPager.getAdapter().getPageTitle(i));
                }
                setData2(titles);
            }
        }

        public void setTitles(List<? extends CharSequence> titles) {
            // Copies the list, so later edits to the caller's list don't reach the tabs.
            setData2(new ArrayList<>(titles));
        }

        public void setItems(List<? extends CharSequence> items) {
            setTitles(items);
        }

        public void setData(List<? extends CharSequence> items) {
            setTitles(items);
        }

        public void N(List<? extends CharSequence> items) {
            setTitles(items);
        }

        public void setOnTabClickListener(ItemClickListener<CharSequence> listener) {
            setItemClickListener(listener);
        }

        public void setOnItemClickListener(ItemClickListener<CharSequence> listener) {
            setItemClickListener(listener);
        }

        public void V(ItemClickListener<CharSequence> listener) {
            setItemClickListener(listener);
        }

        /**
         * Splits the width evenly among count tabs; call it whenever the number of tabs changes.
         */
        public void setTabCount(int count) {
            // Written straight to the adapter, so a later setUpWithAdapter or setTabOnScreenLimit
            // on the strip replaces it.
            onScreenLimit = count;
            notifyDataSetChanged();
        }

        @Override
        protected RecyclerHolder createHolder(ViewGroup parent, int viewType) {
            return createTabHolder(this, parent);
        }

        @Override
        protected void onBindHolder(RecyclerHolder holder, CharSequence item, int position) {
            holder.setText(R.id.item_view, item);
            // Marks the tab so selector resources on it, such as text colour or background, can
            // show it as selected.
            holder.getItemView().setSelected(getSelectedPosition() == position);
            if (getViewPager() != null) {
                // Captures the position bound now; the full rebinds from setSelectedPosition
                // refresh it.
                holder.getItemView().setOnClickListener(v -> getViewPager().setCurrentItem(position, true));
            }
        }
    }

    /**
     * A text tab (R.layout.item_tab) with the adapter's look: text appearance, selected colour,
     * even width when onScreenLimit is set, background.
     */
    static RecyclerHolder createTabHolder(Adapter<?> adapter, ViewGroup parent) {
        RecyclerHolder holder = RecyclerHolder.inflate(parent, R.layout.item_tab);
        // Recorded so convert can size tabs from the same parent later.
        adapter.tabParent = parent;
        TabTextView tabTextView = holder.getView(R.id.item_view);
        // Applied before getCurrentTextColor below, so that call reads the colour the appearance
        // set.
        tabTextView.setTextAppearance(parent.getContext(), adapter.textAppearance);
        if (adapter.selectedTextColorSet) {
            tabTextView.setTextColor(tabTextView.createColorStateList(tabTextView.getCurrentTextColor(), adapter.selectedTextColor));
        }
        // Single line with an end ellipsis and centred text, so a long title can't widen or wrap
        // an evenly sized tab.
        tabTextView.setSingleLine(true);
        tabTextView.setEllipsize(TextUtils.TruncateAt.END);
        tabTextView.setGravity(Gravity.CENTER);
        if (adapter.onScreenLimit > 0) {
            // The same even split as convert, using the RecyclerView's measured width at inflation
            // time.
            holder.getItemView().setLayoutParams(new RecyclerView.LayoutParams(parent.getMeasuredWidth() / adapter.onScreenLimit, RecyclerView.LayoutParams.MATCH_PARENT));
        } else {
            holder.getItemView().setLayoutParams(adapter.createTabLayoutParams());
        }
        if (adapter.tabBackgroundResId != 0) {
            holder.getItemView().setBackgroundResource(adapter.tabBackgroundResId);
        }
        return holder;
    }

    /**
     * Tabs showing each item's title.
     */
    public static class TitleAdapter<T extends TitledItem> extends Adapter<T> {

        @Override
        protected RecyclerHolder createHolder(ViewGroup parent, int viewType) {
            return createTabHolder(this, parent);
        }

        @Override
        protected void onBindHolder(RecyclerHolder holder, T item, int position) {
            // Only the title; unlike DefaultAdapter, no click listener is set here.
            holder.setText(R.id.item_view, item.getTitle());
            holder.getItemView().setSelected(getSelectedPosition() == position);
        }
    }
}
