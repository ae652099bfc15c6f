/*
 * Runs the shared part of a check-in seat-change screen for one passenger on one flight.
 * onBindingCreated reads the flight and passenger lists from the intent and sets up one of two
 * bottom sheets, depending on whether the screen is view-only. It then asks the presenter to load
 * the seat chart. The presenter calls back into the BoardingPassView methods: showLoading and
 * hideLoading, setupSeatColors (which also draws the flight header), and showMessage on failure. A
 * seat tap goes through onSeatStateChanged, the age and exit-seat dialogs, then confirmSeatChange,
 * and finally the presenter's chooseSeat. Almost every step acts on personModels[0][0] and
 * flightModels[0].
 */
package com.talrarix.elder.checkin.activity

import app.checkin2.openBoardingPassEvaluate
import app.checkin2.openOldChangeSeat
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import callback.Callback
import app.checkin3.CheckInRequestHelper
import app.reference.ReferenceDataFacade
import app.util.DateUtils
import app.util.dpToPxInt
import app.util.ListUtils
import app.util.MemoryInfoProvider
import app.util.SpannedTextFactory
import app.util.StringUtils
import app.util.getColor
import app.util.getCompanyIconResId
import app.util.getFormattedString
import checkin.view.BoardingPassView
import com.talrarix.base.common.behavior.MyBottomSheetBehavior
import com.talrarix.base.common.layout.TextLayout
import com.talrarix.base.common.seat.SeatCallback
import com.talrarix.base.common.widget.seat.SeatLoadingView
import com.talrarix.base.model.checkin.CheckInBPModel
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.seat.SeatLegendModel
import com.talrarix.base.model.seat.SeatWrapModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.base.view.AirTextView
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.checkin.adapter.ECheckInChangeSeatAdapter
import com.talrarix.elder.checkin.adapter.ESeatColorAdapter
import com.talrarix.elder.checkin.adapter.ESeatShadowAdapter
import com.talrarix.elder.checkin.fragment.ECheckInBoardingPassFragment
import com.talrarix.elder.checkin.fragment.ECheckInExitSeatDialog
import com.talrarix.elder.checkin.fragment.ECheckInPersonSelectAgeDialog
import com.talrarix.elder.checkin.presenter.ECheckInChangeSeatPresenter
import com.talrarix.elder.checkin.view.ECheckInToggleButton
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.home.ui.EHomeActivity
import com.talrarix.elder.speech.widget.SpeechView
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import java.io.Serializable

/**
 * Subclasses supply the toolbar and the seat-map highlighting through the three abstract members.
 * The presenter, the seat map and the toggle button all call back into this one activity.
 */
@Suppress("UNUSED_PARAMETER")
abstract class EBaseCheckInChangeSeatActivity<V : ViewBinding> : BaseEActivity<ECheckInChangeSeatPresenter, V>(), BoardingPassView, SeatCallback, ECheckInToggleButton.OnCheckChangeListener {
    /**
     * These view fields stay null until onBindingCreated looks them up. The many !! uses below
     * rely on that method running first and on each id being present in the layout.
     */
    var cl_bottom_sheet: View? = null
    var iv_bottom_close: View? = null
    var ll_bottom_sheet_boarding_pass: View? = null
    var nestedScrollView: NestedScrollView? = null
        private set
    var toggleButton: ECheckInToggleButton? = null
        private set
    var llParent: LinearLayout? = null
        private set
    private var headerRecyclerView: RecyclerView? = null
    private var passengerRecyclerView: RecyclerView? = null
    private var flightNoView: AirTextView? = null
    private var seatLoadingView: SeatLoadingView? = null
    private var flightNo1View: AirTextView? = null
    private var airlinesIcon: ImageView? = null
    private var passengerCard: TextLayout? = null
    var ll_passenger_info: View? = null
    lateinit var speech_view: SpeechView

