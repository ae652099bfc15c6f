/*
 * A ViewPager whose height follows one page chosen by the caller, not its tallest child. Callers
 * register page views by index with putChildView and pick one with setWrapIndex. Each measure pass
 * measures that view with unconstrained height, stores the result in measuredHeight, and forces
 * the pager to exactly that height. setWrapIndex also writes the stored height into the layout
 * params.
 */
package com.zalnolia.talrarix.common.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 子页面高度不同时，wrap_content代表最高的View高度。当不需要最高的View定高时，使用此ViewPager
 * 需要调用putChildView，setWrapIndex和LayoutParams.height
 */

public class WrapContentHeightViewPager extends ViewPager {

    private int pageIndex;
    private int measuredHeight = 0;

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private HashMap<Integer, View> childViews = new LinkedHashMap<>();

    public void setWrapIndex(int index) {
        pageIndex = index;
        // Applies only when more views are registered than the index; with 3 views, indexes 0 to 2
        // pass.
        if (childViews.size() > pageIndex) {
            // The parent must give this pager LinearLayout.LayoutParams, or the cast throws.
            LinearLayout.LayoutParams layoutParams = (LinearLayout
                    .LayoutParams) getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, measuredHeight);
            }
            // This is the height from the last measure pass, so it is 0 before the first one.
            layoutParams.height = measuredHeight;
            setLayoutParams(layoutParams);
        }
    }

    public void putChildView(View view, int index) {
        childViews.put(index, view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (childViews.size() > pageIndex && childViews.get(pageIndex) != null) {
            View view = childViews.get(pageIndex);

            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec
                    .UNSPECIFIED));
            measuredHeight = view.getMeasuredHeight();

        }
        // If the chosen view is absent, the previous height is kept, or 0 before any successful
        // measure.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
