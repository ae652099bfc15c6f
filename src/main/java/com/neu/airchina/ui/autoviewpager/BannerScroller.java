/*
 * Replaces the duration of every scroll started on the banner with one fixed value, so any
 * duration the caller passes is ignored.
 */
package com.neu.airchina.ui.autoviewpager;

import android.content.Context;
import android.widget.Scroller;

/**
 * 轮播图翻页用的Scroller：每次翻页都用同一个较慢的时长，自动翻页时不会一闪而过
 */
public class BannerScroller extends Scroller {

    /**
     * Length of each page scroll, in milliseconds.
     */
    private int duration = 800;

    public BannerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
