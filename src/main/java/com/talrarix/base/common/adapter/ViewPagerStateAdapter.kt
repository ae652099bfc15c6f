/*
 * Pages a replaceable list of fragments with state saving; the list must be non-null whenever the
 * pager asks for the count, an item or a position.
 */
package com.talrarix.base.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

open class ViewPagerStateAdapter(
        fm: FragmentManager, private var fragments: List<Fragment>?
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return fragments!!.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments!![position]
    }

    /**
     * 模块持有的fragment发生变化就刷新
     */
    override fun getItemPosition(o: Any): Int {
        // On notifyDataSetChanged, returning the current index keeps or moves the page, while
        // POSITION_NONE makes the pager drop it.
        return if (fragments!!.contains(o)) {
            fragments!!.indexOf(o)
        } else POSITION_NONE
    }
}
