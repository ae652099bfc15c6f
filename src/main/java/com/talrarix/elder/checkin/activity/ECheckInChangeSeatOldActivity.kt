/*
 * Shows check-in seat maps for a seat change: one for the original layout and, when a new layout
 * is given, one for the changed layout, switched by toggleButton. showSeatChange must run first,
 * because the other methods dereference the stored views and wraps with !!. Each switch rebuilds
 * currentSeatView from the matching SeatWrapModel, and updateSelectedSeats writes selections both
 * to currentSeatView and to the visible map. Lifecycle overrides bracket the superclass calls with
 * NBS tracing hooks.
 */
package com.talrarix.elder.checkin.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.util.StringUtils
import com.talrarix.base.common.seat.CheckInOldSeatView
import com.talrarix.base.model.seat.SeatWrapModel
import com.talrarix.elder.databinding.ActivityECheckInChangeSeatOldBinding
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

@NBSInstrumented
class ECheckInChangeSeatOldActivity : EBaseCheckInChangeSeatActivity<ActivityECheckInChangeSeatOldBinding>() {
    private var originalSeatView: CheckInOldSeatView? = null
    private var changedSeatView: CheckInOldSeatView? = null
    private var originalSeatWrap: SeatWrapModel? = null
    private var changedSeatWrap: SeatWrapModel? = null
    /**
     * Rebuilt on each switch and never added to llParent here; updateSelectedSeats and
     * onConfigurationChanged write booked seats to it.
     */
    private var currentSeatView: CheckInOldSeatView? = null

    override fun setupToolbar() {
        binding.toolbarModel = toolbarModel
    }

    override fun updateSelectedSeats(selectList: ArrayList<String>) {
        getCurrentSeatView().bookSeatNoList = selectList
        currentSeatView?.bookSeatNoList = selectList
    }

    /**
     * Only the first passenger of the first group is read, so the seat list holds one seat, or two
     * when that passenger has a non-blank extraSeat. With a newSeat the changed map is attached
     * and the original is appended hidden; otherwise only the original is attached.
     */
    override fun showSeatChange(oldSeat: SeatWrapModel, newSeat: SeatWrapModel?, openNo: String?, seatMap: List<Map<String, Any?>>?) {
        val seatNOListSource = ArrayList<String>()
        seatNOListSource.add(personModels!![0][0].seatNO?.toString()?:"")
        if (!StringUtils.isBlank(personModels!![0][0].extraSeat)) {
            seatNOListSource.add(personModels!![0][0].extraSeat?:"")
        }
        changedSeatWrap = newSeat
        originalSeatWrap = oldSeat
        seatColorMaps = seatMap?.toMutableList()
        setupSeatColors(seatMap)
        tourIndex = openNo
        if (newSeat != null){
            changedSeatView = CheckInOldSeatView(this, newSeat.rows, seatMap, seatNOListSource, newSeat.cols, 1)
            changedSeatView!!.setOnlyView(onlyView)
            attachSeatView(changedSeatView, seatMap, seatNOListSource, newSeat)
            addOriginalSeatView(oldSeat, seatMap, seatNOListSource)
        }else{
            originalSeatView = CheckInOldSeatView(this, oldSeat!!.rows, seatMap, seatNOListSource, oldSeat.cols, 1)
            originalSeatView!!.setOnlyView(onlyView)
            attachSeatView(originalSeatView, seatMap, seatNOListSource, oldSeat)
        }
        // In view-only mode the boarding pass is reprinted for the first flight and the first
        // passenger.
        if (onlyView){
            presenterInstance
                .rePrintBoardingPass( flightModels!![0], personModels!![0][0] )
        }
    }

