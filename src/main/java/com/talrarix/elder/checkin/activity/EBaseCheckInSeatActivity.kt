/*
 * Drives a check-in seat-selection screen for one flight segment at a time. Seats live in
 * personModels, indexed by passenger first and then by segment, and in a parallel seatNoList that
 * is pushed to the seat selector after each change. onBindingCreated reads flights, passengers and
 * the segment index from the intent, binds the views and asks the presenter to load the seat map;
 * the presenter then calls back through showLoading, hideLoading, updateSeatLegend and the seat
 * callbacks. A seat pick passes an optional tip, then an age check for seats that need
 * confirmation, then applySeatSelection or confirmSeat, which rewrite both lists and refresh the
 * passenger list and submit button. Passengers returned from another screen (request 99) are
 * age-checked before they join, and submit either moves to the next segment or submits after the
 * agreement and exit-seat dialogs.
 */
package com.talrarix.elder.checkin.activity

import app.checkin2.openBoardingPassEvaluate
import app.checkin2.openCheckInSuccessList
import app.checkin2.openSeatSelection
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.util.dpToPxInt
import app.util.SpannedTextFactory
import app.util.MemoryInfoProvider
import app.util.StringUtils
import app.util.getString2
import app.util.getFormattedString
import app.util.getCompanyIconResId
import app.util.HtmlTextHelper
import app.util.ToastUtils
import app.util.DateUtils
import app.util.ListUtils
import app.util.AppUtil

import app.reference.ReferenceDataFacade
import app.common.UserSession
import app.seatselect.SeatNumberAdapter
import app.checkin3.CheckInRequestHelper
import checkin.CheckInSeatUtils
import navigation.BigSpaceNavigator
import app.callback3.DialogCallback
import checkin.view.SeatSelectView
import app.ui.popup.AnchoredPopupWindow

import com.talrarix.base.common.seat.SeatCallback
import com.talrarix.base.common.behavior.MyBottomSheetBehavior
import com.talrarix.base.common.widget.seat.SeatLoadingView
import com.talrarix.base.model.base.NoticesModel
import com.talrarix.base.model.checkin.CheckInBPModel
import com.talrarix.base.model.checkin.CheckInResultModel
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.seat.SeatLegendModel
import com.talrarix.base.model.seat.SeatWrapModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.ui.dialog.DialogNotices
import com.talrarix.base.view.AirTextView
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.checkin.adapter.ECheckInPassangerEditAdapter
import com.talrarix.elder.checkin.adapter.ESeatColorAdapter
import com.talrarix.elder.checkin.adapter.ESeatShadowAdapter
import com.talrarix.elder.checkin.fragment.ECheckInExitSeatDialog
import com.talrarix.elder.checkin.fragment.ECheckInPersonCardEditDialog
import com.talrarix.elder.checkin.fragment.ECheckInPersonSelectAgeDialog
import com.talrarix.elder.checkin.gridview.DragGridView
import com.talrarix.elder.checkin.presenter.ECheckInSeatPresenter
import com.talrarix.elder.checkin.view.ECheckInToggleButton
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.speech.widget.SpeechView
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 值机选座页面基类
 */
