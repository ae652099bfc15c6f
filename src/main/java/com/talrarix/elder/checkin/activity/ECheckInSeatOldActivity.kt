/*
 * Shows a check-in seat map built from one or two seat layouts, using CheckInOldSeatView for each.
 * showSeatChange is the entry point: it collects the passengers' seat numbers, builds an up view
 * from the east model and a down view from the west model, and shows one of them in ll_parent.
 * When both exist, toggle_checkin_seat picks which one is shown, and onCheckChanged or
 * onConfigurationChanged redraw it from the passengers' current seats. Seat queries from the base
 * class ask both views, and the lifecycle overrides wrap the super calls in NBS tracing hooks.
 */
package com.talrarix.elder.checkin.activity

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.util.StringUtils
import com.talrarix.base.common.seat.CheckInOldSeatView
import com.talrarix.base.common.seat.SeatSelectionView
import com.talrarix.base.model.seat.SeatModel
import com.talrarix.base.model.seat.SeatWrapModel
import com.talrarix.elder.R
import com.talrarix.elder.databinding.ActivityECheckInSeatOldBinding
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

@NBSInstrumented
class ECheckInSeatOldActivity : EBaseCheckInSeatActivity<ActivityECheckInSeatOldBinding>() {
    /**
     * Non-null only when showSeatChange got an east model; getFlightView, getSeatLabel,
     * getSeatStatus and isSeatAvailable all treat null here as single-view mode.
     */
    private var upSeatView: CheckInOldSeatView? =
        null
    /**
     * In two-view mode this is added hidden by initDownSeatView; in single-view mode it is the
     * view attached to ll_parent.
     */
    private var downSeatView: CheckInOldSeatView? =
        null
    /**
     * Rebuilt by attachSeatView and by both show methods, always with seatColumns, and handed the
     * booked seat list; the code here never adds it to ll_parent.
     */
    private var bookSeatView: CheckInOldSeatView? =
        null
    /**
     * Kept so showUpSeatView and showDownSeatView can rebuild bookSeatView with this model's rows
     * and cols; showUpSeatView needs it non-null.
     */
    private var upSeatModel: SeatWrapModel? = null
    private var downSeatModel: SeatWrapModel? = null

    /**
     * Expects a non-null seatWrapModel. Checking the toggle makes getFlightView return the up
     * view, and a visible toggle is what later sends onConfigurationChanged down the toggle path.
     * Seat positions are hidden whenever extraSeat is not blank.
     */
    private fun initDownSeatView(
        seatWrapModel: SeatWrapModel?,
        extraInfoList: List<Map<String, Any?>>?,
        list: List<String?>?,
        extraSeat: String?
    ) {
        downSeatView = CheckInOldSeatView(
            this,
            seatWrapModel!!.rows, extraInfoList, list, seatWrapModel.cols, 1
        )
        downSeatView!!.setHideSeatPosition(!StringUtils.isBlank(extraSeat))
        downSeatView!!.setSeatChangeListener(this)
        downSeatView!!.setVisibility(View.GONE)
        ll_parent.addView(downSeatView)
        toggle_checkin_seat.setChecked(true)
        toggle_checkin_seat.setShowStatus(false)
        toggle_checkin_seat.setVisibility(View.VISIBLE)
    }

    /**
     * Needs downSeatView and downSeatModel set; hides the up view only when it exists, so it also
     * works in single-view mode.
     */
    private fun showDownSeatView(passengerSeats: List<String>, bookSeats: List<String>) {
        if (upSeatView != null) upSeatView!!.setVisibility(View.GONE)
        downSeatView!!.setVisibility(View.VISIBLE)
        downSeatView!!.setAsrSeatList(passengerSeats)
        bookSeatView = CheckInOldSeatView(
            this, downSeatModel!!.rows, extraInfoList,
            passengerSeats, downSeatModel!!.cols, seatColumns
        )
        bookSeatView!!.setBookSeatNoList(bookSeats)
    }

