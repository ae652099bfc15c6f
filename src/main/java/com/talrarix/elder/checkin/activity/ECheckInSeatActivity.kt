/*
 * Shows a flight's seat map as an upper deck and, when lower-deck seats exist, a lower deck, with
 * only one deck visible at a time. showSeatList rebuilds both decks in ll_parent, and a one-shot
 * layout listener on each deck scrolls the page to its first selected seat. The toggle's change
 * callback and configuration changes go through switchSeatView, which shows one deck, gives it the
 * passengers' booked seat numbers and posts delayed refreshes on a Handler. Seat label,
 * availability and status queries check both decks. initSeatData must run before anything that
 * posts to the Handler, and onDestroy drops every pending post.
 */
package com.talrarix.elder.checkin.activity

import app.checkin2.openOldSeatSelection
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator

import app.util.StringUtils

import com.talrarix.base.common.seat.FlightSeatView
import com.talrarix.base.common.seat.SeatSelectionView
import com.talrarix.base.model.seat.SeatWrapModel
import com.talrarix.elder.R
import com.talrarix.elder.databinding.ActivityECheckInSeatBinding
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine


/**
 * Hosts an upper and an optional lower seat deck in ll_parent. The toggle picks which deck is
 * shown, and a Handler delays refreshes and scrolls.
 */
@NBSInstrumented
class ECheckInSeatActivity : EBaseCheckInSeatActivity<ActivityECheckInSeatBinding>() {
    /**
     * Built by showSeatList; the upper deck is non-null from then on, and most methods dereference
     * it with !!.
     */
    private var upSeatView: FlightSeatView? = null
    /**
     * Null when the current seat list has no lower-deck seats; the null check here is how the
     * query methods tell one deck from two.
     */
    private var downSeatView: FlightSeatView? = null
    /**
     * Created in initSeatData and cleared in onDestroy; delayed refreshes, retries and flag resets
     * all post through it.
     */
    private var handler: Handler? = null
    /**
     * Counts refreshSeatState calls since the last showSeatList; while it is zero, showing a deck
     * without creating it posts no refresh.
     */
    private var refreshCount = 0
    /**
     * Lets the upper deck auto-scroll once per seat list; showSeatList sets it, and it is cleared
     * after the scroll animation ends or when no seat position is known.
     */
    private var upAutoScroll = true
    /**
     * Same one-shot auto-scroll rule for the lower deck, cleared only after its animation ends.
     */
    private var downAutoScroll = true


    /**
     * The seat selector handed to the base class is whichever deck the toggle currently points at.
     */
    override fun getSeatSelector(): SeatSelectionView {
        return getFlightView()
    }

    /**
     * Checked means the upper deck and unchecked the lower one, so an unchecked toggle with no
     * lower deck fails on the !!.
     */
    fun getFlightView(): FlightSeatView {
        return if (binding.toggleCheckinSeat.isChecked) upSeatView!! else downSeatView!!
    }

    override fun showSeatChange(
        oldModel: SeatWrapModel?, newModel: SeatWrapModel?,
        seatNo: String?, mileages: List<Map<String, Any?>>?,
        seatPrice: String?, mileageRatio: String?
    ) {
        // Sends the host activity, flight models, passenger models and segment index to
        // openOldSeatSelection.
        openOldSeatSelection(
            hostActivity(),
            flightModels,
            personModels,
            segmentIndex
        )
    }

