/*
 * Shows flight search results for one leg of a booking and lets the user re-date, re-sort and pick
 * a flight. reload() resets the list UI and asks the presenter to load. The presenter answers
 * through the FlightView callbacks: onFlightsLoaded, onLoadFailed, onVerifyRequired,
 * showLoading/hideLoading, showEmpty and showMessage. presenterInstance.ticketBookModel is the
 * shared state: this screen writes startDate, backDate, flightInfoModels and onesearchId into it,
 * then hands it to EPelraVelActivity when a flight is tapped. On the outbound path a date strip
 * and calendar dialog drive new loads; on the return path the already chosen legs are shown
 * instead.
 */
package com.talrarix.elder.ticketbook.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.RadioGroup
import app.booking.DateFormatter
import app.reference.ReferenceDataFacade
import app.ticket.ui.TicketHelper
import app.ticket.ui.TicketViewBinder
import app.ticket.ui.WeatherHelper
import app.util.DateUtils
import app.util.IntentUtils2
import com.talrarix.base.model.calendar.CalendarBaseMonthModel
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.base.ui.dialog.DialogDX
import com.talrarix.base.utils.RecyclerViewUtil
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.adapter.EFlightShadowAdapter
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.calendar.CalendarEModel
import com.talrarix.elder.common.model.ticketbook.TFlightEModel
import com.talrarix.elder.common.model.ticketbook.TicketEBookModel
import com.talrarix.elder.common.model.ticketbook.TicketEFlightModel
import com.talrarix.elder.common.model.ticketbook.TicketLowCalendarModel
import com.talrarix.elder.databinding.ActivityETicketflightBinding
import com.talrarix.elder.databinding.LayoutEBottomFlightBinding
import com.talrarix.elder.dialog.calendar.ui.DialogCalendar
import com.talrarix.elder.dialog.calendar.ui.DialogCalendarTwo
import com.talrarix.elder.ticketbook.adapter.ETicketDateAdapter
import com.talrarix.elder.ticketbook.adapter.ETicketFlightAdapter
import com.talrarix.elder.ticketbook.dialog.DialogETravelTip
import com.talrarix.elder.ticketbook.presenter.TFlightPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import sorter.CabinSorter
import sorter.DistanceSorter
import sorter.PriceSorter
import sorter.StopsSorter
import sorter.TimeSorter
import sorter.TopFlightSorter
import contract.FlightView

/**
 * The lifecycle overrides at the end of the class only wrap the super calls with tracing calls and
 * add no screen logic.
 */
@NBSInstrumented
class ETicketFlightActivity : BaseEActivity<TFlightPresenter, ActivityETicketflightBinding>(), FlightView {

    /**
     * Assigned only in setupFlightList when ticketModel.isGoTravel is true; onFlightsLoaded reads
     * it under the same condition, and searchByOffset and onDateSelected read it too.
     */
    private lateinit var dateAdapter: ETicketDateAdapter
    /**
     * The adapter's callback calls loadFlights, which sets the presenter keyword and then goes
     * through the same reload path as a date change.
     */
    private val flightAdapter = ETicketFlightAdapter { loadFlights() }
    /**
     * Sorters are fields because their ascending flag must survive between taps. sortBy* reads the
     * flag to pick the label, resortBy* sorts with it and then toggles it, and sortAndShowFlights
     * sets all three back to ascending after each load.
     */
    private val priceSorter = PriceSorter()
    private val timeSorter = TimeSorter()
    private val distanceSorter = DistanceSorter()

    /**
     * Only needCheck true with a non-empty token queries again. The other two outcomes, needCheck
     * false or an empty token, show the same failure alert, whose confirm closes the screen.
     */
    override fun onVerifyRequired() {
        DialogDX.showWithCallback(this) { needCheck, token ->
            if (needCheck) {
                if (token.isNotEmpty()) {
                    presenterInstance.queryFlights()
                } else {
                    DialogAlert.showDialogWithCallback(
                        this,
                        DialogModel(getString(R.string.verification_failed)),
                        onConfirmClick = { finish() }
                    )
                    // Runs as soon as the alert is shown, not on confirm, so the placeholder list
                    // is swapped out and auto query is disabled while the dialog is open.
                    hideLoading()
                }
            } else {
                DialogAlert.showDialogWithCallback(
                    this,
                    DialogModel(getString(R.string.verification_failed)),
                    onConfirmClick = { finish() }
                )
                hideLoading()
            }
        }
    }

