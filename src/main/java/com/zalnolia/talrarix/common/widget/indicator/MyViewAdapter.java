/*
 * Pages a fixed list of ready-made views in a ViewPager. Each page's key object is the view
 * itself: it is added to the container when the pager instantiates a position and removed when the
 * pager destroys it.
 */
package com.zalnolia.talrarix.common.widget.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyViewAdapter extends PagerAdapter {
    private List<View> views = new ArrayList<>();

    public MyViewAdapter(List<View> views) {
        // Keeps the caller's list reference, so any change to that list must be followed by
        // notifyDataSetChanged.
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
