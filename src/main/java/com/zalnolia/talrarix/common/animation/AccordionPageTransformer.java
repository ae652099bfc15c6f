/*
 * Gives ViewPager pages an accordion fold. Each page is shifted back by width times position,
 * which cancels its scroll offset, and its width is scaled by 1 - |position| around its outer
 * edge: the left edge for pages left of centre and the right edge for pages to the right.
 */
package com.zalnolia.talrarix.common.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 描述：手风琴效果
 */

public class AccordionPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (page != null) {
            page.setTranslationX(-1 * page.getWidth() * position);
            if (position < 0) {
                page.setPivotX(0);
            } else if (position > 0) {
                page.setPivotX(page.getWidth());
            }
            // Scaling is applied only within [-1, 1]. For example, at position 0.25 the page shows
            // at 75% of its width, pivoting on its right edge.
            if (position >= -1 && position <= 1) {
                page.setScaleX(1 - Math.abs(position));
            }
        }
    }
}