    /**
     * The placeholder is removed before the retry dialog, so the list behind it shows the real
     * adapter again.
     */
    override fun onLoadFailed(msg: String) {
        hideLoading()
        DialogConfirm.showDialogWithCallback(
            this,
            DialogModel(
                msg,
                confirmString = getString(R.string.retry),
                cancelString = getString(R.string.string_backpress)
            )
        ) {
            // Retrying shifts the search by presenterInstance.retryCount days; declining leaves the
            // screen.
            if (it) searchByOffset(presenterInstance.retryCount)
            else onBackPressed()
        }
    }

    /**
     * A presenter retryCount from 1 to 3 adds the recommend alert on top of the results; 0 or
     * anything above 3 shows none. For example, a load reached after two retries shows the alert
     * once.
     */
    override fun onFlightsLoaded(ticketFlightModel: TicketEFlightModel) {
        val retryCount = presenterInstance.retryCount
        val ticketModel = presenterInstance.ticketBookModel
        if (retryCount in 1..3) {
            DialogAlert.showDialog(
                this,
                DialogModel(getString(R.string.today_on_flight_recommend))
            )
        }
        // goto is force-unwrapped only on the outbound path, and a null lowPriceList becomes an
        // empty list before the strip is refreshed around startDate.
        if (ticketModel.isGoTravel) {
            val currentDate = ticketModel.startDate
            val calendarDates = ticketFlightModel.goto!!.lowPriceList ?: ArrayList()
            dateAdapter.refreshDates(currentDate, calendarDates)
            // Scrolls the strip so the current start date stays visible after its data changed.
            val index = TicketHelper.findDateIndex(
                ticketModel.startDate,
                dateAdapter.data
            )
            RecyclerViewUtil.smoothScrollToPosition(
                this,
                index,
                binding.recycleviewCalendar.layoutManager!!
            )
        }
        // The presenter's list is sorted and shown first; if the outbound result carries its own
        // flightInfomationList, that list then replaces the adapter data.
        sortAndShowFlights()
        ticketFlightModel.goto?.flightInfomationList?.let {
            flightAdapter.replaceData(it)
        }

        // true lets the tip label appear, but only when the presenter's travelTip reports tips.
        updateTipView(true)
    }

    /**
     * The list's adapter doubles as the loading state: a sample shadow adapter while loading,
     * flightAdapter once hideLoading runs.
     */
    override fun showLoading() {
        binding.recyclerviewFlight.adapter = EFlightShadowAdapter.createSample()
    }

    /**
     * With doFinish the screen closes only after the user confirms the alert; otherwise the alert
     * is informational.
     */
    override fun showMessage(msg: String, doFinish: Boolean) {
        if (doFinish) {
            DialogAlert.showDialogWithCallback(
                this,
                DialogModel(msg),
                onConfirmClick = { finish() }
            )
        } else {
            DialogAlert.showDialog(
                this,
                DialogModel(msg)
            )
        }
    }

    /**
     * Every path that ends a load runs through here: success via the presenter, failure, failed
     * verification and an out-of-range date. Each of them therefore also disables the presenter's
     * auto query.
     */
    override fun hideLoading() {
        binding.recyclerviewFlight.adapter = flightAdapter
        presenterInstance.disableAutoQuery()
    }

    /**
     * reload hides this view again, so the empty message lasts only until the next load starts.
     */
    override fun showEmpty(msg: String) {
        binding.tvEmptyFlight.setTextSize(16f)
        binding.tvEmptyFlight.setEmpty(msg)
        binding.tvEmptyFlight.visibility = View.VISIBLE
    }

    /**
     * offset is added to the current start date in days; onLoadFailed passes presenterInstance.retryCount
     * here. If the new date lies after the last date in the strip, the search stops, the retry
     * count is reset and the screen closes after the dialog. A null last item becomes an empty
     * string before comparing.
     */
    override fun searchByOffset(offset: Int) {
        // For example, an offset of 2 moves a start date two days later. The last strip entry's go
        // date is the upper bound for that result.
        val newDate = DateUtils.addDays(
            presenterInstance.ticketBookModel.startDate, offset
        )
        val lastCalendarDate = (dateAdapter.getItem(
            dateAdapter.itemCount - 1
        ) as TicketLowCalendarModel?)?.go.orEmpty()
        if (DateUtils.compareDates(lastCalendarDate, newDate) < 0) {
            hideLoading()
            // Resetting before the closing dialog keeps a stale retry count from reaching a later
            // load.
            presenterInstance.resetRetryCount()
            DialogAlert.showDialogWithCallback(
                this,
                DialogModel(getString(R.string.today_on_flight_recommend))
            ) {
                finish()
            }
            return
        }
        // Re-renders the existing strip data with newDate as the reference date rather than
        // building a new range.
        dateAdapter.refreshDates(newDate, dateAdapter.data)
        val index = TicketHelper.findDateIndex(
            newDate,
            dateAdapter.data
        )
        RecyclerViewUtil.smoothScrollToPosition(
            this,
            index,
            binding.recycleviewCalendar.layoutManager!!
        )
        // The new load is started through reload, so the sort labels and tip view are reset as for
        // any other date change.
        reload()
    }

