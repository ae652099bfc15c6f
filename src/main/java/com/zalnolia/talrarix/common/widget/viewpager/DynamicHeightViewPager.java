/*
 * A ViewPager that sets its own height from the child at the current item index. Each measure pass
 * measures that child with unconstrained height, then forces the pager to exactly that height. The
 * second-to-last child's height is cached and reused for the last child. Each pass also registers
 * a listener that requests a new layout when paging starts settling.
 */
package com.zalnolia.talrarix.common.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalnolia.talrarix.common.utils.AnalyticsTracker;

public class DynamicHeightViewPager extends ViewPager {

    private final OnPageChangeListener pageChangeListener = new SimpleOnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
            if (SCROLL_STATE_SETTLING == state) {
                requestLayout();
            }
        }
    };
    /**
     * Holds the second-to-last child's height; 0 means nothing is cached yet.
     */
    private int cachedHeight = 0;

    public DynamicHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int curItem = getCurrentItem();
        View view = getChildAt(curItem);
        int height = 0;
        if (view != null) {
            // With 5 children, showing item 3 fills the cache, and item 4 then reads it instead of
            // measuring, once it is positive.
            if (curItem != getChildCount() - 1 || cachedHeight <= 0) {
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = view.getMeasuredHeight();
                if (curItem == getChildCount() - 2) {
                    cachedHeight = height;
                }
            } else {
                height = cachedHeight;
            }
            AnalyticsTracker.log("onMeasure", "curItem=" + curItem + " height=" + height);
        }
        // With no child at that index, height stays 0 and the pager is measured 0 high.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Removing before adding keeps a single registration across repeated measure passes.
        removeOnPageChangeListener(pageChangeListener);
        addOnPageChangeListener(pageChangeListener);
    }
}
