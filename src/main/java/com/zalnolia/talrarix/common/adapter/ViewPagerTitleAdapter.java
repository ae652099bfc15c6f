/*
 * Feeds a FragmentPagerAdapter from TitledFragment pairs, so each page's fragment and tab title
 * come from the same list entry. getItem, getPageTitle and getCount all index or size that one
 * items list.
 */
package com.zalnolia.talrarix.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerTitleAdapter extends FragmentPagerAdapter {

    List<TitledFragment> items;

    public ViewPagerTitleAdapter(FragmentManager fm, List<TitledFragment> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position).fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (items != null) {
            return items.get(position).title;
        }
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Pairs a fragment with its title. The no-argument constructor leaves both fields null, and
     * the fields are package-visible so the adapter reads them directly.
     */
    public static class TitledFragment {
        public TitledFragment() {

        }

        public TitledFragment(Fragment fragment, String title) {
            this.fragment = fragment;
            this.title = title;
        }

        Fragment fragment;
        String title;
    }
}
