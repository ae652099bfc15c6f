/*
 * Serves fragments and their page titles by position from two parallel lists.
 */
package com.zalnolia.talrarix.common.adapter;

import android.support.v4.app.Fragment;

import java.util.List;

public class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles needs at least as many entries for
        // getPageTitle to succeed.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    protected FragmentPagerAdapter() {
        super(null);
    }
}
