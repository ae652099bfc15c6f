/*
 * Pages a fixed list of ready-made Views in a ViewPager. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key, so isViewFromObject is a
 * plain identity check, and destroyItem removes the view again. Titles come from a parallel list
 * when one was given.
 */
package com.zalnolia.talrarix.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewAdapter extends PagerAdapter {
    private List<View> views;
    private List<String> titles;

    public ViewAdapter(List<View> views) {
        this.views = views;
    }

    public ViewAdapter(List<View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null) {
            // Indexes titles with the page position, so each entry must line up with the view at
            // the same index.
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