    /**
     * Dereferences upSeatView and upSeatModel, so it is only valid after showSeatChange got a
     * non-null east model.
     */
    private fun showUpSeatView(passengerSeats: List<String>, bookSeats: List<String>) {
        downSeatView!!.setVisibility(View.GONE)
        upSeatView!!.setVisibility(View.VISIBLE)
        upSeatView!!.setAsrSeatList(passengerSeats)
        bookSeatView = CheckInOldSeatView(
            this, upSeatModel!!.rows, extraInfoList,
            passengerSeats, upSeatModel!!.cols, seatColumns
        )
        bookSeatView!!.setBookSeatNoList(bookSeats)
    }

    /**
     * Returns whichever view getFlightView picks, so the selector follows the toggle.
     */
    override fun getSeatSelector(): SeatSelectionView? {
        return getFlightView()
    }

    override fun showSeatChange(
        westModel: SeatWrapModel?, eastModel: SeatWrapModel?, prices: String?,
        extraInfoList: List<Map<String, Any?>>?, cabinCode: String?, mileageRatio: String?
    ) {
        this.mileageRatio = mileageRatio
        // The cabin code goes to the first passenger's first segment, not to segmentIndex.
        personModels[0][0].passengerType = cabinCode
        upSeatModel = eastModel
        downSeatModel = westModel
        seatNoList.clear()
        // seatNoList gets one entry per passenger on this segment, with "" for a missing seat
        // number. The extra seat, if any, goes at the end. Two passengers plus an extra seat give
        // size 3.
        for (i in 0..personModels.size - 1) {
            seatNoList.add(personModels[i][segmentIndex].seatNO ?: "")
        }
        // Only the first passenger's extra seat is read and added.
        val extraSeat: String? = personModels[0][segmentIndex].selectextraSeat
        if (!StringUtils.isBlank(extraSeat)) seatNoList.add(extraSeat ?: "")
        this.extraInfoList = extraInfoList
        updateSeatLegend(extraInfoList)
        this.seatPriceList = prices
        // A non-null east model gives two views. In the else branch the west model must be
        // non-null, or the !! throws.
        if (eastModel != null) {
            upSeatView = CheckInOldSeatView(
                this, eastModel.rows, extraInfoList,
                seatNoList, eastModel.cols, 1
            )
            upSeatView!!.setHideSeatPosition(!StringUtils.isBlank(extraSeat))
            // attachSeatView clears ll_parent, so it has to run before initDownSeatView. Otherwise
            // the hidden down view just added would be removed again.
            attachSeatView(upSeatView, extraInfoList, seatNoList, eastModel)
            initDownSeatView(westModel, extraInfoList, seatNoList, extraSeat)
        } else {
            // Single-view mode: upSeatView stays null and the toggle is not made visible here.
            downSeatView = CheckInOldSeatView(
                this, westModel!!.rows, extraInfoList,
                seatNoList, westModel.cols, 1
            )
            downSeatView!!.setHideSeatPosition(!StringUtils.isBlank(extraSeat))
            attachSeatView(
                downSeatView,
                extraInfoList,
                seatNoList,
                westModel
            )
        }

        // 只有一个座位时直接触发选座状态
        if ((prices != null) && (seatNoList != null) && (seatNoList.size == 1)) onSeatStateChanged(
            seatNoList[0],
            "", 0, 0, false, ""
        )
    }