    /**
     * Views are built before the first load, so flightAdapter and, on the outbound path,
     * dateAdapter exist when results arrive.
     */
    override fun ActivityETicketflightBinding.onBindingCreated() {
        setupFlightList(this)
        reload()
    }

    /**
     * ticketModel is read once here and passed to the calendar and item handlers, which change it
     * in place.
     */
    override fun ActivityETicketflightBinding.onBindingReady() {
        val ticketModel = presenterInstance.ticketBookModel
        tvFlightTip.setOnClickListener {
            onTipClick(it)
        }
        layoutBootom.apply {
            rbResultTime.setOnClickListener {
                onTimeSortClick(it)
            }
            rbResultPrice.setOnClickListener {
                onPriceSortClick(it)
            }
            rbResultDistance.setOnClickListener {
                onDistanceSortClick(it)
            }
            // The group listener only restores the labels of unchecked buttons; the click
            // listeners above do the actual sorting.
            rgBottom.setOnCheckedChangeListener { group, checkedId ->
                onSortChanged(this, group, checkedId)
            }
        }
        tvCalendar.setOnClickListener {
            onCalendarClick(ticketModel, it)
        }
        flightAdapter.setOnItemClickListener { adapter, view, i ->
            onFlightItemClick(
                ticketModel,
                adapter,
                view,
                i
            )
        }
    }

    /**
     * Builds one of two layouts: a scrollable date strip for the outbound leg, or a back-date
     * banner plus summaries of the chosen legs for the return leg.
     */
    private fun setupFlightList(binding: ActivityETicketflightBinding) {
        setupToolbar(binding)
        val ticketModel = presenterInstance.ticketBookModel
        // The total price title changes only for a go-back booking.
        if (ticketModel.isGoBack) {
            binding.tvTotalpriceTitle.text = getString(R.string.return_total_not_Return)
        }
        if (ticketModel.isGoTravel) {
            // The strip's dates come from WeatherHelper's range built around the current start
            // date.
            val dateRange = WeatherHelper.Instance.buildDateRange(ticketModel.startDate)

            dateAdapter = ETicketDateAdapter(
                dateRange,
            ) {
                // Strip taps are ignored until the presenter holds at least one flight.
                if (hasFlights()) onDateSelected(it)
            }
            dateAdapter.updateSelectedDate(ticketModel.startDate)
            binding.recycleviewCalendar.adapter = dateAdapter
            val index = TicketHelper.findDateIndex(
                ticketModel.startDate,
                dateRange
            )
            RecyclerViewUtil.smoothScrollToPosition(
                this,
                index,
                binding.recycleviewCalendar.layoutManager!!
            )
        } else {
            binding.tvCalendar.visibility = View.GONE
            binding.recycleviewCalendar.visibility = View.GONE
            val flightSegments = ticketModel.flightInfoModels
            val seatConfigs = ticketModel.cabinModels
            // A null back date is formatted from an empty string.
            val formattedDate = DateFormatter.formatDateWithInsert(this, ticketModel.backDate ?: "", " ")
            binding.tvBackDateInfo.text =
                getString(R.string.select_back_ticket) + "  " + formattedDate
            binding.tvBackDateInfo.visibility = View.VISIBLE

            // Each cabin entry is paired with the flight at the same index, so flightSegments must
            // have at least as many entries as seatConfigs. The summary number is index + 1, so
            // the first leg is labelled 1.
            if (seatConfigs.size > 0) {
                for (index in 0..<seatConfigs.size) {
                    val cabinInfo = seatConfigs[index]
                    val flightInfo = flightSegments[index]
                    val goTicketView = layoutInflater.inflate(
                        R.layout.layout_eflight_lastinfo,
                        binding.llGoFlightInfo, false
                    )
                    TicketViewBinder.bindGoTicketSummary(
                        goTicketView,
                        cabinInfo,
                        flightInfo,
                        index + 1
                    )
                    binding.llGoFlightInfo.addView(goTicketView)
                }
            }
        }
        // Both layouts end with the real adapter attached, so the list is usable before the
        // presenter answers.
        binding.recyclerviewFlight.adapter = flightAdapter
    }

