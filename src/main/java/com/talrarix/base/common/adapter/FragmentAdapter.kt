/*
 * Concrete form of FragmentAdapterBase that passes the manager, fragments and titles through
 * unchanged.
 */
package com.talrarix.base.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentAdapter(
        fm: FragmentManager,
        mFragments: List<Fragment>,
        mPageTitles: List<String>
) : FragmentAdapterBase(fm, mFragments, mPageTitles)