    /**
     * Takes the priced path only when a price list exists, exactly one seat is listed and the
     * current view gives a non-blank price for it. For example, seat "12A" priced "100" puts the
     * formatted total with "100" on the button, stores "100" and that seat's mileage on the first
     * passenger, and tags the button with the SeatModel. Any other case resets the text, clears
     * price and mileage, and sets the tag to null.
     */
    @SuppressLint("SetTextI18n")
    override fun showNoSeats() {
        if (seatPriceList != null && seatNoList != null && seatNoList.size == 1) {
            val price: String = getFlightView().getSeatPrice(seatNoList[0])
            if (!StringUtils.isBlank(price)) {
                val seatModel: SeatModel = getFlightView().getSeatModel(seatNoList[0])

                binding.clBottomSheet.btnCheckinSubmit.setText(
                    String.format(
                        getString(R.string.total_amount), price
                    ) + " " + getString(R.string.price_seat_chose)
                )
                personModels[0][segmentIndex].b_price = price
                //Mileage update
                personModels[0][segmentIndex].mileage = seatModel.mileage
                binding.clBottomSheet.btnCheckinSubmit.tag = seatModel

                return
            }
        }

        binding.clBottomSheet.btnCheckinSubmit.setText(R.string.submit_seat_chose)
        personModels[0][segmentIndex].b_price = ""
        //Mileage update
        personModels[0][segmentIndex].mileage = ""
        binding.clBottomSheet.btnCheckinSubmit.tag = null
    }

    /**
     * Throws if neither view was built, since downSeatView is dereferenced when the up view is
     * null.
     */
    fun getFlightView(): CheckInOldSeatView {
        if (upSeatView == null) return downSeatView!!
        return if (toggle_checkin_seat.isChecked()) upSeatView!! else downSeatView!!
    }

    /**
     * Needs non-null seatView and seatWrapModel. The listener is set before attaching so seat
     * changes reach this activity.
     */
    fun attachSeatView(
        seatView: CheckInOldSeatView?, extrahashMap: List<Map<String, Any?>>?,
        list: List<String?>?, seatWrapModel: SeatWrapModel?
    ) {
        seatView!!.setSeatChangeListener(this)
        bookSeatView = CheckInOldSeatView(
            this,
            seatWrapModel!!.rows,
            extrahashMap,
            list,
            seatWrapModel.cols,
            seatColumns
        )
        // Only one deck view sits in ll_parent at a time after attaching. bookSeatView is rebuilt
        // with seatColumns instead of the 1 used by the visible views, and it is not added to
        // ll_parent here.
        ll_parent.removeAllViews()
        presenterInstance.triggerTimer()
        ll_parent.addView(seatView)
    }

    /**
     * In two-view mode the result is "Y" if either view reports "Y" for the pair, otherwise "N".
     * With one view, that view's answer is returned as is.
     */
    override fun getSeatLabel(seatNum: String?, asrSeatNum: String?): String {
        if (upSeatView != null) {
            val upLabel: String? = upSeatView!!.checkSeatChange(seatNum, asrSeatNum)
            val downLabel: String? = downSeatView!!.checkSeatChange(seatNum, asrSeatNum)
            if ("Y" == upLabel || "Y" == downLabel) return "Y"
            else return "N"
        } else if (downSeatView != null) return downSeatView!!.checkSeatChange(seatNum, asrSeatNum)
        else return "N"
    }

    /**
     * The down view is asked first and a non-blank answer wins. Otherwise the up view answers, or
     * "" when there is no up view.
     */
    override fun getSeatStatus(seatNum: String?): String {
        if (downSeatView != null) {
            val flag = downSeatView!!.getEcShow(seatNum)
            if (!StringUtils.isBlank(flag)) return flag
        }
        return if (upSeatView == null) "" else upSeatView!!.getEcShow(seatNum)
    }

    override fun initSeatData() {
        binding.setToolbarModel(toolbarModel)
    }

    /**
     * True if the down view's hasExit is true for the seat, otherwise the up view's answer; false
     * when neither view exists.
     */
    override fun isSeatAvailable(seatNum: String?): Boolean {
        if (downSeatView != null) {
            if (downSeatView!!.hasExit(seatNum)) return true
        }
        return if (upSeatView == null) false else upSeatView!!.hasExit(seatNum)
    }

