/*
 * Builds a seat map screen from one or two seat lists, each shown in a FlightSeatView stacked in
 * llParent, with the toggle button deciding which one is visible. showSeatList resets state,
 * builds the primary view and, when there is a secondary list, a hidden secondary view. Global
 * layout listeners on each view start a one-time animated scroll of nestedScrollView to the first
 * selected seat, guarded by per-view auto-scroll flags. changeCount counts seat collections and
 * configuration changes, and it gates the delayed collection done on a view switch. All delayed
 * work goes through handler, which onDestroy clears and sets to null.
 */
package com.talrarix.elder.checkin.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.talrarix.base.common.seat.FlightSeatView
import com.talrarix.base.model.seat.SeatWrapModel
import com.talrarix.elder.databinding.ActivityECheckInChangeSeatBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import app.util.StringUtils

/**
 * Seat change screen. It stacks a primary seat map and an optional secondary one in
 * llParent, and only one is visible at a time.
 */
@NBSInstrumented
class ECheckInChangeSeatActivity : EBaseCheckInChangeSeatActivity<ActivityECheckInChangeSeatBinding>() {

    /**
     * Both views are created in showSeatList; the secondary one stays null when the secondary list
     * is empty.
     */
    private var primarySeatView: FlightSeatView? = null
    private var secondarySeatView: FlightSeatView? = null
    /**
     * Reset to 0 by showSeatList and raised by collectSeatNumbers and onConfigurationChanged; a
     * toggle-driven switch schedules a collection only when it is non-zero. For example, after a
     * load whose primary auto-scroll ran, it is 1, so the first toggle collects.
     */
    private var changeCount: Int = 0
    /**
     * Stays true until the first auto-scroll ends, plus a 100 ms delay, so repeated layout
     * callbacks do not replay the animation.
     */
    private var primayAutoScroll = true
    private var secondaryAutoScroll = true

    /**
     * Selection state lives in the seat views, so nothing is cleared here.
     */
    override fun resetSelection() {
        // 无需处理
    }

    override fun setupToolbar() {
        binding.toolbarModel = toolbarModel
    }

    /**
     * Entry point for new seat data; it may run more than once, so it resets the scroll flags and
     * rebuilds the views.
     */
    override fun showSeatList(primarySeatList: List<SeatWrapModel>
                              , secondarySeatList: List<SeatWrapModel>
                              , segments: List<Map<String, Any?>>?
                              , toastMessage: String?) {
        // region 记录动作场景
        secondaryAutoScroll = true
        primayAutoScroll = true
        // The color map list is a mutable copy of segments; null segments leave it null.
        seatColorMaps = segments?.toMutableList()
        setupSeatColors(segments)
        tourIndex = toastMessage
        // endregion

        // region 通做性准备
        val hasSecondary = null != secondarySeatList && secondarySeatList.size > 0
        // Holds the first traveller's seat plus the companion seat when it is not blank; two
        // entries mean a companion is present. This needs personModels to have at least one person
        // with at least one entry.
        val primarySeatNos = arrayListOf<String>()
        primarySeatNos.add(StringUtils.toStringOrEmpty(personModels!![0][0].seatNO))
        // 初始化时同行座椅的位置进行判断是否加入判断
        val companionSeatNo = personModels!![0][0].extraSeat
        if (!StringUtils.isBlank(companionSeatNo)) {
            primarySeatNos.add(companionSeatNo!!)
        }
        // endregion

        // region 第一主座位列表初始化准备
        changeCount = 0
        // changeCount restarts at 0 for the new data.
        primarySeatView = FlightSeatView(this@ECheckInChangeSeatActivity,
                                        primarySeatList,
                                        primarySeatNos, false).also {
            it.setOnlyView(onlyView)
            it.setHideSeatPosition(primarySeatNos.size >= 2)
        }
        // region 显示第一主座位列表
        llParent!!.let {
            // Views from an earlier call are removed so repeated loads do not stack maps.
            it.removeAllViews()
            it.addView(primarySeatView)
        }
        // view对层高变化处理
        primarySeatView!!.setSeatChangeListener(this@ECheckInChangeSeatActivity)
        // The listener is never removed, so it fires on every layout pass; the visibility check
        // and the auto-scroll flag keep it from animating again.
        primarySeatView!!.viewTreeObserver.addOnGlobalLayoutListener {
            checkPrimarySeatScroll()
        }
        // endregion
        // endregion

        if (hasSecondary) {
            // region >>有第二主座位列表情况下适配
            toggleButton!!.let {
                // The toggle is shown only when a secondary map exists.
                it.setReady(true)
                it.setShowStatus(false)
            }
            toggleButton!!.visibility = View.VISIBLE

            // region >>第二主座位列表初始化准备
            secondarySeatView = FlightSeatView(this@ECheckInChangeSeatActivity, secondarySeatList, primarySeatNos, false).also {
                it.setOnlyView(onlyView)
                if (!onlyView) {
                    // When onlyView is false and a companion seat is present (two numbers), the
                    // secondary map is made view-only; when onlyView is true it stays view-only.
                    it.setOnlyView(primarySeatNos.size >= 2)
                }
                it.setHideSeatPosition(primarySeatNos.size >= 2)
            }
            llParent!!.addView(secondarySeatView)
            // The secondary map starts hidden, so the primary one is visible first.
            secondarySeatView!!.visibility = View.GONE
            secondarySeatView!!.setSeatChangeListener(this@ECheckInChangeSeatActivity)
            secondarySeatView!!.viewTreeObserver.addOnGlobalLayoutListener { checkSecondarySeatScroll() }
            // endregion
            // endregion
        }

        presenterInstance.emitSignal()
        if (onlyView) {
            // In view-only mode the boarding pass is reprinted for the first flight and the first
            // person.
            presenterInstance.rePrintBoardingPass(flightModels[0], personModels[0][0])
        }
    }