abstract class EBaseCheckInSeatActivity<V : ViewBinding> : BaseEActivity<ECheckInSeatPresenter, V>(),
    SeatSelectView,
    SeatNumberAdapter.OnSeatsChangedListener,
    SeatCallback,
    ECheckInToggleButton.OnCheckChangeListener {

    /**
     * Holds the toolbar title, which onBindingCreated sets to "departure city-arrival city".
     */
    protected val toolbarModel = ToolbarModel()
    // 是否已处理过添加乘客
    private var initialized = false

    /**
     * When its tag is non-null, the tag holds the big-space map that submitCheckIn passes to
     * submitCheckInRequest; resetSubmitButton sets the tag back to null.
     */
    private lateinit var btn_checkin_submit: Button
    lateinit var cl_bottom_sheet: View
    lateinit var nest_scroll_view: NestedScrollView

    /**
     * Created from cl_bottom_sheet in onBindingCreated. State 4 collapses the sheet and state 3
     * expands it. It is used with !!, so it must be set before resetSubmitButton or hideLoading
     * run.
     */
    protected var bottomSheetBehavior: MyBottomSheetBehavior<View>? = null
        private set

    lateinit var ll_bottom_sheet: View

    lateinit var toggle_checkin_seat: ECheckInToggleButton

    lateinit var recycler_view_checkin_header: RecyclerView

    lateinit var ll_parent: LinearLayout

    lateinit var drag_grid_view: DragGridView

    /**
     * Created lazily by updateDragGridAdapter with this activity as its listener, so seat changes
     * from the grid arrive in onSeatsChanged.
     */
    private var dragGridAdapter: SeatNumberAdapter? = null

    lateinit var recycler_view_checkin_passanger: RecyclerView

    /**
     * Built once by refreshPassangerList with the segmentIndex current at that moment; later calls
     * only replace its data.
     */
    var passangerEditAdapter: ECheckInPassangerEditAdapter? = null
        private set

    /**
     * Built on the first updateSeatLegend call and refilled with setNewData after that.
     */
    private var seatColorAdapter: ESeatColorAdapter? = null

    lateinit var seat_loading_view: SeatLoadingView

    /**
     * Sent as the "mileageRadito" parameter by submitCheckInRequest, or as an empty string when
     * null.
     */
    protected var mileageRatio: String? = null

    lateinit var tv_flight_no: AirTextView

    lateinit var tv_flight_no1: AirTextView

    // 首次展开座位图时检查乘客年龄
    private var firstShow = true

    lateinit var iv_down_up: ImageView

    lateinit var tv_check_in_seat_hint: TextView

    lateinit var speech_view: SpeechView

    /**
     * Created only when initSeatPopup runs with more than one passenger. onSeatStateChanged fills
     * its rows so the user can pick which passenger takes a seat.
     */
    protected var seatPopup: AnchoredPopupWindow? = null
        private set

    /**
     * Subtracted from the popup's y position and passed to scrollToY by addPassengers; this class
     * only reads it.
     */
    protected var scrollOffset = 0

    /**
     * Taken from the intent extra "flightModels" unless already set, and indexed by segmentIndex.
     */
    protected lateinit var flightModels: ArrayList<FlightModel>

    /**
     * Read from the intent extra "segmentIndex" (default 0). Seats are read at this index, while
     * the segment-0 entry holds the birthday, name and certificate data used by the age checks.
     */
    protected var segmentIndex = 0
        private set

    /**
     * Filled from reference data for the flight's org code and joined with arriveCity into the
     * toolbar title.
     */
    private var departCity: String? = null

    private var arriveCity: String? = null

    /**
     * The outer list holds passengers and the inner list holds each passenger's entry per segment;
     * the delete handler never removes the first passenger.
     */
    protected lateinit var personModels: ArrayList<ArrayList<PersonModel>>

    /**
     * 各乘客当前所选座位
     */
    protected val seatNoList = mutableListOf<String>()

    /**
     * When non-empty at the first addPassengers call, it triggers resetSubmitButton.
     */
    protected var extraInfoList: List<Map<String, Any?>>? = null

    /**
     * Sent as "seatPriceList" in the big-space request.
     */
    protected var seatPriceList: String? = null

    /**
     * 刷新每位乘客的座位信息
     *
     * @return 是否有乘客选了出口座位
     */
    private fun hasExitSeat(): Boolean {
        // Visits every passenger even after a hit, so optionV and isExitSeat are refreshed for the
        // whole list before submit. A passenger counts if isSeatAvailable accepts their current
        // seat or, on the second segment, if their segment-0 entry is already marked "Y".
        var hasExitSeat = false
        var i = 0
        while (i < (personModels.size)) {
            val personModel = personModels[i][segmentIndex]
            personModel.optionV = getSeatLabel(personModel.seatNO, personModel.asrSeat)
            val seatSelected = isSeatAvailable(personModel.seatNO)
            personModel.isExitSeat = getSeatStatus(personModel.seatNO)
            if (!hasExitSeat) {
                // Example: with two passengers on segment 1, passenger 0 marked "Y" on segment 0
                // makes this return true, even if no current seat qualifies.
                if (segmentIndex == 1) {
                    val exitSeat = personModels[i][0].isExitSeat
                    if ("Y" == exitSeat) {
                        hasExitSeat = true
                    } else if (seatSelected) {
                        hasExitSeat = true
                    }
                } else if (seatSelected) {
                    hasExitSeat = true
                }
            }
            i++
        }
        return hasExitSeat
    }

    /**
     * Called from the scroll listener with each scroll position and from addPassengers with
     * scrollOffset.
     */
    abstract fun scrollToY(y: Int)

    /**
     * Runs as the last step of onBindingCreated, after the lists, adapters, popup and seat-map
     * request are set up.
     */
    abstract fun initSeatData()

    override fun onSeatsLoaded(seatSelecting: List<String>) {
        // Writes seat i to passenger i and to slot i of seatNoList by index, so both lists need at
        // least seatSelecting.size entries. onBindingCreated and refreshSeatState size seatNoList
        // to the passenger count.
        var index = 0
        while (index < (seatSelecting.size)) {
            val seat = seatSelecting[index]?.toString() ?: ""
            personModels[index][segmentIndex].seatNO = seat
            seatNoList[index] = seat
            index++
        }
        // The selector, passenger list and submit button are refreshed only after both lists
        // agree.
        getSeatSelector()?.setBookSeatNoList(seatNoList)
        showNoSeats()
        refreshPassangerList(personModels)
        updateSubmitButtonState()
    }


    override fun onSeatsChanged(seats: List<String>) {
        // Reads seats[i] for every passenger, so the incoming list must be at least as long as
        // personModels; null entries become empty strings.
        var i = 0
        while (i < (personModels.size)) {
            personModels[i][segmentIndex].seatNO = seats[i]?.toString() ?: ""
            seatNoList[i] = seats[i]?.toString() ?: ""
            i++
        }
        // Hands the incoming list itself, not seatNoList, to the selector.
        getSeatSelector()?.setBookSeatNoList(seats)
    }

    override fun onSeatClicked(position: Int, seatNum: String?, color: Int, type: Int, payInfo: String?) {
        // When a tip dialog is shown, the click ends here without any age check.
        if (showSeatTip(position, seatNum)) {
            return
        }
        // Both the eligible and the ineligible outcome apply the seat status, so the age check
        // only informs the user; cancelling the age dialog leaves the seat unchanged.
        val callback = object : DialogCallback {
            override fun onCancel() {
            }

            override fun onEligible() {
                getSeatSelector()?.setSeatStatus(position, seatNum)
            }

            override fun onIneligible() {
                getSeatSelector()?.setSeatStatus(position, seatNum)
            }

        }
        // A passenger with no birthday, stored or derivable from the certificate, is asked for one
        // first; selectAgeForPerson then runs validateAge with the same callback.
        if (StringUtils.isBlank(getPassengerBirthday(position))) {
            selectAgeForPerson(personModels[position][0], callback)
        } else {
            validateAge(personModels[position][0], callback)
        }
    }

    private fun showSeatTip(personIndex: Int, seatNum: String?): Boolean {
        // The EMD tip is checked first and wins when both apply; either tip returns true, so the
        // caller stops.
        if (personModels[personIndex][segmentIndex].showSeatEmdTip(seatNum)) {
            DialogAlert.showMessage(self(), personModels[personIndex][segmentIndex].seatEmdTip
                ?: "")
            return true
        } else if (personModels[personIndex][segmentIndex].showSeatFreeTip(seatNum)) {
            DialogAlert.showMessage(self(), personModels[personIndex][segmentIndex].seatFreeTip
                ?: "")
            return true
        }
        return false
    }

    /**
     * Captures the passenger index, seat and confirm flag when a popup row is bound, so the row's
     * click handler uses those values.
     */
    abstract class SeatClickListener(
        val index: Int,
        val seatNum: String,
        val needConfirm: Boolean
    ) : View.OnClickListener

    override fun onSeatStateChanged(
        seat: String,
        extraSeat: String,
        x: Int,
        y: Int,
        needConfirm: Boolean,
        seatState: String?
    ) {
        // With several passengers the seat is not assigned directly; instead the popup asks which
        // passenger takes it. If the popup is already showing, the call does nothing.
        if (personModels.size > 1) {
            if (seatPopup != null && !seatPopup!!.isShowing) {
                val flPop = seatPopup!!.contentView as LinearLayout

                // Child 0 of the popup is the title line; each later child is a row of number,
                // name and seat text views for passenger j - 1.
                val popSize = flPop.childCount
                (flPop.getChildAt(0) as TextView).text = String.format(getString(R.string.chose_seat_select), seat)
                // 需要使 tv 显示 不同的人的 姓名、座位
                for (j in 1 until popSize) { // 跳过第一个
                    // Rows beyond the passenger count are left untouched.
                    val index = j - 1
                    if (index >= personModels.size) {
                        break
                    }
                    val tvNo: TextView
                    val tvName: TextView
                    val tvSeat: TextView
                    val pLayout = flPop.getChildAt(j) as LinearLayout
                    tvNo = pLayout.getChildAt(0) as TextView
                    tvName = pLayout.getChildAt(1) as TextView
                    tvSeat = pLayout.getChildAt(2) as TextView
                    // Row j shows the number j for passenger j - 1, so numbering starts at 1.
                    tvNo.text = j.toString()
                    tvName.text = personModels[index][segmentIndex].psrName?.toString() ?: ""
                    tvSeat.text = seatNoList[index]
                    // The popup is dismissed before selectSeat runs its tip and age checks for the
                    // chosen passenger.
                    pLayout.setOnClickListener(object : SeatClickListener(index, seat, needConfirm) {
                        override fun onClick(v: View) {
                            seatPopup?.run {
                                if (this.isShowing) {
                                    this.dismiss()
                                }
                            }
                            selectSeat(this.index, this.seatNum, this.needConfirm)
                        }

                    })
                }
                // The touch y is reduced by scrollOffset before the popup is placed.
                seatPopup!!.showAtPosition(x, y - scrollOffset)
            }
        } else {
            // Single-passenger path: the seat goes straight to passenger 0 through confirmSeat.
            // This happens after the tip check and, when needConfirm is set, after the age flow.
            if (showSeatTip(0, seat)) {
                return
            }
            if (needConfirm) {
                // As in onSeatClicked, an ineligible result still confirms the seat; only
                // cancelling the age dialog skips it.
                val callback = object : DialogCallback {
                    override fun onCancel() {
                    }

                    override fun onEligible() {
                        confirmSeat(seat, extraSeat)
                    }

                    override fun onIneligible() {
                        confirmSeat(seat, extraSeat)
                    }
                }
                if (StringUtils.isBlank(getPassengerBirthday(0))) {
                    selectAgeForPerson(personModels[0][0], callback)
                } else {
                    validateAge(personModels[0][0], callback)
                }
            } else {
                confirmSeat(seat, extraSeat)
            }
        }
    }

    /**
     * Reads the segment-0 entry, because birthday and certificate data live there.
     */
    open fun getPassengerBirthday(position: Int): String? {
        return deriveBirthday(personModels[position][0])
    }

    /**
     * 取乘客生日，没有时从身份证号中截取
     */
    open fun deriveBirthday(passanger: PersonModel): String? {
        // A stored birthday is returned as is. Otherwise only cert types "N" and "C" are parsed;
        // every other type gives an empty string, which isAgeEligible treats as failing.
        if (!StringUtils.isBlank(passanger.birthday)) {
            return passanger.birthday
        }
        if ("N" != passanger.certType && "C" != passanger.certType) {
            return ""
        }
        // Reads characters 6-9 as the year, 10-11 as the month and 12-13 as the day, so certNO
        // must be non-null and at least 14 characters long. For example, "ABCDEF19900307" gives
        // "1990-03-07".
        val birthday = passanger.certNO!!.substring(6, 10) + "-" + passanger.certNO!!.substring(
            10,
            12
        ) + "-" + passanger.certNO!!.substring(12, 14)
        // The result is cached on the passenger, so later reads of birthday see it without parsing
        // again.
        passanger.birthday = birthday
        return passanger.birthday
    }

    override fun showSeatConfirm() {
    }

    override fun showSeatList(
        seats: List<SeatWrapModel>?,
        vipSeats: List<SeatWrapModel>?, airlineList: List<Map<String, Any?>>?, flag: String?,
        isAirbus: String?,
        planType: String?
    ) {

    }

    override fun showBoardingPass(model: CheckInBPModel, popMsg: String) {
        // A non-blank message is shown first as an HTML notice, and the boarding pass opens from
        // its callback; the callback ignores its argument.
        if (!StringUtils.isBlank(popMsg)) {
            val noticesModel = NoticesModel()
            noticesModel.content = HtmlTextHelper.toSpanned(popMsg)
            noticesModel.agree = getString2(R.string.checkin_healthy_card)
            DialogNotices.show(self(), noticesModel) { _ ->
                openBoardingPassEvaluate(self(), model, true, true)
            }
        } else {
            openBoardingPassEvaluate(self(), model, true, true)
        }
    }

    /**
     * Same flow as showBoardingPass, but it opens the success list with all results.
     */
    override fun showCheckInResults(boardingpass: ArrayList<CheckInResultModel>, popMsg: String) {
        if (!StringUtils.isBlank(popMsg)) {
            val noticesModel = NoticesModel()
            noticesModel.content = HtmlTextHelper.toSpanned(popMsg)
            noticesModel.agree = getString2(R.string.checkin_healthy_card)
            DialogNotices.show(self(), noticesModel) { _ ->
                openCheckInSuccessList(self(), boardingpass)
            }
        } else {
            openCheckInSuccessList(self(), boardingpass)
        }
    }

    /**
     * 提交选座
     */
    open fun submitCheckIn() {
        // The big-space path applies only with one flight, one passenger and a map on the submit
        // button's tag. Any other case goes through the agreement dialog and the presenter's
        // normal submit.
        if (flightModels.size == 1 && personModels.size == 1 && btn_checkin_submit.tag != null) {
            val noticesModel = NoticesModel().apply {
                title = this@EBaseCheckInSeatActivity.getString2(R.string.warm_prompt)
                agree = this@EBaseCheckInSeatActivity.getString2(R.string.read_tongyi_tiaokuan)/*同意条款*/
                htmlContent = this@EBaseCheckInSeatActivity.getString2(R.string.trip_big_space_1)
                button = this@EBaseCheckInSeatActivity.getString2(R.string.transact)
            }
            // Continues only when the button value is true, casting the tag back to the map whose
            // price, currency and optional entries submitCheckInRequest reads.
            DialogNotices.show(self(), noticesModel) { button ->
                if (button) {
                    @Suppress("UNCHECKED_CAST")
                    submitCheckInRequest(btn_checkin_submit.tag as MutableMap<String, Any?>)
                }
            }
        } else {
            // The second lambda given to the agreement dialog is empty, so declining only closes
            // it.
            CheckInSeatUtils.showAgreementDialog(self(), "", {
                presenterInstance.submitCheckIn(flightModels, personModels)
            }, {})
        }
    }

    /**
     * 结束加载，显示航班信息
     */
    override fun showNetworkError() {
        // Also serves as the normal end of loading, called from updateSeatLegend. It undoes both
        // branches of showLoading and then builds the flight header text.
        setLoading(false)
        seat_loading_view.hideLoading()

        tv_flight_no1.stopAnimation()
        tv_flight_no1.visibility = View.GONE
        val itemFlightModel = flightModels[segmentIndex]
        val carrFlightNO = itemFlightModel.carrFlightNO?.toString() ?: ""
        // The first two characters of carrFlightNO are passed to both getCompanyIconResId and
        // SpannedTextFactory.create.
        val companyCode = carrFlightNO.substring(0, 2)
        val companyIconRes = getCompanyIconResId(companyCode)
        val spannedTextFactory = SpannedTextFactory.create(companyCode)

            .setDrawableRes(companyIconRes, true,
                dpToPxInt(16, this).toInt())
            .setText(" ${itemFlightModel.carrFlightNO?.toString() ?: ""}")

        // netFlag "W" and "I" each add a "wifi" label with a different icon; any other value adds
        // nothing.
        if ("W" == itemFlightModel.netFlag) {
            spannedTextFactory.setText(" ")
                .setText("wifi")
                .setDrawableRes(R.drawable.air_transport_blue_wifi, true, dpToPxInt(16, this).toInt())
        } else if ("I" == itemFlightModel.netFlag) {
            spannedTextFactory
                .setText(" ")
                .setText("wifi")
                .setDrawableRes(R.drawable.icon_blue_wifi, true,
                    dpToPxInt(16, this).toInt())
        }
        // Date and departure time are joined by a space and set between " | " separators, followed
        // by the cabin class when non-blank.
        spannedTextFactory
            .setText(" | ")
            .setText("${itemFlightModel.flightDate?.toString() ?: ""} ${itemFlightModel.tourFromTime?.toString() ?: ""}")
            .setText(" | ")
        if (!StringUtils.isBlank(itemFlightModel.tourClassString?.toString() ?: "")) {
            spannedTextFactory.setText(itemFlightModel.tourClassString?.toString() ?: "")
        }
        spannedTextFactory.setText(" ")
        // The plane type is shown only when it is non-blank and not "--", with the size name in
        // parentheses when present.
        if (!StringUtils.isBlank(itemFlightModel.planeStyle) && "--" != itemFlightModel.planeStyle) {
            if (!StringUtils.isBlank(itemFlightModel.planeSizeName)) {
                spannedTextFactory.setText(
                    itemFlightModel.planeStyle + "(" + itemFlightModel.planeSizeName + ")")
                    .setBackgroundColor(Color.WHITE).setUnderline()
            } else {
                spannedTextFactory.setText(itemFlightModel.planeStyle).setBackgroundColor(Color.WHITE).setUnderline()
            }
            // The type text becomes tappable only when a model URL exists; a tap opens a web page
            // titled with the aircraft-introduction string.
            if (!StringUtils.isBlank(itemFlightModel.flightModelURL)) {
                spannedTextFactory.setClickSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        EWebViewActivity.startWithUrl(self(), itemFlightModel.flightModelURL ?: "",
                            getString(R.string.aircraft_introduction))
                    }
                })
            }
        }
        tv_flight_no.text = spannedTextFactory.build()
        // LinkMovementMethod routes taps to the ClickableSpan; without it the plane-type link
        // would not respond.
        tv_flight_no.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 刷新座位信息后进入下一航段选座
     */
    open fun proceedToNextStep() {
        // Refreshes optionV and isExitSeat for the current segment before handing the whole list
        // to the next screen, so those values travel with personModels.
        var j = 0
        while (j < (personModels.size)) {
            personModels[j][segmentIndex].optionV =
                getSeatLabel(personModels[j][segmentIndex].seatNO, personModels[j][segmentIndex].asrSeat)
            personModels[j][segmentIndex].isExitSeat = getSeatStatus(personModels[j][segmentIndex].seatNO)
            j++
        }
        // The target segment is fixed at 1, so this only advances from the first segment to the
        // second.
        openSeatSelection(self(), flightModels, personModels, 1)
    }

    protected open fun hasExtraSeat(): Boolean {
        // Checks only the first passenger's extra seat.
        return !StringUtils.isBlank(personModels[0][segmentIndex].extraSeat)
    }

    open fun updateSubmitButtonState() {
        // The button is enabled only when every passenger has a non-blank seat on this segment; an
        // empty passenger list leaves it enabled.
        var checkInState = true
        var index = 0
        while (index < personModels.size) {
            if (StringUtils.isBlank(personModels[index][segmentIndex].seatNO)) {
                checkInState = false
            }
            index++
        }
        btn_checkin_submit.isEnabled = checkInState
    }

    open fun validateAge(personModel: PersonModel, callback: DialogCallback?) {
        // A missing birthday fails at once: a plain message is shown and onIneligible fires
        // without waiting for the dialog.
        if (StringUtils.isBlank(personModel.birthday)) {
            var errMessage = getString(R.string.age_is_imporpassable)
            if (personModels.size != 1) {
                errMessage = getString(R.string.age_is_imporpassable_more, personModel.psrName)
            }
            DialogAlert.showMessage(self(), errMessage)
            callback?.onIneligible()
            return
        }
        val isEligible = isAgeEligible(personModel.birthday)
        if (!isEligible) {
            var errMessage = getString(R.string.age_is_imporpassable)
            // With more than one passenger, the message names the passenger.
            if (personModels.size > 1) {
                errMessage = getString(R.string.age_is_imporpassable_more, personModel.psrName)
            }
            val errorDialog = DialogModel(errMessage)
            // Here onIneligible runs only after the dialog reports back, unlike the blank-birthday
            // case.
            DialogAlert.showDialogWithCallback(self(), errorDialog) { callback?.onIneligible() }
        } else {
            callback?.onEligible()
        }
    }

    open fun selectAgeForPerson(personModel: PersonModel, callback: DialogCallback?) {
        // The age dialog receives a one-element list holding this same PersonModel. validateAge
        // then reads that object's birthday; cancelling reports onCancel.
        val persons = ArrayList<PersonModel>().apply {
            add(personModel)
        }
        ECheckInPersonSelectAgeDialog.show(self(), persons, { _ ->
            validateAge(personModel, callback)
        }, {
            callback?.onCancel()
        })
    }

    /**
     * 按姓名把选择的生日同步到乘客列表
     */
    open fun syncBirthdays(psersonList: List<PersonModel>, pass: List<List<PersonModel>>) {
        // Matches by psrName and writes into the segment-0 entry of every passenger with that
        // name. Example: entered names ["A"] and passenger names ["A","B","A"] give passengers 0
        // and 2 the birthday entered for A.
        var i = 0
        while (i < psersonList.size) {
            val psrName = psersonList[i].psrName
            val birthday = psersonList[i].birthday
            var j = 0
            while (j < pass.size) {
                if (pass[j][0].psrName == psrName) {
                    pass[j][0].birthday = birthday
                }
                j++
            }
            i++
        }
    }

    /**
     * 检查选了出口座位的乘客年龄
     */
    open fun checkPassengerAges() {
        // On the first segment only passenger 0 is checked, using their asrSeat; segments other
        // than 0 and 1 are never checked.
        if (segmentIndex == 0) {
            if (isSeatAvailable(personModels[0][segmentIndex].asrSeat)) {
                // A blank birthday after an eligible result, or a cancelled age dialog, shows the
                // plain not-allowed message. An ineligible result adds nothing here, because
                // validateAge already showed one.
                val callback = object : DialogCallback {
                    override fun onEligible() {
                        if (StringUtils.isBlank(personModels[0][0].birthday)) {
                            DialogAlert.showMessage(self(), getString(R.string.age_is_imporpassable))
                        }
                    }

                    override fun onCancel() {
                        DialogAlert.showMessage(self(), getString(R.string.age_is_imporpassable))
                    }

                    override fun onIneligible() {
                    }
                }
                if (StringUtils.isBlank(getPassengerBirthday(0))) {
                    selectAgeForPerson(personModels[0][0], callback)
                    return
                }
                validateAge(personModels[0][0], callback)
            }
        } else if (segmentIndex == 1) {
            // A single passenger on the second segment gets the same check on asrSeat, but
            // cancelling stays silent.
            if (personModels.size == 1) {
                val callback = object : DialogCallback {
                    override fun onEligible() {
                        if (StringUtils.isBlank(personModels[0][0].birthday)) {
                            DialogAlert.showMessage(self(), getString(R.string.age_is_imporpassable))
                        }
                    }

                    override fun onIneligible() {
                    }

                    override fun onCancel() {
                    }
                }
                if (isSeatAvailable(personModels[0][segmentIndex].asrSeat)) {
                    if (StringUtils.isBlank(getPassengerBirthday(0))) {
                        selectAgeForPerson(personModels[0][0], callback)
                        return
                    }
                    validateAge(personModels[0][0], callback)
                }
            } else {
                // With several passengers, isExitSeat is recomputed from each current seat. Those
                // with an exit seat and a failing age, which includes having no derivable
                // birthday, are gathered into one age dialog.
                val exitSeatPersons = ArrayList<PersonModel>()
                var i = 0
                while (i < personModels.size) {
                    val personModel = personModels[i][segmentIndex]
                    val exitSeat = isSeatAvailable(personModel.seatNO)
                    personModel.isExitSeat = if (exitSeat) "Y" else "N"
                    if (exitSeat && !isAgeEligible(deriveBirthday(personModels[i][0]))) {
                        exitSeatPersons.add(personModels[i][0])
                    }
                    i++
                }
                if (exitSeatPersons.size > 0) {
                    ECheckInPersonSelectAgeDialog.show(self(), exitSeatPersons, { persons ->
                        syncBirthdays(persons, personModels)
                        // getInvalidPassengerNames clears isExitSeat for passengers who still fail
                        // and lists those whose asrSeat qualifies; seats are reloaded and a
                        // message shown only when that list is non-empty.
                        val errorNames = getInvalidPassengerNames(personModels)
                        if (!StringUtils.isBlank(errorNames)) {
                            var j = 0
                            while (j < personModels.size) {
                                // seatNoList is rebuilt from the passengers and pushed through
                                // onSeatsLoaded, so the selector, list and button show the current
                                // seats.
                                seatNoList[j] = personModels[j][segmentIndex].seatNO ?: ""
                                j++
                            }
                            onSeatsLoaded(seatNoList)
                            DialogAlert.showMessage(self(),
                                getString(R.string.age_is_imporpassable_more, errorNames))
                        }
                    }, {
                        // On cancel the seats are always reloaded, and the message appears only if
                        // a passenger still fails.
                        val errorNames = getInvalidPassengerNames(personModels)
                        var j = 0
                        while (j < personModels.size) {
                            seatNoList[j] = personModels[j][segmentIndex].seatNO ?: ""
                            j++
                        }
                        onSeatsLoaded(seatNoList)
                        if (!StringUtils.isBlank(errorNames)) {
                            DialogAlert.showMessage(self(),
                                getString(R.string.age_is_imporpassable_more, errorNames))
                        }
                    })
                }
            }
        }
    }

    /**
     * 创建多乘客选座弹窗
     *
     * @param count 乘客数
     */
    open fun initSeatPopup(count: Int) {
        // One passenger needs no chooser popup; for zero passengers the loop below adds no rows.
        if (count == 1) {
            return
        }
        val layout = layoutInflater.inflate(R.layout.pop_e_checkin_select_passanger, null) as LinearLayout
        // Adds count - 2 row items to the inflated layout, so 4 passengers add 2 rows.
        // onSeatStateChanged fills rows by child position and stops at the passenger count.
        for (i in 0 until count - 2) {
            val item = layoutInflater.inflate(R.layout.item_e_pop_checkin_select_passanger, null)
            layout.addView(item)
        }
        // Measuring with UNSPECIFIED specs gives the layout's natural size, which becomes the
        // popup's width and height.
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Each call replaces seatPopup, so the popup is rebuilt after passengers are added or
        // removed.
        seatPopup = AnchoredPopupWindow(this, layout, cl_bottom_sheet, layout.measuredWidth, layout.measuredHeight)
    }

    open fun refreshPassangerList(passanger: ArrayList<ArrayList<PersonModel>>) {
        // 设置适配器
        if (passangerEditAdapter == null) {
            passangerEditAdapter = ECheckInPassangerEditAdapter(R.layout.item_e_checkin_passanger_edit, null, segmentIndex)
        }
        passangerEditAdapter!!.isFirstOnly(false)
        passangerEditAdapter!!.setNotDoAnimationCount(1)
        passangerEditAdapter!!.openLoadAnimation(BaseQuickAdapter.ALPHAIN)

        // A new layout manager and the adapter are attached on every call, and then the data is
        // replaced.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler_view_checkin_passanger.layoutManager = layoutManager
        recycler_view_checkin_passanger.adapter = passangerEditAdapter
        passangerEditAdapter!!.setNewData(passanger)
        // The listener is set again on each call, and its positions are indexes into personModels.
        passangerEditAdapter!!.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_checkin_pass_del -> {
                    // 第一位乘客不可删除
                    if (position > 0) {
                        // The removed passenger's asrSeat is read before removal, so
                        // refreshSeatState can blank that seat for anyone else holding it. The
                        // button and popup are then rebuilt for the new count.
                        val asrSeat = personModels[position][segmentIndex].asrSeat ?: ""
                        personModels.removeAt(position)
                        refreshSeatState(asrSeat)
                        updateSubmitButtonState()
                        initSeatPopup(personModels.size)
                    }
                }
                R.id.iv_checkin_pass_edit -> {
                    // The card dialog reports the position back, and the airline and card number
                    // are written to every segment entry of that passenger.
                    val personModel = personModels[position][0]
                    ECheckInPersonCardEditDialog.show(
                        self(),
                        position,
                        personModel.cardAirline ?: "",
                        personModel.cardID ?: ""
                    ) { post, company, cardNum ->
                        val persons = personModels[post]
                        for (i in 0 until persons.size) {
                            persons[i].cardAirline = company
                            persons[i].cardID = cardNum
                        }
                        passangerEditAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
        // The seat-number grid is reset with a null list on every refresh.
        updateDragGridAdapter(null)

        // The speech text names the first passenger's seat on this segment plus any selected extra
        // seat, and is cleared when there is no seat.
        val personModel = personModels[0][segmentIndex]
        val seatNO = personModel.seatNO
        if (!seatNO.isNullOrEmpty()) {
            speech_view.setSpeechText(getFormattedString(R.string.string_e_checkin_seat_speech,
                CheckInRequestHelper.joinNames(seatNO, personModel.selectextraSeat)))
        } else {
            speech_view.setSpeechText("")
        }
        speech_view.updateSpeech()
    }

    open fun updateDragGridAdapter(list: List<String>?) {
        // Created once with this activity as its listener; later calls only swap the seat numbers.
        if (dragGridAdapter == null) {
            dragGridAdapter = SeatNumberAdapter(this, list, this)
            drag_grid_view.adapter = dragGridAdapter
        } else {
            dragGridAdapter!!.setSeatNumbers(list)
        }
    }

    /**
     * 为指定乘客选座
     *
     * @param position 位置
     * @param seatNmu 编号
     * @param needConfirm 是否需要确认
     */
    open fun selectSeat(position: Int, seatNmu: String, needConfirm: Boolean) {
        // Same tip and age flow as the single-passenger path of onSeatStateChanged, applied to the
        // chosen passenger. An ineligible age still applies the seat; a cancelled age dialog does
        // not.
        if (showSeatTip(position, seatNmu)) {
            return
        } else {
            if (needConfirm) {
                val callback = object : DialogCallback {
                    override fun onCancel() {
                    }

                    override fun onEligible() {
                        applySeatSelection(position, seatNmu, needConfirm)
                    }

                    override fun onIneligible() {
                        applySeatSelection(position, seatNmu, needConfirm)
                    }
                }
                if (StringUtils.isBlank(getPassengerBirthday(position))) {
                    selectAgeForPerson(personModels[position][0], callback)
                } else {
                    validateAge(personModels[position][0], callback)
                }
            } else {
                applySeatSelection(position, seatNmu, needConfirm)
            }
        }

    }

    /**
     * 应用选座，同一座位只保留给当前乘客
     *
     * @param pos 位置
     * @param seatNmu 编号
     * @param needConfirm 是否需要确认
     */
    open fun applySeatSelection(pos: Int, seatNmu: String, needConfirm: Boolean) {
        // Gives the seat to pos and blanks it for any other passenger, so no seat is held twice.
        // Example: seatNoList ["12A","12B"], pos 1 and seat "12A" give ["", "12A"], and both
        // passengers' seatNO values follow.
        var l = 0
        while (l < seatNoList.size) {
            if (l == pos) {
                seatNoList[pos] = seatNmu
            } else if (seatNmu == seatNoList[l]) {
                seatNoList[l] = ""
            }
            // seatNoList can be longer than personModels, because confirmSeat may append an extra
            // seat, so only indexes that have a passenger are copied back.
            if (l < personModels.size) {
                personModels[l][segmentIndex].seatNO = seatNoList[l]
            }
            l++
        }
        // The passenger list is refreshed before the selector and button, so all three show the
        // new assignment.
        refreshPassangerList(personModels)
        getSeatSelector()?.setBookSeatNoList(seatNoList)
        updateSubmitButtonState()
    }

    /**
     * 重建座位列表，释放指定的候选座位
     *
     * @param asrSeat 候选座位
     */
    open fun refreshSeatState(asrSeat: String) {
        // Rebuilds seatNoList with exactly one entry per passenger, which onSeatsChanged and the
        // popup rows index into.
        seatNoList.clear()
        var i = 0
        while (i < personModels.size) {
            val seatNO = personModels[i][segmentIndex].seatNO?.toString() ?: ""
            // A blank asrSeat releases nothing; otherwise any passenger whose seat equals it gets
            // an empty slot. Example: asrSeat "3C" with seats ["3C","4D"] gives ["", "4D"], and
            // the passengers' own seatNO values are left unchanged.
            if (!StringUtils.isBlank(asrSeat) && asrSeat == seatNO) {
                seatNoList.add("")
            } else {
                seatNoList.add(seatNO)
            }
            i++
        }
        // Needs passangerEditAdapter, which refreshPassangerList creates during onBindingCreated.
        passangerEditAdapter!!.notifyDataSetChanged()
        val asrSeatList: MutableList<String> = mutableListOf()
        var j = 0
        while (j < personModels.size) {
            val seat: String? = personModels[j][segmentIndex].asrSeat
            asrSeatList.add(seat?.toString() ?: "")
            j++
        }
        // The selector receives every passenger's asrSeat, the rebuilt seat list and a select
        // index of -1.
        getSeatSelector()?.setAsrSeatList(asrSeatList)
        getSeatSelector()?.setBookSeatNoList(seatNoList)
        getSeatSelector()?.setSelectIndex(-1)
    }

    /**
     * 单个乘客确认座位
     *
     * @param seat 座位
     * @param extraSeat 加座
     */
    open fun confirmSeat(seat: String, extraSeat: String) {
        // Only passenger 0 is set. seatNoList becomes the seat plus the extra seat when one is
        // given, so with one passenger it can hold two entries.
        personModels[0][segmentIndex].seatNO = seat
        personModels[0][segmentIndex].selectextraSeat = extraSeat
        seatNoList.clear()
        seatNoList.add(seat)
        if (!StringUtils.isBlank(extraSeat)) {
            seatNoList.add(extraSeat)
        }

        showNoSeats()
        refreshPassangerList(personModels)

        getSeatSelector()?.setBookSeatNoList(seatNoList)
        updateSubmitButtonState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only successful results, only for request code 99 and only with a "passengers"
        // extra.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == 99) {

            if (!data!!.hasExtra("passengers")) {
                return
            }
            // This local personModels is the incoming list; it shadows the field until
            // addPassengers appends it.
            @Suppress("UNCHECKED_CAST")
            val personModels: ArrayList<ArrayList<PersonModel>> =
                data.getSerializableExtra("passengers") as ArrayList<ArrayList<PersonModel>>?
                    ?: return
            // An empty result adds nothing.
            if (!personModels.isEmpty()) {
                var j = 0
                while (j < personModels.size) {
                    // Each new passenger starts with their segment-0 seat set to their asrSeat.
                    val p = personModels[j][0]
                    p.seatNO = p.asrSeat
                    j++
                }
                var j1 = 0
                val passangerlist1 = ArrayList<PersonModel>()
                while (j1 < personModels.size) {
                    val list = personModels[j1]
                    // Exit flags are set from asrSeat on the segment-0 entry, and passengers whose
                    // derived birthday fails the age check are collected.
                    if (isSeatAvailable(list[0].asrSeat)) {
                        list[0].isExitSeat = "Y"
                        val isEligiableAge = isAgeEligible(deriveBirthday(list[0]))
                        if (isEligiableAge) {
                        } else {
                            passangerlist1.add(list[0])
                        }
                    } else {
                        list[0].isExitSeat = "N"
                    }
                    j1++
                }
                // If any collected passenger fails, the age dialog runs before the passengers are
                // added; otherwise they are added at once.
                if (passangerlist1.size > 0) {
                    checkAgeThenAddPassengers(passangerlist1, personModels)
                } else {
                    addPassengers(personModels)
                }
            }
        }
    }

    /**
     * Both confirm and cancel add all passengers; confirm first copies the entered birthdays by
     * name. Failing names are computed before adding, which also clears those passengers'
     * isExitSeat.
     */
    protected open fun checkAgeThenAddPassengers(
        personList: ArrayList<PersonModel>,
        pass: ArrayList<ArrayList<PersonModel>>
    ) {
        /**
         * 确认回调
         */
        val confirmCallback: (persons: ArrayList<PersonModel>) -> Unit = { persons ->
            syncBirthdays(persons, pass)
            val errorNames = getInvalidPassengerNames(pass)
            addPassengers(pass)
            if (!StringUtils.isBlank(errorNames)) {
                val errMessage = getString(R.string.age_is_imporpassable_more, errorNames)
                DialogAlert.showMessage(self(), errMessage)
            }
        }
        val notEligiableAge: () -> Unit =
            {
                val errorNames = getInvalidPassengerNames(pass)
                addPassengers(pass)
                if (!StringUtils.isBlank(errorNames)) {
                    val errMessage =
                        getString(R.string.age_is_imporpassable_more, errorNames)
                    DialogAlert.showMessage(self(), errMessage)
                }
            }
        /**
         * 显示对话框
         */
        ECheckInPersonSelectAgeDialog.show(
            self(),
            personList,
            confirmCallback,
            notEligiableAge
        )
    }

    /**
     * 年龄不符的乘客不能坐出口座位，返回其中选了出口座位的乘客姓名
     */
    open fun getInvalidPassengerNames(pass: List<List<PersonModel>>): String {
        // Example: failing passengers A and B whose asrSeat qualifies give "A  B  ", each name
        // followed by two spaces. An empty string means nobody failed, which callers test with
        // isBlank.
        val stringBuffer = StringBuffer()
        var i = 0
        while (i < pass.size) {
            // Uses the stored birthday rather than deriveBirthday, so a passenger without a stored
            // birthday counts as failing.
            if (!isAgeEligible(pass[i][0].birthday)) {
                // Every failing passenger is set to "N", whether or not their asrSeat qualifies.
                pass[i][segmentIndex].isExitSeat = "N"
                if (isSeatAvailable(pass[i][segmentIndex].asrSeat)) {
                    stringBuffer.append(pass[i][0].psrName)
                    stringBuffer.append("  ")
                }
            }
            i++
        }
        return stringBuffer.toString()
    }

    /**
     * 添加同行乘客
     *
     * @param pass 新增的乘客
     */
    open fun addPassengers(pass: ArrayList<ArrayList<PersonModel>>) {
        // The big-space state is reset only on the first call and only when extraInfoList is
        // non-empty. initialized is set either way, so later calls never reset.
        if (!initialized) {
            val list = extraInfoList
            if (list != null && list.size > 0) {
                resetSubmitButton()
            }
        }
        initialized = true
        // Scrolls, appends, then calls refreshSeatState(""), so seatNoList grows to the new
        // passenger count before the button and popup are rebuilt.
        scrollToY(scrollOffset)
        this.personModels.addAll(pass)
        refreshSeatState("")
        updateSubmitButtonState()

        initSeatPopup(this.personModels.size)
    }

    /**
     * 恢复普通选座并重新加载座位图
     */
    open fun resetSubmitButton() {
        // Clearing the tag sends submitCheckIn down the normal path again.
        btn_checkin_submit.text = getString(R.string.submit_seat_chose)
        personModels[0][segmentIndex].b_price = ""
        btn_checkin_submit.tag = null
        updateSubmitButtonState()
        // The first passenger's seat goes back to their asrSeat, and all views in ll_parent are
        // removed.
        personModels[0][segmentIndex].seatNO = personModels[0][segmentIndex].asrSeat
        ll_parent.removeAllViews()
        // 4：收起
        bottomSheetBehavior!!.state = 4
        // The sheet stays collapsed and the toggle hidden and unchecked until hideLoading shows
        // the toggle again after the reload.
        toggle_checkin_seat.setShowStatus(false)
        toggle_checkin_seat.visibility = View.GONE
        toggle_checkin_seat.setChecked(false)
        // Reloads the seat map with the same arguments that onBindingCreated uses.
        presenterInstance.loadSeatMap(flightModels[segmentIndex], personModels[0][segmentIndex], personModels.size, if (flightModels.size > 1) "Y" else "N", this is ECheckInSeatOldActivity)
    }

    open fun isAgeEligible(birthday: String?): Boolean {
        // A blank birthday fails.
        if (StringUtils.isBlank(birthday)) {
            return false
        }
        // Age is measured at the current segment's flight date. For example, 14 fails, 15 and 64
        // pass, and 65 fails.
        val age = DateUtils.calculateAge(birthday ?: "", flightModels[segmentIndex].flightDate ?: "")
        // 乘机当日年龄在 [15, 65) 之间才符合
        return age >= 15 && age < 65
    }

    /**
     * 座位提示，确认后清空座位重新提交
     *
     * @param msg 信息
     */
    override fun showSeatWarning(msg: String) {
        // Confirming clears both seatNO and asrSeat for every passenger on this segment, then
        // either opens the second segment or submits.
        val callback: () -> Unit = {
            var i = 0
            while (i < (personModels.size)) {
                personModels[i][segmentIndex].seatNO = ""
                personModels[i][segmentIndex].asrSeat = ""
                i++
            }
            if (segmentIndex == 0 && flightModels.size == 2) {
                // With two flights, the first segment moves on to segment 1; otherwise the cleared
                // seats are submitted.
                openSeatSelection(self(), flightModels, personModels, 1)
            } else {
                presenterInstance.submitCheckIn(flightModels, personModels)
            }
        }
        // Declining does nothing.
        val callback2: () -> Unit = {}

        CheckInSeatUtils.showAgreementDialog(self(), msg, callback, callback2)
    }

    override fun showLoading() {
        // Above 1200 of available memory, the header shows an animation and a placeholder adapter;
        // otherwise a plain loading state is shown. showNetworkError undoes both branches.
        if (MemoryInfoProvider.availableMemoryMb > 1200.0) {
            tv_flight_no1.endColor = 233
            tv_flight_no1.setRgbColor(14, 23, 42)
            tv_flight_no1.setState(10)
            tv_flight_no1.setAnimationRange(1, 0)
            tv_flight_no1.startAnimation()
            // updateSeatLegend later replaces this placeholder adapter.
            recycler_view_checkin_header.adapter = ESeatShadowAdapter.create()
            seat_loading_view.showLoading()
        } else {
            tv_flight_no1.visibility = View.GONE
            setLoading(true)
        }

    }

    override fun hideLoading() {
        // Shows the toggle and expands the sheet once the seat map has loaded.
        toggle_checkin_seat.setShowStatus(true)
        // 3：展开
        bottomSheetBehavior!!.state = 3

        // The passenger age check runs only once, after the first load.
        if (firstShow) {
            firstShow = false
            checkPassengerAges()
        }
    }

    open fun updateSeatLegend(carriageNumberList: List<Map<String, Any?>>?) {
        // Four fixed legend entries come first, then one per priced seat colour, built from each
        // map's "price" and "hexSeatColor" values.
        val seatTipList: MutableList<SeatLegendModel> = ArrayList()
        seatTipList.add(SeatLegendModel(getString(R.string.seat_select), "CURRENT_SELECT"))
        seatTipList.add(SeatLegendModel(getString(R.string.free), "UN_FREE_SELECT"))
        seatTipList.add(SeatLegendModel(getString(R.string.string_selected_seat), "HAS_BEEN_SELECT"))
        seatTipList.add(SeatLegendModel(getString(R.string.seat_un_select), "NOT_SELECT"))
        if (ListUtils.hasItems(carriageNumberList)) {
            for (map in carriageNumberList!!) {
                seatTipList.add(SeatLegendModel(map["price"].toString(), "UN_PAY_SELECT", map["hexSeatColor"].toString()))
            }
        }
        // The horizontal layout manager is set only when the adapter is first built. The adapter
        // is reattached on every call because showLoading swaps in the placeholder.
        if (seatColorAdapter == null) {
            seatColorAdapter = ESeatColorAdapter(R.layout.item_e_checkin_seat_color, seatTipList)
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            recycler_view_checkin_header.layoutManager = layoutManager
        } else {
            seatColorAdapter!!.setNewData(seatTipList)
        }
        recycler_view_checkin_header.adapter = seatColorAdapter
        // Ends loading and draws the flight header once the legend is in place.
        showNetworkError()
    }

    /**
     * 组装大空间座位申请参数并跳转
     *
     * @param bigSpace 大空间座位信息
     */
    open fun submitCheckInRequest(bigSpace: MutableMap<String, Any?>) {
        // Builds the request only for the first passenger on the first flight: one flight entry,
        // plus one passenger entry keyed by that passenger's tourIndex.
        val params = HashMap<String, Any?>()
        val flightInfos = ArrayList<Map<String, Any?>>()
        val flightInfo = HashMap<String, Any?>()
        val person = personModels[0][0]
        val flight = flightModels[0]
        flightInfo["cardAirline"] = person.cardAirline?.toString() ?: ""
        flightInfo["tourIndex"] = person.tourIndex?.toString() ?: ""
        flightInfo["flightDate"] = flight.flightDate?.toString() ?: ""
        flightInfo["tourFromTime"] = flight.tourFromTime?.toString() ?: ""
        flightInfo["tourToTime"] = flight.tourToTime?.toString() ?: ""
        flightInfo["dst"] = flight.dst?.toString() ?: ""
        flightInfo["org"] = flight.org?.toString() ?: ""
        flightInfo["carrFlightNO"] = flight.carrFlightNO?.toString() ?: ""
        flightInfo["flightNO"] = flight.flightNO?.toString() ?: ""
        flightInfo["airlineCode"] = flight.companyCode?.toString() ?: ""
        flightInfo["cabinType"] = person.cabinType?.toString() ?: ""
        flightInfo["boardingGateNumber"] = person.boardingGateNumber?.toString() ?: ""
        flightInfo["boardingTime"] = person.boardingTime?.toString() ?: ""
        flightInfo["fromTerminal"] = flight.fromTerminal?.toString() ?: ""
        flightInfo["toTerminal"] = flight.toTerminal?.toString() ?: ""
        flightInfo["seatPriceList"] = seatPriceList ?: ""
        flightInfo["planeStyle"] = flight.planeStyle.orEmpty()
        flightInfo["mealCode"] = flight.mealCode.orEmpty()
        flightInfo["planeCompany"] = flight.planeCompany.orEmpty()
        flightInfo["planeSize"] = flight.planeSize.orEmpty()
        flightInfo["formatTime"] = flight.formatTime.orEmpty()
        flightInfos.add(flightInfo)
        params["checkFlightInfos"] = flightInfos

        val seatInfos = HashMap<String, Any?>()
        val passengerInfos = ArrayList<Map<String, Any?>>()
        val passengerInfo = HashMap<String, Any?>()
        passengerInfo["index"] = "0"
        passengerInfo["tKTNumber"] = person.tKTNumber.orEmpty()
        passengerInfo["cardLevel"] = person.cardLevel.orEmpty()
        passengerInfo["cabinType"] = person.cabinType.orEmpty()
        passengerInfo["cardID"] = person.cardID.orEmpty()
        passengerInfo["cardAirline"] = person.cardAirline.orEmpty()
        passengerInfo["seatNO"] = person.seatNO.orEmpty()
        passengerInfo["asrSeat"] = person.asrSeat.orEmpty()
        passengerInfo["speicialSvc"] = person.speicialSvc.orEmpty()
        passengerInfo["passengerEnName"] = person.psrName.orEmpty()
        passengerInfo["hostNum"] = person.hostNum.orEmpty()
        // Price and currency come from the big-space map, not from the passenger.
        passengerInfo["price"] = bigSpace["price"]?.toString() ?: ""
        passengerInfo["mileage"] = person.mileage.orEmpty()
        passengerInfo["currency"] = bigSpace["currency"]?.toString() ?: ""
        passengerInfo["cert_id"] = person.certNO.orEmpty()
        passengerInfo["cert_type"] = person.certType.orEmpty()
        passengerInfos.add(passengerInfo)
        seatInfos[person.tourIndex?.toString() ?: ""] = passengerInfos
        params["passagerSeatInfos"] = seatInfos
        params["mobileType"] = "Android"
        params["version"] = "1"
        params["mileageRadito"] = mileageRatio.orEmpty()
        params["appVersion"] = AppUtil.getVersionName()
        params["user_id"] = UserSession.getUserId()
        params["cardID"] = person.cardID?.toString() ?: ""
        params["mobileNO"] = person.mobileNO?.toString() ?: ""
        params["areaCode"] = person.areaCode?.toString() ?: ""
        params["flag"] = CheckInRequestHelper.checkInFlag()
        // The map's "optional" value is stored on the first flight before that flight is passed to
        // the navigator.
        flightModels[0].optional = bigSpace["optional"]?.toString() ?: ""
        BigSpaceNavigator.open(this, flightModels[0], personModels[0][0], params)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun V.onBindingCreated() {
        // Lists that are already initialized are kept; a missing intent extra ends setup before
        // any view is bound.
        if (!this@EBaseCheckInSeatActivity::flightModels.isInitialized) {
            val extra = intent.getSerializableExtra("flightModels") ?: return
            @Suppress("UNCHECKED_CAST")
            flightModels = extra as ArrayList<FlightModel>
        }
        if (!this@EBaseCheckInSeatActivity::personModels.isInitialized) {
            val extra = intent.getSerializableExtra("personModels") ?: return
            @Suppress("UNCHECKED_CAST")
            personModels = extra as ArrayList<ArrayList<PersonModel>>
        }
        // An out-of-range segment index also stops setup here, before any view is bound.
        segmentIndex = intent.getIntExtra("segmentIndex", 0)
        if (segmentIndex >= flightModels.size) {
            return
        }
        // Every view is looked up by id and forced non-null.
        btn_checkin_submit = findViewById<Button>(R.id.btn_checkin_submit)!!
        cl_bottom_sheet = findViewById<View>(R.id.cl_bottom_sheet)!!
        nest_scroll_view = findViewById<NestedScrollView>(R.id.nest_scroll_view)!!
        ll_bottom_sheet = findViewById<View>(R.id.ll_bottom_sheet)!!
        toggle_checkin_seat = findViewById<ECheckInToggleButton>(R.id.toggle_checkin_seat)!!
        recycler_view_checkin_header = findViewById<RecyclerView>(R.id.recycler_view_checkin_header)!!
        ll_parent = findViewById<LinearLayout>(R.id.ll_parent)!!
        drag_grid_view = findViewById<DragGridView>(R.id.drag_grid_view)!!
        recycler_view_checkin_passanger = findViewById<RecyclerView>(R.id.recycler_view_checkin_passanger)!!
        seat_loading_view = findViewById<SeatLoadingView>(R.id.seat_loading_view)!!
        tv_flight_no = findViewById<AirTextView>(R.id.tv_flight_no)!!
        tv_flight_no1 = findViewById<AirTextView>(R.id.tv_flight_no1)!!
        iv_down_up = findViewById<ImageView>(R.id.iv_down_up)!!
        tv_check_in_seat_hint = findViewById<TextView>(R.id.tv_check_in_seat_hint)!!
        speech_view = findViewById<SpeechView>(R.id.speech_view)!!
        // 展开/收起选座提示
        iv_down_up.setOnClickListener {
            // Toggles the hint's visibility and swaps the arrow icon to match.
            if (tv_check_in_seat_hint.visibility == View.VISIBLE) {
                tv_check_in_seat_hint.visibility = View.GONE
                iv_down_up.setImageResource(R.drawable.ic_check_in_up)
            } else {
                tv_check_in_seat_hint.visibility = View.VISIBLE
                iv_down_up.setImageResource(R.drawable.ic_check_in_down)
            }
        }
        // Forwards every scroll position to scrollToY.
        nest_scroll_view.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            scrollToY(scrollY)
        })
        if (segmentIndex >= flightModels.size) {
            ToastUtils.showErrorToastRes(R.string.common_failed_tip)
            finish()
            return
        }
        // seatNoList starts with one entry per passenger, matching personModels, before any
        // listener can index it.
        var i = 0
        while (i < personModels.size) {
            seatNoList.add(personModels[i][segmentIndex].seatNO?.toString() ?: "")
            i++
        }
        // A preset extra seat for the first passenger becomes the selected extra seat.
        if (hasExtraSeat()) {
            personModels[0][segmentIndex].selectextraSeat = personModels[0][segmentIndex].extraSeat
        }
        // Toggle events go to this activity's OnCheckChangeListener implementation.
        toggle_checkin_seat.setOnCheckChageListener(this@EBaseCheckInSeatActivity)
        // The sheet starts collapsed, and every touch on ll_bottom_sheet is consumed.
        bottomSheetBehavior = MyBottomSheetBehavior.from(cl_bottom_sheet)
        // 4：收起
        bottomSheetBehavior!!.state = 4
        // 拦截底部面板的触摸事件
        ll_bottom_sheet.setOnTouchListener { _, _ -> true }
        // The passenger adapter is created here, before the seat-map request, because
        // refreshSeatState uses it with !!.
        refreshPassangerList(personModels)
        val flightModel = flightModels[segmentIndex]
        // The fourth argument is "Y" when there is more than one flight; the last one tells
        // whether this is ECheckInSeatOldActivity.
        presenterInstance.loadSeatMap(
            flightModel,
            personModels[0][segmentIndex],
            personModels.size,
            if (flightModels.size > 1) "Y" else "N",
            this@EBaseCheckInSeatActivity is ECheckInSeatOldActivity
        )
        departCity = ReferenceDataFacade.getCityNameByPar(flightModel.org)?.toString() ?: ""
        arriveCity = ReferenceDataFacade.getCityNameByPar(flightModel.dst)?.toString() ?: ""
        toolbarModel.titleText = "$departCity-$arriveCity"
        // The chooser popup is built only for several passengers.
        if (personModels.size > 1) {
            initSeatPopup(personModels.size)
        }
        updateSubmitButtonState()
        initSeatData()
    }

    override fun V.onBindingReady() {
        // The first passenger without a seat stops submit with a message worded for one passenger
        // or for all.
        findViewById<View>(R.id.btn_checkin_submit)!!.setOnClickListener {
            var i = 0
            while (i < personModels.size) {
                val seatNO = personModels[i][segmentIndex].seatNO?.toString() ?: ""
                if (StringUtils.isBlank(seatNO)) {
                    val message = if (personModels.size == 1) {
                        this@EBaseCheckInSeatActivity.getString2(R.string.please_choose_seatNum)
                    } else {
                        this@EBaseCheckInSeatActivity.getString2(R.string.string_checkin_all_check)
                    }
                    DialogAlert.showMessage(self(), message)
                    return@setOnClickListener
                }
                i++
            }
            // On the last segment, an exit-seat notice comes before submitCheckIn when hasExitSeat
            // finds one; earlier segments move on to the next segment instead.
            if (segmentIndex == flightModels.size - 1) {
                if (hasExitSeat()) {
                    ECheckInExitSeatDialog.show(self()) { submitCheckIn() }
                } else {
                    submitCheckIn()
                }
            } else {
                proceedToNextStep()
            }
        }
    }
}
