/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, alongside a
 * parallel list of tab titles that can be replaced one entry at a time.
 */
package com.talrarix.base.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class FragmentAdapterBase(
        private val fragmentManager: FragmentManager,
        private var fragments: List<Fragment>,
        private var pageTitles: List<String>
) : FragmentStatePagerAdapter(fragmentManager) {
    fun setPageTitle(position: Int, title: String) {
        // An index outside the titles is ignored; otherwise a new list is built with only that
        // entry replaced.
        if (position in pageTitles.indices) {
            pageTitles = pageTitles.toMutableList().mapIndexed { index, s ->
                if (index == position) {
                    title
                } else {
                    s
                }
            }
        }
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]


    override fun getPageTitle(position: Int): CharSequence? {
        // Titles need at least as many entries as there are fragments, or this throws for the
        // extra pages.
        return pageTitles[position]
    }
}
