/*
 * Page animation for a ViewPager: pages left of center move normally, while pages to the right
 * have their offset cancelled and stay in place.
 */
package com.neu.airchina.ui.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 重写方法，添加自定义动画页面滑动动画
 */
public class StackTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        if (position < 0.0F) {
            view.setTranslationX(0.0F);
        } else {
            view.setTranslationX(-view.getWidth() * position);
        }
    }
}
