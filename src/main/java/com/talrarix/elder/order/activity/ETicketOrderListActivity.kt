/*
 * Shows ticket orders as four swipeable pages, each an order list fragment filtered by one status
 * code, with a title indicator bound to the pager. The titles list and the fragments list are
 * filled in the same order, so index i of one matches index i of the other and the pager's current
 * item indexes both. Both lists and the indicator adapter are only filled in onBindingCreated, so
 * selectTab and onNewIntent rely on it having run first. Each resume asks the presenter to query
 * the ticket count.
 */
package com.talrarix.elder.order.activity

import android.content.Intent
import com.talrarix.base.common.adapter.FragmentAdapter
import com.talrarix.base.common.indicator.ViewPagerHelper
import com.talrarix.base.model.order.OrderBundleModel
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.databinding.ActivityETicketOrderListBinding
import com.talrarix.elder.order.fragment.EOrderListFragment
import com.talrarix.elder.order.presenter.ETicketOrderListPresenter
import indicator.TitleIndicatorAdapter
import navigator.CommonNavigator
import tab.TabSelector
import app.util.getString2

class ETicketOrderListActivity: BaseEActivity<ETicketOrderListPresenter, ActivityETicketOrderListBinding>(), TabSelector {
    private var indicatorAdapter: TitleIndicatorAdapter? = null

    private val titles: MutableList<String> = mutableListOf()
    private val fragments: MutableList<EOrderListFragment> = mutableListOf()

    /**
     * Every page shares the same register type and type values; only the status code differs
     * between pages.
     */
    private fun createOrderListFragment(status: String): EOrderListFragment {
        return EOrderListFragment.newInstance(OrderBundleModel().apply {
            this.registerType = "TICKET"
            this.type = 10001
            this.orderStatus = status
        })
    }

    override fun ActivityETicketOrderListBinding.onBindingCreated() {
        toolbarModel = ToolbarModel(getString2(R.string.ticket_order))

        // Clearing first keeps the lists at four entries if the binding is created again, which
        // keeps titles and fragments aligned.
        titles.clear()
        titles.add(getString(R.string.all_string))
        titles.add(getString(R.string.to_be_paid))
        titles.add(getString(R.string.waiting_ticket))
        titles.add(getString(R.string.completed))

        fragments.clear()
        fragments.add(createOrderListFragment("QB"))
        fragments.add(createOrderListFragment("DZF"))
        fragments.add(createOrderListFragment("DCP"))
        fragments.add(createOrderListFragment("YWC"))
        val adapter = FragmentAdapter(supportFragmentManager, fragments, titles)
        viewPager.adapter = adapter
        // The limit is above the four pages, so no page is destroyed as the user swipes between
        // them.
        viewPager.offscreenPageLimit = 10

        val navigator = CommonNavigator(self())
        navigator.isAdjustMode = true

        indicatorAdapter = TitleIndicatorAdapter(titles, viewPager)
        navigator.adapter = indicatorAdapter!!

        magicIndicator.setNavigator(navigator)
        // Binding links pager swipes and indicator taps so each follows the other.
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }

    override fun onResume() {
        super.onResume()

        presenterInstance.queryTicketCount()
    }

    /**
     * Throws if called before onBindingCreated has set the indicator adapter. It passes a
     * four-entry list with the given index in the second slot and zeros elsewhere, then redraws
     * the indicator.
     */
    override fun selectTab(index: Int) {
        indicatorAdapter!!.setSelectedPositions(mutableListOf(0, index, 0, 0))
        indicatorAdapter!!.notifyDataSetChanged()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Only the visible page reloads; the other pages keep their current data.
        fragments[binding.viewPager.currentItem].refreshData()
    }
}
