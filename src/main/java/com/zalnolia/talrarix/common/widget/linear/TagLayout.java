/*
 * Flow layout that wraps children into rows, left to right. onMeasure measures every child and
 * gives each a position, starting a new row when the next child would pass the right padding. It
 * stores those rectangles in childRects. onLayout then places children from that list by index, so
 * it relies on a measure pass having run with the same children.
 */
package com.zalnolia.talrarix.common.widget.linear;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TagLayout extends LinearLayout {

    private final List<int[]> childRects = new ArrayList<>();

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // Child i takes rectangle i; the rectangles exclude margins, which were already added
            // into the offsets.
            int[] rect = childRects.get(i);
            childView.layout(rect[0], rect[1], rect[2], rect[3]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The inherited measure runs first, so getMeasuredWidth below gives the width limit for
        // wrapping.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();

        int x = getPaddingLeft();
        int y = getPaddingTop();
        int all_width = x;
        int all_height = y;
        int row_height = 0;
        childRects.clear();

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            LayoutParams lp = (LayoutParams) childView.getLayoutParams();
            // Example: measured width 300, padding 10 on each side, children 120 wide with margins
            // of 5. The first child ends at x 140 and the second at 270. The third would reach
            // 400, past 290, so it wraps.
            if (x + lp.leftMargin + childView.getMeasuredWidth() +
                    lp.rightMargin > getMeasuredWidth() - getPaddingRight()) {
                x = getPaddingLeft();
                // Each new row starts below the tallest child of the finished row, margins included.
                y += row_height;
                row_height = 0;
            }
            childRects.add(new int[]{x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + childView.getMeasuredWidth(), y + lp.topMargin + childView.getMeasuredHeight()});
            x += lp.leftMargin + childView.getMeasuredWidth() + lp.rightMargin;
            if (x > all_width) {
                all_width = x;
            }
            row_height = Math.max(row_height, lp.topMargin + childView.getMeasuredHeight() + lp.bottomMargin);
            all_height = y + row_height;
        }
        // The width is the widest row's right edge, margins and padding included; in the example that is 280.
        setMeasuredDimension(all_width + getPaddingRight(), all_height + getPaddingBottom());
    }

}