    private var changeSeatAdapter: ECheckInChangeSeatAdapter? = null
    private var seatColorAdapter: ESeatColorAdapter? = null
    var boardingPassFragment: ECheckInBoardingPassFragment? = null
        private set
    protected var handler: Handler? = null
    /**
     * Only one of the two behaviors is ever assigned. myBottomSheetBehavior is set in editable
     * mode, over cl_bottom_sheet. bottomSheetBehavior is set in view-only mode, over the
     * boarding-pass sheet.
     */
    protected var myBottomSheetBehavior: MyBottomSheetBehavior<View>? = null
        private set
    protected var bottomSheetBehavior: BottomSheetBehavior<View>? = null
        private set
    /**
     * If this is already initialized when onBindingCreated runs, the intent extra is not read.
     */
    protected lateinit var flightModels: ArrayList<FlightModel>
    protected val toolbarModel = ToolbarModel()
    /**
     * Most methods read personModels[0][0] as the passenger whose seat is changed.
     * setupPassengerList reads personModels[0][segmentIndex], and resolveBirthday reads
     * personModels[index][0].
     */
    protected lateinit var personModels: ArrayList<ArrayList<PersonModel>>
    /**
     * Comes from the "segmentIndex" extra, default 0. It picks the spoken passenger in
     * setupPassengerList and the header flight in showNetworkError.
     */
    private var segmentIndex = 0
    protected var onlyView = false
        private set
    protected var seatColorMaps: MutableList<Map<String, Any?>>? = null
    protected var tourIndex: String? = null

    /**
     * State keys that tag the legend entries built in setupSeatColors. SEAT_UN_PAY_SELECT is the
     * only key used more than once, with one entry per price map.
     */
    companion object {
        const val SEAT_CURRENT_SELECT = "CURRENT_SELECT"
        const val SEAT_UN_FREE_SELECT = "UN_FREE_SELECT"
        const val SEAT_HAS_BEEN_SELECT = "HAS_BEEN_SELECT"
        const val SEAT_NOT_SELECT = "NOT_SELECT"
        const val SEAT_UN_PAY_SELECT = "UN_PAY_SELECT"
    }

    // --- Methods implemented by inheriting classes ---

    abstract fun setupToolbar()
    /**
     * Called from hideLoading once the chart has loaded.
     */
    protected abstract fun resetSelection()
    /**
     * Receives the seat numbers to highlight after a confirmed choice, a cancelled one or a failed
     * request.
     */
    protected abstract fun updateSelectedSeats(seatNos: ArrayList<String>)

    // --- Check-in results ---

    override fun showBoardingPass(boardignPass: CheckInBPModel, tourIndex: String) {
        // finish() removes this screen, so going back from the evaluation screen does not return
        // here.
        openBoardingPassEvaluate(self(), boardignPass)
        finish()
    }

    override fun showSeatsReset() {
        // Reopens the older seat-change screen with the current models and segment 0, then closes
        // this one.
        openOldChangeSeat(self(), flightModels, personModels, 0, onlyView)
        finish()
    }

    // --- Seat selection ---

    // Each screen draws one kind of chart: ECheckInChangeSeatActivity the two-list one,
    // ECheckInChangeSeatOldActivity the seat-change one. The other kind draws nothing.
    override fun showSeatList(seatList: List<SeatWrapModel>, pnrList: List<SeatWrapModel>, seatsInfo: List<Map<String, Any?>>?, pnr: String?) {
    }

    /**
     * Empty here; only one subclass fills in each kind of chart.
     */
    override fun showSeatChange(seat: SeatWrapModel, seat1: SeatWrapModel?, seatName: String?, mapList: List<Map<String, Any?>>?) {
    }

    /**
     * A tap from the seat map passes confirm = true, so the age and exit-seat checks run; index is
     * not used.
     */
    override fun onSeatClicked(index: Int, seatNo: String, row: Int, column: Int, exitSeat: String?) {
        onSeatStateChanged(seatNo, "", row, column, true, exitSeat)
    }

