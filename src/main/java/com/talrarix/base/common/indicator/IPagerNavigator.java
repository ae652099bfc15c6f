/*
 * Contract through which MagicIndicatorBase forwards ViewPager page events, plus the attach and
 * detach hooks it calls when swapping navigators.
 */
package com.talrarix.base.common.indicator;

/**
 * 指示器里的导航器（如 CommonNavigator），接收 ViewPager 的滑动和选中
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * 放进指示器时调用
     */
    void onAttachToMagicIndicator();

    /**
     * 从指示器换下时调用
     */
    void onDetachFromMagicIndicator();
}
