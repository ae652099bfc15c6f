/*
 * Builds a check-in screen with one swipeable page per adult traveler of the first ticket. Each
 * page lists every ticket of the order passed in the "detailsModel" intent extra. A title
 * indicator above the pager shows traveler names. Pressing a ticket's transact button asks the
 * presenter to check that ticket in for the page's traveler. Lifecycle overrides bracket the
 * superclass calls with NBS tracing hooks.
 */
package com.talrarix.elder.checkin.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ticket.ui.TicketViewBinder
import app.util.getString2 as getString
import app.viewpager.indicator.NavigatorTitleAdapter
import com.talrarix.base.common.adapter.ViewAdapter
import com.talrarix.base.common.indicator.ViewPagerHelper
import com.talrarix.base.common.recycler.RecyclerAdapter
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.model.order.TicketDetailsModel
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.checkin.adapter.ECheckInPassengerListTicketAdapter
import com.talrarix.elder.checkin.presenter.ECheckInPassengerListPresenter
import checkin.view.CheckInBaseView
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.databinding.ActivityECheckInPassengerListBinding
import com.talrarix.elder.databinding.LayoutECheckInPassengerListBinding
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import navigator.CommonNavigator

@NBSInstrumented
class ECheckInPassengerListActivity : BaseEActivity<ECheckInPassengerListPresenter, ActivityECheckInPassengerListBinding>(), CheckInBaseView {

    @SuppressLint("SetTextI18n")
    override fun ActivityECheckInPassengerListBinding.onBindingCreated() {
        this.toolbarModel = ToolbarModel(this.getString(R.string.check_in))
        // A missing extra, an empty ticket list or a first ticket without travelers ends setup
        // early, which leaves the pager without an adapter.
        val detailsModel = intent.getSerializableExtra("detailsModel") as TicketDetailsModel?
        if (detailsModel?.ticketList.isNullOrEmpty() || detailsModel?.ticketList?.get(0)?.travelerlist.isNullOrEmpty()){
            return
        }
        val titleList = ArrayList<String>()
        val viewList = ArrayList<View>()
        // one page per adult passenger
        for (passenger in detailsModel!!.ticketList!![0].travelerlist!!) {
            if (passenger.travelType != "ADT"){
                continue
            }
            // The tab title joins last name and first name with no separator, so last name "A" and
            // first name "B" give "AB".
            titleList.add("${passenger.lastName}${passenger.firstName}")
            val inflate = LayoutECheckInPassengerListBinding.inflate(layoutInflater)
            inflate.passengerModel = passenger
            TicketViewBinder.setPassengerTypeStyle(inflate.tvPassengerType, passenger.travelType)
            inflate.recyclerView.layoutManager = LinearLayoutManager(self())
            // Each page gets its own adapter holding the whole details model and that page's
            // traveler, and its rows are all tickets of the order, not only the first ticket.
            val adapter: RecyclerAdapter<TicketDetailsModel.TicketModel, RecyclerHolder> = ECheckInPassengerListTicketAdapter(
                detailsModel,
                passenger)
            // Only clicks on btn_transact are handled; the traveler captured for this page is
            // passed along with the clicked ticket.
            adapter.setOnViewClickListener { _, view, model, _ ->
                if (view.id == R.id.btn_transact){
                    presenterInstance
                        .checkInTicket(model, passenger)
                }
            }
            adapter.setData(detailsModel.ticketList ?: ArrayList())

            inflate.recyclerView.adapter = adapter
            viewList.add(inflate.root)
        }
        // Titles and pages are added together in the loop, so index i of titleList names page i.
        this.viewPager.adapter = ViewAdapter(viewList, titleList)
        val commonNavigator = CommonNavigator(self())
        commonNavigator.isAdjustMode = true
        val navigatorAdapter = NavigatorTitleAdapter(this.viewPager)
        navigatorAdapter.setTextSize(20f)
        commonNavigator.adapter = navigatorAdapter
        this.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(this.magicIndicator, this.viewPager)
        // The indicator is hidden only for exactly one page; with no adult travelers both lists
        // are empty and the indicator stays visible.
        this.magicIndicator.visibility = if (titleList.size == 1) View.GONE else View.VISIBLE
    }

    /**
     * NBS hooks bracket each lifecycle superclass call, keyed by this class name; onStop reports
     * only before super.
     */
    public override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracing(ECheckInPassengerListActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ECheckInPassengerListActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ECheckInPassengerListActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ECheckInPassengerListActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ECheckInPassengerListActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ECheckInPassengerListActivity::class.java.name)
        super.onStop()
    }

}
