/*
 * A tab strip for MagicIndicator that puts one title view per adapter page in a horizontal row,
 * with an indicator view layered beneath them, and passes ViewPager scroll and selection events to
 * both. All views are rebuilt by init in three cases: attachment, an adapter change while
 * attached, and any data-change notice from the adapter. selectedIndex is the state that init,
 * onLayout, onPageSelected and scrollToTitle share, so the chosen title survives rebuilds and
 * relayouts. Outside adjust mode the strip scrolls to keep the selected title near the centre.
 */
package navigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.talrarix.base.common.indicator.IPagerNavigator;

import java.util.ArrayList;
import java.util.List;

import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import navigatorapi.IndicatorAdapter;

/**
 * 通用导航器：一排标题加一个指示器，放进 MagicIndicator 后跟随 ViewPager 滑动。
 * adjustMode 为 true 时标题平分宽度，否则按内容宽度排开并可横向滚动
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    /**
     * 点击某个标签
     */
    public interface OnTabSelectListener {
        void onTabSelected(int index);
    }

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IPagerIndicator indicator;
    private IndicatorAdapter adapter;
    private boolean adjustMode;
    /**
     * Set between onAttachToMagicIndicator and onDetachFromMagicIndicator; only setAdapter checks
     * it before rebuilding.
     */
    private boolean attached;
    /**
     * Page drawn as selected; init clamps it when the page count shrinks, and onLayout applies it
     * again after each layout.
     */
    private int selectedIndex;
    /**
     * position + positionOffset from the previous scroll event, kept to tell the scroll direction.
     */
    private float lastOffsetSum;
    /**
     * Title views in the order they were added; titles that are not Views are never put in it.
     */
    private final List<View> titleViews = new ArrayList<>();
    private int leftPadding;
    private int rightPadding;

    /**
     * Rebuilds the strip whenever the adapter calls notifyDataSetChanged, whether the navigator is
     * attached or not.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }

        @Override
        public void onInvalidated() {
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    /** 标题行左侧留白（px），下次生成标题时生效 */
    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    /** 标题行右侧留白（px），下次生成标题时生效 */
    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    /** 放标题的行 */
    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public IndicatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * Moves the observer from the old adapter to the new one, so only the current adapter triggers
     * rebuilds; passing the same adapter again does nothing, and before attachment the rebuild
     * waits for onAttachToMagicIndicator.
     */
    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        if (attached) {
            init();
        }
    }

    /**
     * Goes through the adapter so the registered observer runs init; with no adapter nothing is
     * rebuilt.
     */
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Behaves like a ViewPager selection: restyles the titles, moves the indicator and scrolls; it
     * is ignored without an adapter.
     */
    public void setSelectedIndex(int index) {
        onPageSelected(index);
    }

    public IPagerTitleView getPagerTitleView(int index) {
        // Returns null for any index outside the built titles, including every index before init
        // has run.
        if (index < 0 || index >= titleViews.size()) {
            return null;
        }
        return (IPagerTitleView) titleViews.get(index);
    }

    /**
     * 按 adapter 重新生成标题和指示器
     */
    private void init() {
        // Drops every old child and reference first, so a rebuild never leaves old titles or an
        // old indicator receiving events.
        removeAllViews();
        titleViews.clear();
        indicator = null;
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the content to the navigator's width when the titles are
        // narrower, which the equal weights of adjust mode need.
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        indicatorContainer = new FrameLayout(getContext());
        // The indicator layer is added before the titles, so it is drawn beneath them.
        content.addView(indicatorContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // WRAP_CONTENT width lets the row grow past the navigator's width so the scroll view can
        // scroll it.
        scrollView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Without an adapter the strip stays empty, but scrollView and titleContainer already
        // exist for later calls.
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // Example: selectedIndex 5 with 3 pages becomes 2; with 0 pages it becomes 0.
        if (selectedIndex >= count) {
            selectedIndex = Math.max(0, count - 1);
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            // A title that is not a View is skipped and gets no selected or deselected call.
            if (!(titleView instanceof View)) {
                continue;
            }
            View view = (View) titleView;
            LinearLayout.LayoutParams lp;
            // Weight 1 with width 0 splits the row evenly: 4 titles in a 400 px row with 20 px
            // padding on each side get 90 px each.
            if (adjustMode) {
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            titleContainer.addView(view, lp);
            titleViews.add(view);
            if (i == selectedIndex) {
                titleView.onSelected(i, count);
            } else {
                titleView.onDeselected(i, count);
            }
        }
        // An indicator that is not a View is not drawn here but still receives the forwarded
        // events.
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // After every layout the indicator gets the titles' new positions and is snapped to the
        // selected page with no offset; this is what first places it after init, when the titles
        // have no positions yet.
        if (indicator != null) {
            indicator.onTitleViewsLaidOut(titleViews);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
        }
        scrollToTitle(selectedIndex);
    }

    /**
     * 让选中的标题尽量居中显示
     */
    private void scrollToTitle(int index) {
        // Adjust mode never scrolls, since its titles share the visible width.
        if (adjustMode || scrollView == null || index < 0 || index >= titleViews.size()) {
            return;
        }
        View view = titleViews.get(index);
        // Centres the title: left 300 and width 100 in a 360 px scroll view gives 300 + 50 - 180 =
        // 170; a negative target is clamped to 0.
        int target = view.getLeft() + view.getWidth() / 2 - scrollView.getWidth() / 2;
        scrollView.smoothScrollTo(Math.max(0, target), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = titleViews.size();
        float offsetSum = position + positionOffset;
        // A rising offset sum counts as left to right: 1.2 after 1.1 gives true, and an equal sum
        // also gives true.
        boolean leftToRight = offsetSum >= lastOffsetSum;
        lastOffsetSum = offsetSum;
        // Offset 0 means the pager has settled, and the last page has no next title, so neither
        // case sends leave or enter. Example: position 1 at offset 0.3 makes title 1 leave at 0.3
        // and title 2 enter at 0.3.
        if (positionOffset > 0f && position + 1 < count) {
            // 向右滑时当前页离开、下一页进入
            ((IPagerTitleView) titleViews.get(position)).onLeave(position, count, positionOffset, leftToRight);
            ((IPagerTitleView) titleViews.get(position + 1)).onEnter(position + 1, count, positionOffset, leftToRight);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (adapter == null) {
            return;
        }
        // Stored before restyling so a later onLayout or init keeps this page; every title is
        // restyled, not only the old and new ones.
        selectedIndex = position;
        int count = titleViews.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = (IPagerTitleView) titleViews.get(i);
            if (i == position) {
                titleView.onSelected(i, count);
            } else {
                titleView.onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Attaching always rebuilds, which picks up any padding or adjust mode set since the last
        // build.
        attached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        // Only clears the flag; the views stay, and adapter notices still rebuild them.
        attached = false;
    }
}