    /**
     * Blank seats are ignored. With confirm false, the confirmation dialog opens directly; with
     * confirm true, the age checks come first.
     */
    override fun onSeatStateChanged(seat: String, extraSeat: String, row: Int, column: Int, confirm: Boolean, exitSeat: String?) {
        if (StringUtils.isBlank(seat)) return
        // A seat the passenger already holds is ignored. The test compares each space-separated
        // seat in seatNO, so a seatNO of "32A 32B" also matches "32A".
        if (StringUtils.toStringOrEmpty(personModels[0][0].seatNO).split(" ").contains(seat)) return
        // A blank result from resolveBirthday sends the user to the age dialog first, which then
        // runs checkAgeThenExit. Both paths reach confirmSeatChange only if the age is allowed and
        // the exit-seat dialog is accepted, whatever exitSeat holds.
        if (confirm) {
            // resolveBirthday(0) may also store a birthday derived from the certificate number, as
            // a side effect.
            if (StringUtils.isBlank(resolveBirthday(0))) {
                selectPersonAge(object : Callback {
                    override fun onConfirm() {
                        confirmSeatChange(seat, extraSeat, exitSeat)
                    }
                })
            } else {
                checkAgeThenExit(object : Callback {
                    override fun onConfirm() {
                        confirmSeatChange(seat, extraSeat, exitSeat)
                    }
                })
            }
        } else {
            confirmSeatChange(seat, extraSeat, exitSeat)
        }
    }

    /**
     * Only the first entry is used, and the call skips the checks because confirm is false; the
     * list must hold at least one seat.
     */
    override fun onSeatsLoaded(seatSelecting: List<String>) {
        onSeatStateChanged(seatSelecting[0], "", 0, 0, false, "")
    }

    fun onSeatSelected(seat: SeatWrapModel?, extraSeat: SeatWrapModel?, exitSeat: String?, seatColors: List<Map<String, Any?>>?) {
    }

    fun onSeatMapLoaded(seats: List<SeatWrapModel>?, extraSeats: List<SeatWrapModel>?, seatColors: List<Map<String, Any?>>?, message: String?) {
    }

    /**
     * Builds the dialog text from the seat plus the optional extra seat, joined by one space. For
     * example, "32A" and "32B" become "32A 32B", which is also the string sent to chooseSeat.
     */
    fun confirmSeatChange(seat: String, extraSeat: String, exitSeat: String?) {
        var selectedSeat = seat
        // The exit-seat flag is stored on the passenger before the dialog opens.
        personModels[0][0].isExitSeat = exitSeat
        if (!StringUtils.isBlank(extraSeat)) {
            selectedSeat = seat + " " + extraSeat
        }
        val dialogModel = DialogModel()
        dialogModel.content = String.format(getString(R.string.string_checkin_change_seat), selectedSeat)
        dialogModel.confirmString = getString(R.string.talrarix_confirm)
        dialogModel.cancelString = getString(R.string.talrarix_cancel)
        // The dialog cannot be dismissed by back or by an outside tap, so the callback always gets
        // an explicit answer.
        dialogModel.isCancel = false
        dialogModel.isTouchSide = false
        DialogConfirm.showDialogWithCallback(self(), dialogModel) { ok ->
            if (ok) {
                // Once confirmed, the flag is set to "N" before the request is sent.
                personModels[0][0].isExitSeat = "N"
                val seatNos = ArrayList<String>()
                seatNos.add(seat)
                if (!StringUtils.isBlank(extraSeat)) {
                    seatNos.add(extraSeat)
                }
                // The map is highlighted right away; showMessage restores the stored seats if the
                // request later fails.
                updateSelectedSeats(seatNos)
                presenterInstance.chooseSeat(flightModels[0], personModels[0][0], selectedSeat)
            } else {
                // On cancel, the highlight goes back to the stored seatNO only when no extra seat
                // is stored. Otherwise the highlight is left as the user set it.
                if (StringUtils.isBlank(personModels[0][0].extraSeat)) {
                    val seatNos = ArrayList<String>()
                    seatNos.add(StringUtils.toStringOrEmpty(personModels[0][0].seatNO))
                    updateSelectedSeats(seatNos)
                }
            }
        }
    }

