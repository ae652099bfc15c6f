/*
 * Pages a fixed list of ready-made views in a ViewPager. Each view is itself the page's key
 * object: it is added to the container when the page is created and removed when the page is
 * destroyed. Titles are optional.
 */
package com.talrarix.base.common.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ViewAdapter : PagerAdapter {
    private var pageTitles: List<String>? = null
    private val views: List<View>

    constructor(views: List<View>) {
        this.views = views
    }

    constructor(views: List<View>, pageTitles: List<String>?) {
        this.views = views
        this.pageTitles = pageTitles
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the very view it added.
        return view === `object`
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Only a null list, the default, falls back to the PagerAdapter default. A non-null list
        // must cover every position.
        return if (pageTitles != null) {
            pageTitles!![position]
        } else {
            super.getPageTitle(position)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // addView throws if the view already has a parent, so each view must be detached before
        // its page is created.
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