    /**
     * A null list and an empty list both count as no flights; this guards strip taps and all three
     * sort buttons.
     */
    private fun hasFlights(): Boolean = !presenterInstance.getFlightList().isNullOrEmpty()

    private fun onTipClick(view: View) {
        showTravelTips()
    }

    private fun onTimeSortClick(view: View) {
        sortByTime()
    }

    private fun onPriceSortClick(view: View) {
        sortByPrice()
    }

    private fun onDistanceSortClick(view: View) {
        sortByDistance()
    }

    /**
     * group is unused; only checkedId decides which labels are restored.
     */
    private fun onSortChanged(layoutBottom: LayoutEBottomFlightBinding, group: RadioGroup, checkedId: Int) {
        // only the checked button keeps its sort-direction label
        val timeChecked = checkedId == R.id.rb_result_time
        val priceChecked = checkedId == R.id.rb_result_price
        val distanceChecked = checkedId == R.id.rb_result_distance
        if (!timeChecked) {
            layoutBottom.rbResultTime.text = getString(R.string.string_dep_datetime)
        }
        if (!priceChecked) {
            layoutBottom.rbResultPrice.text = getString(R.string.seat_success_price)
        }
        if (!distanceChecked) {
            layoutBottom.rbResultDistance.text = getString(R.string.fly_time)
        }
    }

    /**
     * Builds the month model from the start date to the back date, with a null back date becoming
     * an empty string. The route's direct/transfer flags also become empty strings when null.
     */
    private fun onCalendarClick(ticketBookModel: TicketEBookModel, view: View) {
        val backDateStr = ticketBookModel.backDate?.toString().orEmpty()
        val lowCalendarData = CalendarBaseMonthModel.simpleMonth(
            ticketBookModel.startDate, backDateStr, DateUtils.getCurrentDate(), 0, 12
        )
        val calendarParams = CalendarEModel(
            ticketBookModel.depAirport.par,
            ticketBookModel.arrAirport.par,
            true,
            ticketBookModel.depAirport.direct_trans_flag.orEmpty(),
            ticketBookModel.arrAirport.direct_trans_flag.orEmpty()
        )
        // One-way trips pick one date. Otherwise the two-date dialog writes endDate into backDate
        // before onDateSelected, so the back-date check there already sees the new value.
        if (ticketBookModel.isSingle) {
            DialogCalendar.show(
                this,
                calendarParams,
                lowCalendarData
            ) { onDateSelected(it) }
        } else {
            DialogCalendarTwo.show(
                this,
                calendarParams,
                lowCalendarData
            ) { startDate, endDate ->
                ticketBookModel.backDate = endDate
                onDateSelected(startDate)
            }
        }
    }

    /**
     * Equal counts mean the tapped flight is appended; otherwise it overwrites the last segment.
     * For example, with one cabin and one flight, a tap makes two flights; tapping again on
     * returning keeps two and replaces the second instead of adding a third.
     */
    private fun onFlightItemClick(ticketBookModel: TicketEBookModel, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val selected = adapter.getItem(position) as TFlightEModel
        val flightSegments = ticketBookModel.flightInfoModels
        val seatConfigs = ticketBookModel.cabinModels

        if (flightSegments.size == seatConfigs.size) {
            flightSegments.add(selected)
        } else {
            flightSegments[flightSegments.size - 1] = selected
        }
        // A null search id is passed on as an empty string.
        ticketBookModel.onesearchId = presenterInstance.onesearchId?.toString().orEmpty()
        EPelraVelActivity.start(this, ticketBookModel)
    }

    /**
     * Returns without loading in three cases: immersion mode is on, the date equals the strip's
     * selected date, or compareDateStrings against backDate returns exactly 1. Only then are the
     * strip selection and startDate updated before reload.
     */
    private fun onDateSelected(date: String) {
        val ticketModel = presenterInstance.ticketBookModel
        if (isImmersionEnabled()) return
        val currentDate = date
        if (currentDate == dateAdapter.selectedDate) return

        if (DateUtils.compareDateStrings(currentDate, ticketModel.backDate) == 1) {
            val msg = getString(R.string.flight_not_last_back_date)
            DialogAlert.showDialog(this, DialogModel(msg))
            return
        }

        dateAdapter.updateSelectedDate(currentDate)
        ticketModel.startDate = currentDate
        reload()
    }

