/*
 * Callbacks CommonNavigator passes to its indicator: ViewPager scroll and selection events, plus
 * title positions after each layout of the strip.
 */
package navigatorapi;

import android.view.View;

import java.util.List;

/**
 * CommonNavigator 里标题下方的指示器
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * 标题排好位置后调用，titleViews 按页序排列
     */
    void onTitleViewsLaidOut(List<View> titleViews);
}