    /**
     * A blank message is replaced by the generic failure text. The stored seat and extra seat are
     * then re-highlighted, undoing the highlight of the choice that failed. For example, seatNO
     * "32A" with extraSeat "32B" gives ["32A", "32B"].
     */
    override fun showMessage(message: String?) {
        val msg = if (StringUtils.isBlank(message)) {
            getString(R.string.common_failed_tip)
        } else {
            message
        }
        DialogAlert.showMessage(self(), msg!!)
        val seatNos = ArrayList<String>()
        seatNos.add(StringUtils.toStringOrEmpty(personModels[0][0].seatNO))
        if (!StringUtils.isBlank(personModels[0][0].extraSeat)) {
            seatNos.add(StringUtils.toStringOrEmpty(personModels[0][0].extraSeat))
        }
        updateSelectedSeats(seatNos)
    }

    /**
     * The user is sent to the home screen only after dismissing the message.
     */
    override fun showRetry() {
        DialogAlert.showMessageWithCallback(this, getString(R.string.checkout_success)) {
            EHomeActivity.launch(self())
        }
    }

    // --- Loading state ---

    override fun showLoading() {
        // The loading animation runs only when available memory is above the threshold. Otherwise
        // the animated flight-number view is hidden and the loading state is cleared.
        if (MemoryInfoProvider.availableMemoryMb > 1200.0) {
            flightNo1View!!.setEndColor(233)
            flightNo1View!!.setRgbColor(14, 23, 42)
            flightNo1View!!.setState(10)
            flightNo1View!!.setAnimationRange(1, 0)
            flightNo1View!!.startAnimation()
            // The placeholder adapter is replaced by seatColorAdapter when setupSeatColors runs.
            headerRecyclerView!!.setAdapter(ESeatShadowAdapter.create())
            if (seatLoadingView != null) {
                seatLoadingView!!.showLoading()
            }
        } else {
            flightNo1View!!.visibility = View.GONE
            setLoading(false)
        }
    }

    /**
     * The bottom sheet is expanded only in editable mode, because myBottomSheetBehavior is null in
     * view-only mode.
     */
    override fun hideLoading() {
        toggleButton!!.setShowStatus(true)
        resetSelection()
        if (!onlyView) {
            myBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    // --- View setup ---

    override fun V.onBindingCreated() {
        cl_bottom_sheet = findViewById(R.id.cl_bottom_sheet)
        iv_bottom_close = findViewById(R.id.iv_bottom_close)
        ll_bottom_sheet_boarding_pass = findViewById(R.id.ll_bottom_sheet_boarding_pass)
        nestedScrollView = findViewById<NestedScrollView>(R.id.nest_scroll_view)
        toggleButton = findViewById(R.id.toggle_checkin_seat)
        headerRecyclerView = findViewById<RecyclerView>(R.id.recycler_view_checkin_header)
        llParent = findViewById(R.id.ll_parent)
        passengerRecyclerView = findViewById<RecyclerView>(R.id.recycler_view_checkin_passanger)
        flightNoView = findViewById(R.id.tv_flight_no)
        seatLoadingView = findViewById<SeatLoadingView>(R.id.seat_loading_view)
        flightNo1View = findViewById(R.id.tv_flight_no1)
        airlinesIcon = findViewById(R.id.iv_airlines_icon)
        passengerCard = findViewById(R.id.tl_passenger_card)
        ll_passenger_info = findViewById(R.id.ll_passenger_info)
        // The !! makes a missing speech view fail here rather than later in setupPassengerList.
        speech_view = findViewById<SpeechView>(R.id.speech_view)!!

        // Handler() binds to the looper of the thread running this method.
        handler = Handler()

        // Each scroll passes the new vertical offset to showProgress.
        nestedScrollView!!.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            showProgress(scrollY)
        })

        toggleButton!!.setOnCheckChageListener(this@EBaseCheckInChangeSeatActivity)

        segmentIndex = intent.getIntExtra("segmentIndex", 0)
        onlyView = intent.getBooleanExtra("onlyView", false)
        // If either extra is missing, the method returns early. The behaviors, title, passenger
        // list, chart load and toolbar setup are then all skipped.
        if (!this@EBaseCheckInChangeSeatActivity::flightModels.isInitialized) {
            val fms: Serializable = intent.getSerializableExtra("flightModels") ?: return
            flightModels = fms as ArrayList<FlightModel>
        }
        if (!this@EBaseCheckInChangeSeatActivity::personModels.isInitialized) {
            val pms: Serializable = intent.getSerializableExtra("personModels") ?: return
            personModels = pms as ArrayList<ArrayList<PersonModel>>
        }
        val flightModel = flightModels[0]

        // In editable mode the seat-action sheet starts collapsed and the boarding-pass sheet is
        // hidden. In view-only mode it is the other way round, and a callback restyles the
        // boarding-pass sheet as it opens and closes.
        if (!onlyView) {
            myBottomSheetBehavior = MyBottomSheetBehavior.from(cl_bottom_sheet)
            ll_bottom_sheet_boarding_pass!!.visibility = View.GONE
            cl_bottom_sheet!!.visibility = View.VISIBLE
            myBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            ll_bottom_sheet_boarding_pass!!.visibility = View.GONE
            bottomSheetBehavior = BottomSheetBehavior.from(ll_bottom_sheet_boarding_pass!!)
            cl_bottom_sheet!!.visibility = View.GONE
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(view: View, newState: Int) {
                    // Expanding hides the passenger info and shows the close button. Collapsing
                    // undoes that and scrolls the fragment back to the top.
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            showBoardingPassView()
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            iv_bottom_close!!.visibility = View.GONE
                            ll_bottom_sheet_boarding_pass!!.setBackgroundColor(ContextCompat.getColor(self(), R.color.transparent))
                            ll_passenger_info!!.visibility = View.VISIBLE
                            if (boardingPassFragment != null) {
                                boardingPassFragment!!.resetScroll()
                            }
                        }
                    }
                }