    /**
     * The checked state is not used by switchSeatView; each toggle simply flips which map is
     * visible.
     */
    override fun onCheckChanged(checked: Boolean) {
        switchSeatView(checked, false)
    }

    override fun updateSelectedSeats(selectList: ArrayList<String>) {
        currentSeatView().bookSeatNoList = selectList
    }

    /**
     * Checked means primary, unchecked means secondary; the secondary view must exist whenever the
     * toggle is unchecked.
     */
    fun currentSeatView(): FlightSeatView {
        return if (toggleButton!!.isChecked) {
            primarySeatView!!
        } else {
            secondarySeatView!!
        }
    }

    override fun showProgress(progressType: Int) {
        toggleButton!!.setShowStatus(false)
        // An expanded bottom sheet is collapsed while progress is shown.
        if (myBottomSheetBehavior != null && myBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            myBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        presenterInstance.emitSignal()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        secondarySeatView?.refreshLayout()
        primarySeatView?.refreshLayout()
        if (toggleButton!!.visibility == View.VISIBLE) {
            // When two maps exist, the visible one is collected after 1000 ms to allow for
            // relayout; otherwise the primary one is collected after 500 ms.
            ++changeCount
            handler!!.postDelayed({ collectSeatNumbers(if (primarySeatView!!.visibility == View.VISIBLE) primarySeatView else secondarySeatView, false) }, 1000L)
        } else {
            handler!!.postDelayed({ collectSeatNumbers(primarySeatView, false) }, 500L)
        }
    }

    private fun checkPrimarySeatScroll(): Unit {
        // region >>是否需要第一次自动滚轮动画
        if (primarySeatView!!.visibility != View.VISIBLE) {
            return
        }
        val primarySeatViewNeedScrollY = primarySeatView!!.firstSelectSeatPosition
        // A position of 0 is treated as not yet measured, so the animation is retried once after
        // 300 ms.
        if (primarySeatViewNeedScrollY == 0f) {
            // 位置为0时延迟后再试一次
            if (handler != null) {
                handler!!.postDelayed({ animatePrimarySeatScroll() }, 300L)
            }
        } else {
            animatePrimarySeatScroll()
        }
        // endregion
    }

    private fun animatePrimarySeatScroll(): Unit {
        var primarySeatViewDistance: Float
        if (nestedScrollView == null) {
            return
        }
        // The position is read again here because it may have changed during the 300 ms retry
        // delay.
        primarySeatViewDistance = primarySeatView!!.firstSelectSeatPosition
        // region >>首次座位列表中有被选择的，自动移动到可视区域
        if (0f != primarySeatViewDistance && primayAutoScroll) {
            // The scroll animates to the seat's offset over 1000 ms, easing out.
            val primaryObjAnim = ValueAnimator.ofFloat(primarySeatViewDistance)
            collectSeatNumbers(primarySeatView, true)
            // region >>滚动处理
            primaryObjAnim.interpolator = DecelerateInterpolator()
            primaryObjAnim.duration = 1000
            primaryObjAnim.addUpdateListener { valueAnimator1 ->
                val value = valueAnimator1.animatedValue.toString().toFloat()
                if (nestedScrollView != null) {
                    nestedScrollView!!.scrollTo(0, value.toInt())
                }
            }
            primaryObjAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (handler != null) {
                        handler!!.postDelayed({ primayAutoScroll = false }, 100L)
                    }
                }
            })
            primaryObjAnim.start()
            // endregion
        } else {
            // If the position is still 0 after the retry, auto-scroll is turned off, so later
            // layout passes stop trying. For example, 0 at the check, then 0 again 300 ms later,
            // leaves the flag false.
            if (0f == primarySeatViewDistance) {
                primayAutoScroll = false
            }
        }
    }

    private fun checkSecondarySeatScroll(): Unit {
        if (secondarySeatView!!.visibility != View.VISIBLE) {
            return
        }
        var secondSeatViewNeedScrollY = secondarySeatView!!.firstSelectSeatPosition
        if (secondSeatViewNeedScrollY == 0f) {
            if (handler != null) {
                handler!!.postDelayed({ animateSecondarySeatScroll() }, 300L)
            }
        } else {
            animateSecondarySeatScroll()
        }
    }

    private fun animateSecondarySeatScroll(): Unit {
        var secondSeatViewNeedScrollY: Float
        secondSeatViewNeedScrollY = secondarySeatView!!.firstSelectSeatPosition
        // region >>首次座位列表中有被选择的，自动移动到可视区域
        if (0f != secondSeatViewNeedScrollY && secondaryAutoScroll) {
            val secondObjAnim = ValueAnimator.ofFloat(secondSeatViewNeedScrollY)
            collectSeatNumbers(secondarySeatView, true)
            // region >>滚动处理
            secondObjAnim.interpolator = DecelerateInterpolator()
            secondObjAnim.duration = 1000
            secondObjAnim.addUpdateListener { valueAnimator1 ->
                val value = valueAnimator1.animatedValue.toString().toFloat()
                nestedScrollView!!.scrollTo(0, value.toInt())
            }
            secondObjAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (handler != null) {
                        handler!!.postDelayed({ secondaryAutoScroll = false }, 100L)
                    }
                }
            })
            secondObjAnim.start()
            // endregion
        }
    }

    override fun onDestroy() {
        if (handler != null) {
            // Pending delayed collections and scroll retries are dropped; callbacks that check
            // handler for null then do nothing.
            handler!!.removeCallbacksAndMessages(null)
            handler = null
        }
        super.onDestroy()
    }

    fun collectSeatNumbers(seatView: FlightSeatView?, isRecord: Boolean): Unit {
        // The count goes up even when seatView is null, so a call with no view still lets a later
        // switch schedule a collection.
        ++changeCount
        if (seatView == null) {
            return
        }
        val primarySeatNos = arrayListOf<String>()
        (0..(this@ECheckInChangeSeatActivity.personModels.size - 1)).forEach {
            val person = this@ECheckInChangeSeatActivity.personModels[it][0]
            primarySeatNos.add(StringUtils.toStringOrEmpty(person.asrSeat))
        }
        val companionSeatNo = this@ECheckInChangeSeatActivity.personModels[0][0].extraSeat
        if (!StringUtils.isBlank(companionSeatNo)) {
            primarySeatNos.add(StringUtils.emptyIfBlank(companionSeatNo))
        }
    }

    fun switchSeatView(isChecked: Boolean, isOnly: Boolean) {
        // Which map is shown is decided by the primary view's current visibility, not by the
        // toggle state; both views must exist.
        if (primarySeatView!!.visibility == View.VISIBLE) {
            primarySeatView!!.visibility = View.GONE
            secondarySeatView!!.visibility = View.VISIBLE

            // With isOnly true the collection is always scheduled; otherwise it is scheduled only
            // after at least one earlier collection or configuration change.
            if (isOnly) {
                handler!!.postDelayed({ collectSeatNumbers(secondarySeatView, false) }, 1000)
            } else {
                if (changeCount != 0) {
                    handler!!.postDelayed({ collectSeatNumbers(secondarySeatView, false) }, 1000)
                }
            }
        } else {
            secondarySeatView!!.visibility = View.GONE
            primarySeatView!!.visibility = View.VISIBLE

            if (isOnly) {
                handler!!.postDelayed({ collectSeatNumbers(primarySeatView, false) }, 1000)
            } else {
                if (changeCount != 0) {
                    handler!!.postDelayed({ collectSeatNumbers(primarySeatView, false) }, 1000)
                }
            }
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing wraps super.onCreate in the same way as the other lifecycle overrides below.
        NBSTraceEngine.startTracing(ECheckInChangeSeatActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ECheckInChangeSeatActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ECheckInChangeSeatActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ECheckInChangeSeatActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ECheckInChangeSeatActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ECheckInChangeSeatActivity::class.java.name)
        super.onStop()
    }
}
