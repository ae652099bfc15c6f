/*
 * Static glue that registers a page-change listener on a ViewPager and forwards each of its events
 * to an indicator.
 */
package com.talrarix.base.common.indicator;

import androidx.viewpager.widget.ViewPager;

/**
 * 把指示器和 ViewPager 绑在一起
 */
public class ViewPagerHelper {

    /**
     * ViewPager 的滑动、选中、滑动状态都转给指示器
     */
    public static void bind(final MagicIndicatorBase magicIndicator, ViewPager viewPager) {
        // Each call adds another listener and nothing is removed here, so binding twice delivers
        // every event twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    public static void a(MagicIndicatorBase magicIndicator, ViewPager viewPager) {
        // Same as bind with the same arguments.
        bind(magicIndicator, viewPager);
    }
}