    /**
     * Both views are refreshed first. A visible toggle means two-view mode, so the current toggle
     * state is replayed through onCheckChanged. Otherwise the single down view is redrawn below,
     * if it exists.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (downSeatView != null) downSeatView!!.refresh()
        if (upSeatView != null) upSeatView!!.refresh()
        val toggleBtn: Boolean = toggle_checkin_seat.getVisibility() == View.VISIBLE
        if (toggleBtn) {
            onCheckChanged(toggle_checkin_seat.isChecked())
            return
        }
        if (downSeatView == null) return

        scrollToY(0)
        // sNoList takes each passenger's asrSeat and sList each seatNO, with "" for null. The
        // extra seat is added to both, so two passengers plus an extra seat give three entries in
        // each.
        val sNoList: MutableList<String> = ArrayList()
        val sList: MutableList<String> = ArrayList()
        for (i in 0..personModels.size - 1) {
            sNoList.add(personModels[i][segmentIndex].asrSeat ?: "")
            sList.add(personModels[i][segmentIndex].seatNO ?: "")
        }
        //判断是否加选了座位
        if (hasExtraSeat()) {
            sNoList.add(personModels[0][segmentIndex].selectextraSeat ?: "")
            sList.add(personModels[0][segmentIndex].selectextraSeat ?: "")
        }
        showDownSeatView(sNoList, sList)
        if (bookSeatView != null) bookSeatView!!.setBookSeatNoList(sList)
    }

    /**
     * Checked shows the up view, which must exist. Unchecked shows the down view. The shown view
     * and bookSeatView both get the booked list sList.
     */
    override fun onCheckChanged(isChecked: Boolean) {
        scrollToY(0)

        val sNoList: MutableList<String> = ArrayList()
        val sList: MutableList<String> = ArrayList()
        for (i in 0..personModels.size - 1) {
            sNoList.add(personModels[i][segmentIndex].asrSeat ?: "")
            sList.add(personModels[i][segmentIndex].seatNO ?: "")
        }
        //判断是否加选了座位
        if (hasExtraSeat()) {
            // Unlike onConfigurationChanged, the extra seat here goes through
            // StringUtils.emptyIfBlank.
            sNoList.add(StringUtils.emptyIfBlank(personModels[0][segmentIndex].selectextraSeat))
            sList.add(StringUtils.emptyIfBlank(personModels[0][segmentIndex].selectextraSeat))
        }
        if (isChecked) {
            showUpSeatView(sNoList, sList)
            upSeatView!!.setBookSeatNoList(sList)
        } else {
            showDownSeatView(sNoList, sList)
            downSeatView!!.setBookSeatNoList(sList)
        }
        if (bookSeatView != null) bookSeatView!!.setBookSeatNoList(sList)
    }

    /**
     * Stores the offset, hides the toggle status, moves the bottom sheet to state 4 only when it
     * is in state 3, and restarts the presenter timer.
     */
    override fun scrollToY(offset: Int) {
        this.scrollOffset = offset
        toggle_checkin_seat.setShowStatus(false)
        if (bottomSheetBehavior!!.getState() == 3) bottomSheetBehavior!!.setState(
            4
        )
        presenterInstance.triggerTimer()
    }

    /**
     * Tracing starts before super.onCreate and the end mark follows it, so the base class setup
     * falls inside the traced span.
     */
    override fun onCreate(instance: Bundle?) {
        NBSTraceEngine.startTracing(ECheckInSeatOldActivity::class.java.name)
        super.onCreate(instance)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Records the key press with NBS, then leaves handling to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ECheckInSeatOldActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Restart, resume and start hooks wrap their super calls the same way.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ECheckInSeatOldActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ECheckInSeatOldActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance()
            .activityStarted(ECheckInSeatOldActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * The stop is reported to the state monitor before super.onStop runs.
     */
    override fun onStop() {
        NBSApplicationStateMonitor.getInstance()
            .activityStopped(ECheckInSeatOldActivity::class.java.name)
        super.onStop()
    }

    /**
     * Used only for bookSeatView, while the visible views are built with 1. It is set at
     * construction, before any method here reads it.
     */
    private val seatColumns: Int = 6
}