    /**
     * Appends the original map, hidden, after the changed map that attachSeatView just placed.
     * Outside view-only mode it still becomes view-only when the list holds two seats, and two
     * seats also hide the seat position. Showing toggleButton here is what sends
     * onConfigurationChanged down the toggle path.
     */
    private fun addOriginalSeatView(seat: SeatWrapModel?, seatMap: List<Map<String, Any?>>?, seatNOListSource: ArrayList<String>) {
        originalSeatView = CheckInOldSeatView(this, seat!!.rows, seatMap, seatNOListSource, seat.cols, 1)
        originalSeatView?.run {
            setOnlyView(onlyView)
            if (!onlyView){
                setOnlyView(seatNOListSource.size >= 2)
            }
            setHideSeatPosition(seatNOListSource.size >= 2)
            setSeatChangeListener(this@ECheckInChangeSeatOldActivity)
            visibility = View.GONE
            llParent!!.addView(this)
            toggleButton!!.apply {
                setReady(true)
                setShowStatus(false)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Passed as the last constructor argument whenever currentSeatView is rebuilt; the maps added
     * to llParent get 1 instead.
     */
    private val seatsPerRow = 6

    /**
     * Refreshes both maps. If toggleButton is visible, as addOriginalSeatView makes it, the
     * current toggle state is replayed through onCheckChanged. Otherwise the original map shows
     * each passenger's asrSeat and currentSeatView gets their seatNO values. extraSeat goes last
     * in both lists, so two passengers plus an extra seat give three entries in each list.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        originalSeatView?.refresh()
        changedSeatView?.refresh()
        if (toggleButton!!.visibility == View.VISIBLE){
            onCheckChanged(toggleButton!!.isChecked)
        }else{
            clearSeatState()
            showProgress(0)
            val webSeatNoList: MutableList<String>   = ArrayList()
            val oldSeatNoList: ArrayList<String?> = ArrayList()
            for (i in 0 .. personModels!!.lastIndex){
                webSeatNoList.add(personModels!![i][0].asrSeat?:"")
                oldSeatNoList.add(personModels!![i][0].seatNO)
            }
            if (!StringUtils.isBlank(personModels!![0][0].extraSeat)) {
                webSeatNoList.add(personModels!![0][0].extraSeat?:"")
                oldSeatNoList.add(personModels!![0][0].extraSeat)
            }

            showOriginalSeatView(webSeatNoList as ArrayList<String>)
            currentSeatView?.bookSeatNoList = oldSeatNoList
        }
    }

    /**
     * The type argument is not read. Hides the toggle status, moves the bottom sheet from state 3
     * to state 4 if it is in state 3, then calls emitSignal.
     */
    override fun showProgress(type: Int) {
        toggleButton!!.setShowStatus(false)
        myBottomSheetBehavior?.let {
            if (it.state == 3){
                it.state = 4
            }
        }
        presenterInstance.emitSignal()
    }

    /**
     * Rebuilds the list from every passenger's seatNO, then shows the changed map when checked and
     * the original map otherwise.
     */
    override fun onCheckChanged(isChecked: Boolean) {
        clearSeatState()
        showProgress(0)
        val webSeatNoList: MutableList<String>   = ArrayList()
        for (i in 0 .. personModels!!.lastIndex){
            webSeatNoList.add(StringUtils.toStringOrEmpty(personModels!![i][0].seatNO))
        }
        if (isChecked){
            showChangedSeatView(webSeatNoList as ArrayList<String>)
        }else{
            showOriginalSeatView(webSeatNoList as ArrayList<String>)
        }
    }

    private fun clearSeatState(){
    }

    private fun showOriginalSeatView(seatNOList: ArrayList<String> ) {
        changedSeatView?.visibility = View.GONE
        originalSeatView?.run {
            visibility = View.VISIBLE
            currentSeatView = CheckInOldSeatView(
                this@ECheckInChangeSeatOldActivity,
                originalSeatWrap!!.rows,
                seatColorMaps,
                seatNOList,
                originalSeatWrap!!.cols,
                this@ECheckInChangeSeatOldActivity.seatsPerRow
            )
        }
    }

    /**
     * Uses !! throughout, so it needs the changed view and wrap, which exist only when
     * showSeatChange got a newSeat.
     */
    private fun showChangedSeatView(seatNOList: ArrayList<String> ) {
        originalSeatView!!.visibility = View.GONE
        changedSeatView!!.run {
            visibility = View.VISIBLE
            currentSeatView = CheckInOldSeatView(this@ECheckInChangeSeatOldActivity,
                changedSeatWrap!!.rows,
                seatColorMaps,
                seatNOList,
                changedSeatWrap!!.cols,
                this@ECheckInChangeSeatOldActivity.seatsPerRow
            )
        }
    }

    override fun resetSelection() {
    }

    /**
     * Without a changed layout this returns the original view; otherwise a checked toggleButton
     * selects the changed map. It throws if called before showSeatChange.
     */
    fun getCurrentSeatView(): CheckInOldSeatView{
        if (changedSeatView == null) return originalSeatView!!
        return if (toggleButton!!.isChecked){
                    changedSeatView!!
                } else{
                    originalSeatView!!
                }
    }

    /**
     * removeAllViews runs before addView, so seatView becomes the only child and
     * addOriginalSeatView can append after it. Also hides the seat position for two or more seats
     * and rebuilds currentSeatView from seat.
     */
    fun attachSeatView(
        seatView: CheckInOldSeatView?,
        seatMap: List<Map<String, Any?>>?,
        asrList: ArrayList<String>,
        seat: SeatWrapModel
    ) {
        seatView!!.setSeatChangeListener(this)
        seatView.setHideSeatPosition(asrList.size >= 2)
        currentSeatView = CheckInOldSeatView(
            this, seat.rows, seatMap, asrList, seat.cols, this@ECheckInChangeSeatOldActivity.seatsPerRow
        )
        llParent!!.removeAllViews()
        presenterInstance.emitSignal()
        llParent!!.addView(seatView)
    }

    /**
     * Each lifecycle override brackets the superclass call with NBS hooks that are keyed by this
     * class name.
     */
    public override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracing(ECheckInChangeSeatOldActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ECheckInChangeSeatOldActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ECheckInChangeSeatOldActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ECheckInChangeSeatOldActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ECheckInChangeSeatOldActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ECheckInChangeSeatOldActivity::class.java.name)
        super.onStop()
    }

}
