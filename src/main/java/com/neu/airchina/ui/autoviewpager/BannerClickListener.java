package com.neu.airchina.ui.autoviewpager;

/**
 * 轮播图点击: AutoBanner hands on the real (not the looped) position of the page tapped.
 */
public interface BannerClickListener {

    void onBannerClick(int position);
}