                override fun onSlide(view: View, v: Float) {}
            })
        }

        val ref = ReferenceDataFacade
        val org = ref.getCityNameByPar(flightModel.org)
        val dst = ref.getCityNameByPar(flightModel.dst)
        // The title is built as "origin-destination" from city names looked up by code. It is set
        // before setupToolbar runs at the end.
        toolbarModel.titleText = org + "-" + dst

        setupPassengerList()
        // The last argument is true only when the concrete screen is
        // ECheckInChangeSeatOldActivity.
        presenterInstance.loadSeatChart(flightModel, personModels[0][0], this@EBaseCheckInChangeSeatActivity is ECheckInChangeSeatOldActivity)

        setupToolbar()
    }

    override fun V.onBindingReady() {
        // This handler uses bottomSheetBehavior, which is assigned only in view-only mode.
        iv_bottom_close!!.setOnClickListener {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            boardingPassFragment?.resetScroll()
        }

        // Fast repeated taps are dropped. The cancel-confirmation dialog is told whether an extra
        // seat is held, and cancelCheckIn runs only on OK.
        findViewById<View>(R.id.btn_checkin_cancel)!!.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            val hasExtraSeat = !personModels[0][0].extraSeat.isNullOrEmpty()
            CheckInRequestHelper.showConfirmSpeechDialog(self(), hasExtraSeat) { ok ->
                if (ok) presenterInstance.cancelCheckIn(flightModels[0], personModels[0][0])
            }
        }

        findViewById<View>(R.id.btn_checkin_submit)!!.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            presenterInstance.printBoardingPass(flightModels[0], personModels[0][0])
        }
    }

    // --- Passenger list ---

    fun setupPassengerList() {
        // The adapter and layout manager are created only once; later calls only swap in the
        // current personModels.
        if (changeSeatAdapter == null) {
            changeSeatAdapter = ECheckInChangeSeatAdapter(R.layout.item_e_checkin_change_seat, personModels, 0)
            val manager = LinearLayoutManager(this)
            manager.orientation = RecyclerView.VERTICAL
            passengerRecyclerView!!.layoutManager = manager
            passengerRecyclerView!!.adapter = changeSeatAdapter
        }
        changeSeatAdapter!!.setNewData(personModels)
        // If the passenger has no seat, the spoken text is empty. Otherwise the seat and extra
        // seat are joined into the seat-speech string.
        val persons = personModels[0]
        val person = persons[segmentIndex]
        val seatNO = person.seatNO
        if (seatNO == null || seatNO.isEmpty()) {
            speech_view.setSpeechText("")
        } else {
            speech_view.setSpeechText(getFormattedString(R.string.string_e_checkin_seat_speech, CheckInRequestHelper.joinNames(seatNO, person.extraSeat)))
        }
        speech_view.updateIcon()
    }

    // --- Boarding pass ---

    fun showBoardingPassView() {
        // This view state is undone by the COLLAPSED branch of the sheet callback.
        ll_passenger_info!!.visibility = View.GONE
        ll_bottom_sheet_boarding_pass!!.setBackgroundColor(getColor(R.color.half_alpha1))
        iv_bottom_close!!.visibility = View.VISIBLE
    }

    /**
     * Each call builds a new boarding-pass fragment and replaces fl_content with it, then fills in
     * the airline icon and the passenger card. The sheet expands only in view-only mode, where
     * bottomSheetBehavior is set.
     */
    override fun showBoardingPassDetail(boardingPass: CheckInBPModel) {
        ll_bottom_sheet_boarding_pass!!.visibility = View.VISIBLE
        boardingPassFragment = ECheckInBoardingPassFragment()
        boardingPassFragment!!.mBoardingPassModel = boardingPass
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fl_content, boardingPassFragment!!).commit()
        airlinesIcon!!.setImageResource(getCompanyIconResId(flightModels[0].companyCode))
        passengerCard!!.setTitleText(personModels[0][0].psrName)
        passengerCard!!.setTextText(boardingPass.passengerCardText)
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
            showBoardingPassView()
        }
    }

    // --- Flight header and seat legend ---

    override fun showNetworkError() {
        // Stops every loading visual started by showLoading, then writes the flight header line
        // into flightNoView.
        setLoading(false)
        if (seatLoadingView != null) {
            seatLoadingView!!.hideLoading()
        }
        flightNo1View!!.stopAnimation()
        flightNo1View!!.visibility = View.GONE
        val flightModel = flightModels[segmentIndex]
        // The first two characters of carrFlightNO choose the airline icon, so for "XY123" the
        // code is "XY". The number must have at least two characters.
        val companyCode = (flightModel.carrFlightNO ?: "").substring(0, 2)
        val builder = SpannedTextFactory.create(companyCode)
            .setDrawableRes(getCompanyIconResId(companyCode), true, dpToPxInt(16, this).toInt())
        builder.setText(" " + (flightModel.carrFlightNO ?: ""))
        // netFlag "W" and "I" each add a "wifi" label with its own icon; any other value adds
        // nothing.
        if ("W" == flightModel.netFlag) {
            builder.setText(" ")
            builder.setText("wifi").setDrawableRes(R.drawable.air_transport_blue_wifi, true, dpToPxInt(16, this).toInt())
        } else if ("I" == flightModel.netFlag) {
            builder.setText(" ")
            builder.setText("wifi").setDrawableRes(R.drawable.icon_blue_wifi, true, dpToPxInt(16, this).toInt())
        }
        // The line reads: airline icon and flight number, optional wifi label, " | date time | ",
        // seat class, then the aircraft type.
        builder.setText(" | ")
        builder.setText((flightModel.flightDate ?: "") + " " + (flightModel.tourFromTime ?: ""))
        builder.setText(" | ")
        val seatClassString = flightModel.tourClassString ?: ""
        if (!StringUtils.isBlank(seatClassString)) {
            builder.setText(seatClassString)
        }
        builder.setText(" ")
        // The aircraft type is left out when it is blank or "--". The size name is added in
        // brackets when present. The text opens a web page only when flightModelURL is set.
        if (!StringUtils.isBlank(flightModel.planeStyle) && "--" != flightModel.planeStyle) {
            if (!StringUtils.isBlank(flightModel.planeSizeName)) {
                builder.setText(flightModel.planeStyle + "(" + flightModel.planeSizeName + ")").setBackgroundColor(-0x1).setUnderline()
            } else {
                builder.setText(flightModel.planeStyle).setBackgroundColor(-0x1).setUnderline()
            }
            if (!StringUtils.isBlank(flightModel.flightModelURL)) {
                builder.setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this)
                        EWebViewActivity.startWithUrl(self(), flightModel.flightModelURL ?: "", getString(R.string.aircraft_introduction))
                        NBSActionInstrumentation.onClickEventExit()
                    }
                })
            }
        }
        flightNoView!!.text = builder.build()
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        flightNoView!!.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Four fixed legend entries come first, then one entry per color map, labelled with its price.
     * A missing "price" or "hexSeatColor" becomes the text "null" through Any?.toString(). The
     * adapter is created once and refilled after that. The header is redrawn at the end through
     * showNetworkError.
     */
    open fun setupSeatColors(colors: List<Map<String, Any?>>?) {
        val list = ArrayList<SeatLegendModel>()
        list.add(SeatLegendModel(getString(R.string.seat_select), SEAT_CURRENT_SELECT))
        list.add(SeatLegendModel(getString(R.string.free), SEAT_UN_FREE_SELECT))
        list.add(SeatLegendModel(getString(R.string.string_selected_seat), SEAT_HAS_BEEN_SELECT))
        list.add(SeatLegendModel(getString(R.string.seat_un_select), SEAT_NOT_SELECT))
        if (ListUtils.hasItems(colors)) {
            for (map in colors!!) {
                val price = (map["price"] as Any?).toString()
                val hexSeatColor = (map["hexSeatColor"] as Any?).toString()
                list.add(SeatLegendModel(price, SEAT_UN_PAY_SELECT, hexSeatColor))
            }
        }
        if (seatColorAdapter == null) {
            seatColorAdapter = ESeatColorAdapter(R.layout.item_e_checkin_seat_color, list)
            val manager = LinearLayoutManager(this)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            headerRecyclerView!!.layoutManager = manager
        } else {
            seatColorAdapter!!.setNewData(list)
        }
        headerRecyclerView!!.adapter = seatColorAdapter
        showNetworkError()
    }

    // --- Age/person selection ---

    fun isAgeAllowed(birthday: String?): Boolean {
        val b = birthday ?: ""
        val age = DateUtils.calculateAge(b, flightModels[0].flightDate ?: "")
        return age in 15..64
    }

    /**
     * If the age is not allowed, only an alert is shown and the callback never runs, so the seat
     * stays as it was. If it is allowed, the exit-seat dialog runs the callback when confirmed.
     */
    fun checkAgeThenExit(callback: Callback?) {
        if (!isAgeAllowed(personModels[0][0].birthday)) {
            val dialogModel = DialogModel(getString(R.string.age_is_imporpassable), confirmString = getString(R.string.string_i_know))
            DialogAlert.showDialog(this, dialogModel)
        } else {
            ECheckInExitSeatDialog.show(self()) { callback?.onConfirm() }
        }
    }

    /**
     * The birthday of the first passenger returned by the dialog is copied onto personModels[0][0]
     * before the age check.
     */
    fun selectPersonAge(callback: Callback) {
        ECheckInPersonSelectAgeDialog.show(self(), personModels[0], { persons ->
            personModels[0][0].birthday = persons[0].birthday
            checkAgeThenExit(callback)
        })
    }

    /**
     * A stored birthday is returned as it is. For certType "N" or "C", a blank birthday is built
     * from characters 6 to 13 of certNO and cached. For example, a certNO with "19900102" in those
     * positions gives "1990-01-02". Any other type returns "". Deriving a birthday needs a
     * non-null certNO of at least 14 characters.
     */
    fun resolveBirthday(index: Int): String? {
        val person = personModels[index][0]
        if (StringUtils.isBlank(person.birthday)) {
            if ("N" != person.certType && "C" != person.certType) {
                return ""
            }
            val certNO = person.certNO!!
            val year = certNO.substring(6, 10)
            val month = certNO.substring(10, 12)
            val day = certNO.substring(12, 14)
            person.birthday = "$year-$month-$day"
        }
        return person.birthday
    }
}