    /**
     * false always hides the label; reload passes false so the label from a previous result never
     * lingers during a load.
     */
    private fun updateTipView(hasFlightResults: Boolean) {
        with(binding.tvFlightTip) {
            if (hasFlightResults) {
                val travelTip = presenterInstance.travelTip
                if (travelTip != null && travelTip.isHaveTips) {
                    text = getString(R.string.string_traveltip_num, travelTip.tipSize())
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Without a travel tip, or with one that has no tips, no dialog opens; the dialog's callback
     * does nothing.
     */
    private fun showTravelTips() {
        val travelTip = presenterInstance.travelTip ?: return
        if (!travelTip.isHaveTips) return
        DialogETravelTip.showWithoutTitle(this, travelTip) { }
    }

    /**
     * Kotlin's sortWith on a mutable list is stable, so each later pass only keeps earlier order
     * among its ties: CabinSorter is the primary key, then TopFlightSorter, StopsSorter, time,
     * price and distance. moveTopFlightsFirst then pulls top flights to the front whatever their
     * cabin order.
     */
    private fun sortAndShowFlights() {
        val flightList = presenterInstance.getFlightList() ?: return
        timeSorter.setAscending(true)
        priceSorter.setAscending(true)
        distanceSorter.setAscending(true)
        flightList.apply {
            sortWith(distanceSorter)
            sortWith(priceSorter)
            sortWith(timeSorter)
            sortWith(StopsSorter())
            sortWith(TopFlightSorter())
            sortWith(CabinSorter())
            moveTopFlightsFirst(this)
        }
        flightAdapter.replaceData(flightList)
    }

    /**
     * Time is sorted last, so it is the primary key; equal times fall back to top-flight flag,
     * then price, then distance. The same passes run on presenterInstance.getFlightList() so it stays in the
     * order the adapter shows.
     */
    private fun resortByTime() {
        with(flightAdapter.data) {
            sortWith(distanceSorter)
            sortWith(priceSorter)
            sortWith(TopFlightSorter())
            sortWith(timeSorter)
            presenterInstance.getFlightList()?.apply {
                sortWith(distanceSorter)
                sortWith(priceSorter)
                sortWith(TopFlightSorter())
                sortWith(timeSorter)
            }
            // Toggled after sorting, so this tap used the direction the label in sortByTime
            // described, and the next tap sorts the other way.
            timeSorter.toggle()
            flightAdapter.replaceData(this)
        }
    }

    /**
     * Distance is the primary key here; ties fall back to top-flight flag, time, then price.
     * presenterInstance.getFlightList() is sorted the same way.
     */
    private fun resortByDistance() {
        with(flightAdapter.data) {
            sortWith(priceSorter)
            sortWith(timeSorter)
            sortWith(TopFlightSorter())
            sortWith(distanceSorter)
            presenterInstance.getFlightList()?.apply {
                sortWith(priceSorter)
                sortWith(timeSorter)
                sortWith(TopFlightSorter())
                sortWith(distanceSorter)
            }
            // Same toggle-after-sort order as the time sort: the label and this pass agree, and
            // the next tap reverses.
            distanceSorter.toggle()
            flightAdapter.replaceData(this)
        }
    }

    /**
     * Price is the primary key here; ties fall back to top-flight flag, time, then distance.
     * presenterInstance.getFlightList() is sorted the same way.
     */
    private fun resortByPrice() {
        with(flightAdapter.data) {
            sortWith(distanceSorter)
            sortWith(timeSorter)
            sortWith(TopFlightSorter())
            sortWith(priceSorter)
            presenterInstance.getFlightList()?.apply {
                sortWith(distanceSorter)
                sortWith(timeSorter)
                sortWith(TopFlightSorter())
                sortWith(priceSorter)
            }
            // For example, the first tap after a load sorts ascending with the low-to-high label,
            // then the toggle makes the second tap sort high to low.
            priceSorter.toggle()
            flightAdapter.replaceData(this)
        }
    }

    /**
     * City names come from ReferenceDataFacade by airport par. A return leg swaps them, so a trip
     * from A to B is titled back ticket: B - A.
     */
    private fun setupToolbar(binding: ActivityETicketflightBinding) {
        val ticketModel = presenterInstance.ticketBookModel
        val queryManager = ReferenceDataFacade
        val startCityName = queryManager.getCityNameByPar(ticketModel.depAirport.par)
        val endCityName = queryManager.getCityNameByPar(ticketModel.arrAirport.par)
        val title = when {
            ticketModel.isSingle -> "$startCityName - $endCityName"
            ticketModel.isGoTravel ->
                "${getString(R.string.go_ticket)}: $startCityName - $endCityName"

            else -> "${getString(R.string.back_ticket)}: $endCityName - $startCityName"
        }
        binding.toolbarModel = ToolbarModel(title)
    }

    /**
     * Keeps the relative order of both groups. For example, [a, T1, b, T2] gives top indices [1,
     * 3]; removing 3 then 1 leaves [a, b], and inserting at 0 gives [T1, T2, a, b]. A null or
     * empty list is left as is.
     */
    private fun moveTopFlightsFirst(flattened: ArrayList<TFlightEModel>?) {
        if (flattened.isNullOrEmpty()) return
        val topIndices = ArrayList<Int>()
        val topIFlights = ArrayList<TFlightEModel>()
        for (index in flattened.indices) {
            val flight = flattened[index]
            if (!flight.isTopFlight()) continue
            topIndices.add(index)
            topIFlights.add(flight)
        }
        if (topIndices.isNotEmpty()) {
            // remove from the back so earlier removals don't shift later indices
            for (index in topIndices.reversed()) {
                flattened.removeAt(index)
            }
            flattened.addAll(0, topIFlights)
        }
    }

    /**
     * Sets the presenter keyword before reloading, which reload alone does not do.
     */
    fun loadFlights() {
        presenterInstance.keyword = "1"
        reload()
    }

    /**
     * Clears this screen's per-result state (tip label, empty text, sort check and labels) before
     * the presenter starts loading, so nothing from the previous date shows over the new results.
     */
    fun reload() {
        updateTipView(false)
        binding.tvEmptyFlight.visibility = View.GONE
        resetSortButtons()
        presenterInstance.loadParamValue()
    }

    /**
     * Restores the three neutral labels; clearCheck also leaves no button checked for the next
     * load.
     */
    private fun resetSortButtons() {
        with(binding.layoutBootom) {
            rgBottom.clearCheck()
            rbResultTime.text = getString(R.string.string_dep_datetime)
            rbResultPrice.text = getString(R.string.seat_success_price)
            rbResultDistance.text = getString(R.string.fly_time)
        }
    }

    /**
     * The label is picked from the direction before resortByPrice toggles it, so it names the
     * order that pass produces.
     */
    private fun sortByPrice() {
        if (!hasFlights()) return
        if (priceSorter.isAscending()) {
            binding.layoutBootom.rbResultPrice.text =
                getString(R.string.from_low_to_height)
        } else {
            binding.layoutBootom.rbResultPrice.text =
                getString(R.string.from_height_to_low)
        }
        resortByPrice()
    }

    /**
     * Short-to-long is shown when the distance sorter is still ascending, matching the pass that
     * resortByDistance runs next.
     */
    private fun sortByDistance() {
        if (!hasFlights()) return
        if (distanceSorter.isAscending()) {
            binding.layoutBootom.rbResultDistance.text =
                getString(R.string.from_short_to_long)
        } else {
            binding.layoutBootom.rbResultDistance.text =
                getString(R.string.from_long_to_short)
        }
        resortByDistance()
    }

    /**
     * Morning-to-night is shown for ascending; resortByTime then sorts that way and flips the
     * flag.
     */
    private fun sortByTime() {
        if (!hasFlights()) return
        if (timeSorter.isAscending()) {
            binding.layoutBootom.rbResultTime.text =
                getString(R.string.from_morning_to_night)
        } else {
            binding.layoutBootom.rbResultTime.text =
                getString(R.string.from_night_to_morning)
        }
        resortByTime()
    }

    /**
     * Tracing starts before super.onCreate, so the base activity's setup falls inside the traced
     * span.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(ETicketFlightActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(
            keyCode, ETicketFlightActivity::class.java.name
        )
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ETicketFlightActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ETicketFlightActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(
            ETicketFlightActivity::class.java.name
        )
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Only the stop notification is sent; unlike onStart, nothing runs after super.
     */
    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(
            ETicketFlightActivity::class.java.name
        )
        super.onStop()
    }

    companion object {
        /**
         * The booking model travels under the "flightInfo" extra.
         */
        fun start(context: Context, model: TicketEBookModel) {
            IntentUtils2.startActivityWithExtras(
                context,
                ETicketFlightActivity::class.java,
                "flightInfo" to model
            )
        }
    }
}