    override fun showSeatList(
        upSeatModels: List<SeatWrapModel>?, downSeatModels: List<SeatWrapModel>?,
        extraFeeList: List<Map<String, Any?>>?, seatTotalPrice: String?,
        seatPrice: String?, mileageRatio: String?
    ) {
        this.mileageRatio = mileageRatio
        personModels[0][0].passengerType = seatPrice
        // Re-arms auto-scroll and zeroes the refresh count, so each new seat list scrolls once and
        // starts counting refreshes afresh.
        upAutoScroll = true
        downAutoScroll = true
        this.extraInfoList = extraFeeList
        updateSeatLegend(extraFeeList)
        refreshCount = 0
        this.seatPriceList = seatTotalPrice
        val otherSelectSeatNo = personModels[0][segmentIndex].selectextraSeat ?: ""
        // An extra seat joins seatNoList so both decks draw it as selected, and seat positions are
        // hidden when it is present.
        if (!StringUtils.isBlank(otherSelectSeatNo)) {
            seatNoList.add(otherSelectSeatNo)
        }
        // Back to the upper deck while the old decks are still in place: a change fires
        // onCheckChanged, which switches the decks it finds shown.
        binding.toggleCheckinSeat.setChecked(true)
        upSeatView = FlightSeatView(
            this@ECheckInSeatActivity, upSeatModels,
            seatNoList, false
        )
        upSeatView!!.setHideSeatPosition(!StringUtils.isBlank(otherSelectSeatNo))
        // Drops decks from an earlier call, so ll_parent only ever holds the views built here.
        binding.llParent.removeAllViews()
        binding.llParent.addView(upSeatView)
        upSeatView!!.setSeatChangeListener(this@ECheckInSeatActivity)
        // The listener removes itself on the first layout, so scrollToUpSeat runs only once for
        // this view and not on every later relayout.
        upSeatView!!.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                upSeatView!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                scrollToUpSeat()
            }
        })
        if (downSeatModels != null && downSeatModels.size > 0) {
            binding.toggleCheckinSeat.setChecked(true)
            binding.toggleCheckinSeat.setShowStatus(false)
            binding.toggleCheckinSeat.visibility = View.VISIBLE
            downSeatView = FlightSeatView(
                this@ECheckInSeatActivity,
                downSeatModels, seatNoList, false
            )
            binding.llParent.addView(downSeatView)
            downSeatView!!.setHideSeatPosition(!StringUtils.isBlank(otherSelectSeatNo))
            // The lower deck starts hidden, so scrollToDownSeat does nothing on a layout that
            // happens while it is still GONE.
            downSeatView!!.visibility = View.GONE
            downSeatView!!.setSeatChangeListener(this@ECheckInSeatActivity)
            downSeatView!!.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    downSeatView!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    scrollToDownSeat()
                }
            })
        } else {
            // Without a lower deck the upper one is the only one and the toggle is hidden.
            binding.toggleCheckinSeat.visibility = View.GONE
            downSeatView = null
        }
        presenterInstance.triggerTimer()
        // With a total price set and exactly one seat number listed, that seat goes to
        // onSeatStateChanged with empty and zero values for the other arguments.
        if (seatTotalPrice != null && seatNoList != null && seatNoList.size == 1) {
            onSeatStateChanged(seatNoList[0], "", 0, 0, false, "")
        }
    }


    override fun getSeatLabel(seatNum: String?, asrSeatNum: String?): String {
        // With two decks the answer is "Y" when either deck reports "Y" and "N" otherwise, e.g.
        // lower "N" and upper "Y" give "Y". With one deck the upper deck's answer is returned as
        // it is, or "N" if no deck exists yet.
        if (downSeatView != null) {
            val flag = downSeatView!!.getSelectSeatInfo(seatNum, asrSeatNum)
            val flag2 = upSeatView!!.getSelectSeatInfo(seatNum, asrSeatNum)
            return "Y".let { if (it == flag || it == flag2) "Y" else "N" }
        } else {
            return upSeatView?.getSelectSeatInfo(seatNum, asrSeatNum) ?: "N"
        }
    }


    override fun isSeatAvailable(sectionList: String?): Boolean {
        // The lower deck is asked first; either deck holding the section is enough, and with no
        // upper deck the answer is false.
        if (downSeatView != null) {
            if (downSeatView?.hasSeat(sectionList) == true) {
                return true;
            }
        }
        return upSeatView?.hasSeat(sectionList) ?: false;
    }


    override fun getSeatStatus(seatNum: String?): String {
        // A non-blank answer from the lower deck wins; otherwise the upper deck's answer is used,
        // or an empty string if no upper deck exists.
        if (downSeatView != null) {
            val flag: String? = downSeatView?.isEcSeat(seatNum)
            if (!StringUtils.isBlank(flag)) {
                return flag!!
            }
        }
        return upSeatView?.isEcSeat(seatNum) ?: ""
    }


    @SuppressLint("SetTextI18n")
    override fun showNoSeats() {
        // Only a single chosen seat with a total price can carry a price; the price and model come
        // from the deck the toggle points at.
        if (seatPriceList != null && seatNoList != null && seatNoList.size == 1) {
            val priceStr = getFlightView().getBigSpaceSeatPrice(
                seatNoList[0]
            )
            if (!StringUtils.isBlank(priceStr)) {
                val model = getFlightView().getSeatModel(
                    seatNoList[0]
                )
                // The button shows the formatted total plus a suffix, the price and mileage are
                // stored on the first passenger-list entry for this segment, and the seat model
                // rides along as the button's tag.
                binding.clBottomSheet.btnCheckinSubmit.text = String.format(
                    getString(R.string.total_amount), priceStr
                ) + getString(R.string.price_seat_chose)
                personModels[0][segmentIndex].b_price = priceStr
                personModels[0][segmentIndex].mileage = model.mileage
                binding.clBottomSheet.btnCheckinSubmit.tag = model
                return
            }
        }
        // In every other case the button gets its default text, the stored price and mileage
        // become empty and the tag is cleared.
        binding.clBottomSheet.btnCheckinSubmit.setText(R.string.submit_seat_chose)
        personModels[0][segmentIndex].b_price = ""
        personModels[0][segmentIndex].mileage = ""
        binding.clBottomSheet.btnCheckinSubmit.tag = null
    }


    override fun initSeatData() {
        // The Handler is bound to the thread that runs this, and later posts need it to exist.
        handler = Handler()
        binding.toolbarModel = toolbarModel
    }


    /**
     * Each call bumps refreshCount, which later lets showUpSeatView and showDownSeatView post
     * refreshes. It also collects every passenger's seat for the segment, with blanks turned into
     * empty strings, plus the extra seat when hasExtraSeat is true.
     */
    fun refreshSeatState(flightSeatView: FlightSeatView?, isReload: Boolean) {
        refreshCount++
        val bookedSeatNoList: MutableList<String?> = ArrayList()
        for (i in personModels.indices) {
            bookedSeatNoList.add(
                StringUtils.emptyIfBlank(
                    personModels[i][segmentIndex].seatNO
                )
            )
        }
        if (hasExtraSeat()) {
            val selectextraSeat =
                personModels[0][segmentIndex].selectextraSeat
            bookedSeatNoList.add(selectextraSeat ?: "")
        }

    }

    /**
     * showUp means "keep the deck now shown" and false means "switch to the other one". For
     * example, with the upper deck visible, (false, …) shows the lower deck, and with it hidden,
     * (false, …) shows the upper deck. Both decks must exist.
     */
    fun switchSeatView(showUp: Boolean, isCreateSeat: Boolean) {
        val bookedSeatNoList: MutableList<String?> = ArrayList()
        for (i in personModels.indices) {
            bookedSeatNoList.add(
                StringUtils.emptyIfBlank(
                    personModels[i][segmentIndex].seatNO
                )
            )
        }
        if (upSeatView!!.visibility == View.VISIBLE) {
            if (showUp) {
                showUpSeatView(isCreateSeat, bookedSeatNoList)
            } else {
                showDownSeatView(isCreateSeat, bookedSeatNoList)
            }
        } else {
            if (showUp) {
                showDownSeatView(isCreateSeat, bookedSeatNoList)
            } else {
                showUpSeatView(isCreateSeat, bookedSeatNoList)
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        downSeatView?.resetLayout()
        upSeatView?.resetLayout()
        // A visible toggle means two decks, so the shown deck is re-shown as newly created and
        // gets a refresh after 1000 ms. With one deck, the upper deck is refreshed after 500 ms.
        if (binding.toggleCheckinSeat.getVisibility() == View.VISIBLE) {
            refreshCount++
            switchSeatView(true, true)
        } else {
            handler!!.postDelayed({
                refreshSeatState(
                    upSeatView,
                    false
                )
            }, 500)
        }
    }


    override fun onDestroy() {
        // Removing every pending post keeps delayed refreshes, scroll retries and flag resets from
        // running after destruction. Nulling the Handler makes the null-checked posts skip.
        if (handler != null) {
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
        super.onDestroy()
    }


    /**
     * A manual scroll records the offset, hides the toggle's status, steps the bottom sheet from
     * state 3 to 4 and triggers the presenter's timer.
     */
    override fun scrollToY(scrollY: Int) {
        this.scrollOffset = scrollY
        binding.toggleCheckinSeat.setShowStatus(false)
        if (bottomSheetBehavior!!.state == 3) {
            bottomSheetBehavior!!.state = 4
        }
        presenterInstance.triggerTimer()
    }


    /**
     * 跳转到下层值机视图
     */
    fun showDownSeatView(isCreateSeat: Boolean, bookedSeatNoList: MutableList<String?>?) {
        // The deck must exist and the Handler must be set up. A refresh is posted after 1000 ms
        // when the deck is newly created or after at least one earlier refresh.
        val self = this // 保存对外部类实例的引用
        upSeatView!!.visibility = View.GONE
        downSeatView!!.visibility = View.VISIBLE
        downSeatView!!.setBookSeatNoList(bookedSeatNoList)
        if (isCreateSeat) {
            handler!!.postDelayed(
                Runnable { self.refreshSeatState(self.downSeatView, false) },
                1000
            )
        } else {
            if (refreshCount != 0) {
                handler!!.postDelayed(
                    Runnable { self.refreshSeatState(self.downSeatView, false) },
                    1000
                )
            }
        }
    }


    /**
     * Mirror of showDownSeatView for the upper deck, with the same delayed-refresh rule and the
     * same non-null requirements.
     */
    fun showUpSeatView(isCreateSeat: Boolean, bookedSeatNoList: MutableList<String?>?) {
        val self = this // 保存对外部类实例的引用
        downSeatView!!.visibility = View.GONE
        upSeatView!!.visibility = View.VISIBLE
        upSeatView!!.setBookSeatNoList(bookedSeatNoList)
        if (isCreateSeat) {
            handler!!.postDelayed(
                Runnable { self.refreshSeatState(self.upSeatView, false) },
                1000
            )
        } else {
            if (refreshCount != 0) {
                handler!!.postDelayed(
                    Runnable { self.refreshSeatState(self.upSeatView, false) },
                    1000
                )
            }
        }
    }

    /**
     * 滚动到下层座位显示位置
     */
    private fun scrollToDownSeat() {
        // A zero position is given one more chance after 300 ms. If the position is still zero
        // then, animateScrollToDownSeat does nothing.
        if (downSeatView!!.visibility == View.VISIBLE) {
            if (downSeatView!!.firstSelectSeatPosition == 0f) {
                if (handler != null) {
                    handler!!.postDelayed({ animateScrollToDownSeat() }, 300)
                }
            } else {
                animateScrollToDownSeat()
            }
        }
    }

    private fun animateScrollToDownSeat() {
        // Scrolls only for a known position while auto-scroll is armed, refreshing the seat state
        // first. The scroll value animates to the seat position over 1000 ms with deceleration and
        // is truncated to whole pixels.
        val scrollHeight = downSeatView!!.firstSelectSeatPosition
        if (scrollHeight != 0f && downAutoScroll) {
            refreshSeatState(downSeatView, true)
            val animator = ValueAnimator.ofFloat(scrollHeight)
            animator.interpolator = DecelerateInterpolator()
            animator.setDuration(1000).addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator -> // 获取当前值
                val value = valueAnimator.animatedValue.toString()
                binding.nestScrollView.scrollTo(0, java.lang.Float.valueOf(value).toInt())
            })
            //监听动画结束事件
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (handler != null) {
                        // Auto-scroll is disarmed 100 ms after the animation ends, so later
                        // layouts leave the user's scroll position alone until showSeatList
                        // re-arms it.
                        handler!!.postDelayed({ downAutoScroll = false }, 100)
                    }
                }
            })
            animator.start()
        }
    }

    private fun scrollToUpSeat() {
        // Same visibility check and single 300 ms retry as the lower deck.
        if (upSeatView!!.visibility == View.VISIBLE) {
            if (upSeatView!!.firstSelectSeatPosition == 0f) {
                if (handler != null) {
                    handler!!.postDelayed({ animateScrollToUpSeat() }, 300)
                }
            } else {
                animateScrollToUpSeat()
            }
        }
    }

    /**
     * Same animation as the lower deck. Unlike the lower deck, a zero position also disarms
     * auto-scroll right away, so a retry that still finds no seat stops further attempts.
     */
    private fun animateScrollToUpSeat() {
        if (binding.nestScrollView == null) return
        val scrollHeight = upSeatView!!.firstSelectSeatPosition
        if (scrollHeight != 0f && upAutoScroll) {
            refreshSeatState(upSeatView, true)
            val animator = ValueAnimator.ofFloat(scrollHeight)
            animator.interpolator = DecelerateInterpolator()
            animator.setDuration(1000).addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator -> // 获取当前值
                val value = valueAnimator.animatedValue.toString()
                if (binding.nestScrollView != null) {
                    binding.nestScrollView.scrollTo(0, java.lang.Float.valueOf(value).toInt())
                }
            })
            //监听动画结束事件
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (handler != null) {
                        handler!!.postDelayed({ upAutoScroll = false }, 100)
                    }
                }
            })
            animator.start()
        } else if (scrollHeight == 0f) {
            upAutoScroll = false

        }
    }


    override fun showSeatConfirm() {
        // Hands off to openOldSeatSelection and then finishes, so this screen does not stay behind
        // the one it opened.
        openOldSeatSelection(
            hostActivity(),
            flightModels,
            personModels,
            segmentIndex
        )
        finish()
    }


    override fun onCheckChanged(ischeck: Boolean) {
        // The new checked state is not read: every toggle change flips to the deck not currently
        // shown.
        switchSeatView(false, false)
    }

    public override fun onCreate(bundle: Bundle?) {
        // Each lifecycle override wraps the super call with the tracing agent's begin and end
        // hooks, and that order must stay.
        NBSTraceEngine.startTracing(ECheckInSeatActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ECheckInSeatActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ECheckInSeatActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ECheckInSeatActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ECheckInSeatActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ECheckInSeatActivity::class.java.name)
        super.onStop()
    }

}
