/*
 * Passes the fragment manager, fragments and titles straight to FragmentAdapterBase and adds no
 * behaviour of its own.
 */
package com.zalnolia.talrarix.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talrarix.base.common.adapter.FragmentAdapterBase;

import java.util.List;

public class FragmentAdapter extends FragmentAdapterBase {

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
