/*
 * Shows the details of one flight trip. The trip arrives as a HomeTravelModel intent extra, and
 * onBindingCreated sets up the toolbar, map fragment and bottom sheet. onPresenterCreated then
 * hides the content and asks TravelDetailsPresenter to load details, which come back through
 * showTravelDetails; that method stores them and lets renderDetails draw the route, notices and
 * flight sections. Scrolling the sheet's content drives updateToolbarStyle, which fades the
 * toolbar to white and swaps light and dark styling at half opacity. The toolbar's right icon
 * opens a cached popup for messages, a shared screenshot, a calendar reminder and online service.
 */
package com.talrarix.elder.travel.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import app.service.Callback
import com.talrarix.base.air.AirRouter
import com.talrarix.base.common.behavior.GaoDeBottomSheetBehavior
import com.talrarix.base.common.ui.bubble.BubbleLayout
import com.talrarix.base.model.base.ShareModel
import com.talrarix.base.model.common.WebOutbreakNoticeParams
import com.talrarix.base.travel.fragment.TravelDetailsAMapFragment
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.common.model.travel.TravelDetailsAllModel
import com.talrarix.elder.common.model.web.WebViewEModel
import com.talrarix.elder.databinding.ActivityETravelDetailsBinding
import com.talrarix.elder.databinding.PopupETravelDetailsBinding
import com.talrarix.elder.dialog.online.EDialogOnline
import com.talrarix.elder.travel.presenter.TravelDetailsPresenter
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import travel.view.TravelDetailsView
import kotlin.math.abs
import kotlin.math.min
import app.ui.marquee.MarqueeAdapter
import popupwindow.AnchorPopup
import app.util.IntentUtils2
import app.reference.ReferenceDataFacade
import app.util.AppUtil
import app.util.CalendarHelper
import app.util.ColorHelper
import app.util.DateUtils
import app.util.DateUtils.parseDateWith
import app.util.LocaleHelper
import app.util.PermissionHelper
import app.util.PriceFormatter
import app.util.SpannedTextFactory
import app.util.dpToPxFloat
import app.util.dpToPxInt
import app.util.getDrawable
import app.util.getString2

/**
 * Screen for one trip. It implements TravelDetailsView so the presenter can hand back the loaded
 * TravelDetailsAllModel through showTravelDetails. It owns the map fragment, the bottom sheet
 * holding the scrolling content, and the toolbar popup.
 */
@NBSInstrumented
class ETravelDetailsActivity : BaseEActivity<TravelDetailsPresenter, ActivityETravelDetailsBinding>(),
    TravelDetailsView {
    /**
     * Trip read from the intent extra "homeTravelModel"; renderDetails later overwrites its
     * airline and flight-number codes with the loaded values.
     */
    private lateinit var homeTravelModel: HomeTravelModel
    /**
     * Null until showTravelDetails runs; the popup's calendar action returns early while this or
     * its tripDetailInfo is null.
     */
    private var travelDetailsAllModel: TravelDetailsAllModel? = null
    /**
     * Created on the first tap on the toolbar's right icon and reused on later taps.
     */
    private var popupWindow: AnchorPopup? = null
    /**
     * Set only from the permission callback in onBindingCreated, to true when
     * CalendarHelper.queryCalendarId returns a positive id; decides whether the popup shows the
     * alert row.
     */
    private var hasAlert = false
    private lateinit var aMapFragment: TravelDetailsAMapFragment
    /**
     * Attached to contentView; its half-expanded and peek heights are set in onBindingCreated and
     * reused to keep the map route clear of the sheet.
     */
    private lateinit var gaoDeBottomSheetBehavior: GaoDeBottomSheetBehavior<*>
    /**
     * Code-share badge placed at the front of the subtitle row; every updateCodeSharing call
     * replaces it with a fresh TextView, so updateToolbarStyle recolours whichever instance is
     * current.
     */
    private var codeSharingView: TextView? = null
    /**
     * Records which toolbar style was last applied, so colours and icons are swapped only when the
     * alpha crosses its threshold.
     */
    private var isDarkToolbar = false

    /**
     * Builds the calendar event description: ticket label and number, departure and arrival
     * airport texts joined by "-", then "--", the local-time label, departure date and time, and
     * the app name in square brackets. Both travelDetailsAllModel and its tripDetailInfo must be
     * non-null; the only caller checks tripDetailInfo first.
     */
    private fun buildTicketText(): String {
        val tripDetailInfo = travelDetailsAllModel!!.tripDetailInfo!!
        return StringBuffer()
            .append(getString2(R.string.ticket_number) + ":" + homeTravelModel.TICKETNUMBER).append(" ")
            .append(homeTravelModel.departureAirPortText).append("-")
            .append(homeTravelModel.arrivalAirPortText).append("--").append(getString(R.string.local_time))
            .append(" ").append(tripDetailInfo.departureDate + " " + tripDetailInfo.departureTime)
            .append("[").append(getString(R.string.app_name)).append("]").toString()
    }

    /**
     * Shows the cached popup below the toolbar's right icon, with the bubble arrow aimed at that
     * icon rather than at the view passed in.
     */
    private fun showMorePopup(self: ETravelDetailsActivity, binding: ActivityETravelDetailsBinding, view: View) {
        if (self.popupWindow == null) {
            self.popupWindow = self.createPopup()
        }

        val iv = self.binding().toolbar.ivRight

        // location[0] is the icon's left edge in screen pixels. Example: a 48px icon with 12px
        // padding on each side at x 960 on a 1080px screen, with 20dp = 40px, gives 24/2 + 12 +
        // (1080 - 960 - 48) - 40 = 56. That is the distance from the screen's right edge to the
        // icon's content centre, less 20dp.
        val location = IntArray(2)
        iv.getLocationOnScreen(location)
        // Offset of the bubble arrow so that it points at the centre of the "more" icon
        val arrowOffset =
            (iv.width - iv.paddingStart - iv.paddingEnd) / 2 + iv.paddingEnd + AppUtil.getRealScreenWidth(self.self()) - location[0] - iv.width - binding.dpToPxInt(
                20
            ).toInt()

        val popup = self.popupWindow!!
        val bubbleLayout: BubbleLayout = popup.getContentView() as BubbleLayout
        bubbleLayout.arrowOffset = arrowOffset
        // Shown relative to the icon with a y offset of minus 14dp; the 2, 2, 0 arguments are
        // passed as AnchorPopup defines them.
        popup.showAtAnchorView(
            iv, 2, 2, 0, -binding.dpToPxInt(14).toInt()
        )
    }

    /**
     * Target of the scroll listener set in onBindingCreated; only the vertical position is
     * forwarded to updateToolbarStyle.
     */
    private fun onContentScrolled(
        self: ETravelDetailsActivity,
        binding: ActivityETravelDetailsBinding,
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        self.updateToolbarStyle(binding, scrollY)
    }

    /**
     * Builds the popup from popup_e_travel_details, 168dp wide, focusable and closed by outside
     * touches. Each of the four actions dismisses the popup after starting its work.
     */
    private fun createPopup(): AnchorPopup {
        return AnchorPopup.create().setContentView(self(), R.layout.popup_e_travel_details)
            .setAnimationStyle(R.style.TopRightPopAnim)
            .setWidth(dpToPxInt(168, this).toInt()).setOnViewListener(object : AnchorPopup.OnViewListener {
                override fun initViews(view: View, popup: AnchorPopup) {
                    val popupBinding = PopupETravelDetailsBinding.bind(view)
                    // The alert divider and button follow hasAlert as it stands when these views
                    // are initialised.
                    popupBinding.viewAlert.visibility = if (hasAlert) View.VISIBLE else View.GONE
                    popupBinding.btnAlert.visibility = if (hasAlert) View.VISIBLE else View.GONE

                    // Opens the message screen, passing the same HomeTravelModel under the extra
                    // key this activity reads.
                    popupBinding.btnMessage.setOnClickListener own@{ v ->
                        IntentUtils2.startActivityWithExtras(self(), ETravelMessageActivity::class.java, "homeTravelModel" to homeTravelModel)
                        popup.dismiss()
                    }
                    // Captures the root, toolbar, sheet and content into one bitmap; the share
                    // sheet opens from the callback, while the popup is dismissed right away
                    // without waiting for it.
                    popupBinding.btnShare.setOnClickListener own@{ v ->
                        aMapFragment.takeScreenShot(
                            binding().root,
                            binding().toolbar.toolbar,
                            binding().contentView,
                            binding().llContent,
                            object : Callback<Bitmap> {
                                override fun accept(t: Bitmap) {
                                    AirRouter.share(
                                        this@ETravelDetailsActivity, ShareModel.create(t).hasWXWBEmail()
                                    )
                                }
                            })
                        popup.dismiss()
                    }

                    popupBinding.btnAlert.setOnClickListener own@{ v ->
                        val tripDetailInfo = travelDetailsAllModel?.tripDetailInfo ?: return@own
                        // The event is added only inside the permission callback. Its start time
                        // joins departureDate, departureTime and ":00", so departureTime must be
                        // in HH:mm form ("08:30" becomes "08:30:00"). A string that does not parse
                        // yields null, and the !! then throws. A missing depTimeZone is passed as
                        // an empty string.
                        PermissionHelper.requestCalendarPermissions(self(), true) {
                            CalendarHelper.addCalendarEvent(
                                self(),
                                getString(R.string.flight_dep_colock),
                                buildTicketText(),
                                (tripDetailInfo.departureDate + " " + tripDetailInfo.departureTime + ":00").parseDateWith(
                                    DateUtils.getFormat("yyyy-MM-dd HH:mm:ss")
                                )!!.time,
                                tripDetailInfo.depTimeZone ?: ""
                            )
                        }
                        // The presenter's addRemind runs straight after the permission request,
                        // not inside its callback.
                        presenterInstance.addRemind(homeTravelModel)
                        popup.dismiss()
                    }
                    popupBinding.btnOnlineService.setOnClickListener own@{ v ->
                        EDialogOnline.show(self())
                        popup.dismiss()
                    }
                }
            }).setFocusable(true).setOutsideTouchable(true).build()
    }

    /**
     * Maps scroll position to a toolbar background alpha of 5.1 per pixel, capped at 255: scrollY
     * 20 gives 102, 25 gives 127, 26 gives 132, and 50 or more gives 255. The background changes
     * on every call. Text colours, icons, the badge and the status bar font switch only when alpha
     * crosses 127 and isDarkToolbar disagrees with the new side.
     */
    private fun updateToolbarStyle(binding: ActivityETravelDetailsBinding, scrollY: Int) {
        // abs keeps a negative scrollY from producing a negative alpha.
        val min = min((0.1f * abs(scrollY) * 51).toInt(), 255)
        binding.toolbar.toolbar.setBackgroundColor(Color.argb(min, 255, 255, 255))

        // Above 127 the toolbar is mostly white, so dark text, the black back icon and a dark
        // status bar font are applied.
        if (min > 0x7f) {
            if (!isDarkToolbar) {
                isDarkToolbar = true
                val textColor = ContextCompat.getColor(applicationContext, R.color.text_drak_gray)

                binding.toolbar.tvLeft.setTextColor(textColor)
                binding.toolbar.tvToolbarTitle.setTextColor(textColor)
                this.codeSharingView?.setTextColor(textColor)
                this.codeSharingView?.setBackgroundResource(R.drawable.bg_e_item_tran_line_aeb3b9_r2)
                binding.toolbar.tvToolbarSubTitle.setTextColor(textColor)
                binding.toolbar.tvLeft.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_black_back, 0, 0, 0
                )
                binding.toolbar.ivRight.setImageResource(R.drawable.icon_e_actionbar_more)
                ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(ColorHelper.getNavigationBarColorRes()).init()
            }
        } else if (isDarkToolbar) {
            isDarkToolbar = false

            val textColor = Color.WHITE
            binding.toolbar.tvLeft.setTextColor(textColor)
            binding.toolbar.tvToolbarTitle.setTextColor(textColor)
            this.codeSharingView?.setTextColor(textColor)
            this.codeSharingView?.setBackgroundResource(R.drawable.bg_e_item_tran_line_white_r2)
            binding.toolbar.tvToolbarSubTitle.setTextColor(textColor)
            binding.toolbar.ivRight.setImageResource(R.drawable.icon_e_gengduo)
            binding.toolbar.tvLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_back, 0, 0, 0)

            ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(ColorHelper.getNavigationBarColorRes()).init()
        }
    }

    /**
     * Sets the title to the marketing flight number and rebuilds the code-share badge. The old
     * badge is removed and a new TextView always takes its place in the field. It is added to the
     * subtitle row only when carrierFlightNumber is non-empty; otherwise the whole subtitle row is
     * hidden.
     */
    private fun updateCodeSharing() {
        binding().toolbar.tvToolbarTitle.text = homeTravelModel.mcFlightNumber

        binding().toolbar.llToolbarSubTitle.removeView(codeSharingView)
        codeSharingView = TextView(this)
        val codeSharingView = this.codeSharingView
        val carrierFlightNumber = homeTravelModel.carrierFlightNumber
        if (!carrierFlightNumber.isNullOrEmpty()) {
            binding().toolbar.llToolbarSubTitle.visibility = View.VISIBLE

            codeSharingView!!.textSize = 12f
            codeSharingView.setBackgroundResource(R.drawable.bg_e_item_tran_line_aeb3b9_r2)
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, for both width and height.
            val layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
            layoutParams.marginEnd = dpToPxInt(4, this).toInt()
            codeSharingView.layoutParams = layoutParams
            codeSharingView.setPadding(
                dpToPxInt(2, this).toInt(),
                dpToPxInt(1, this).toInt(),
                dpToPxInt(2, this).toInt(),
                dpToPxFloat(1.5f).toInt()
            )
            codeSharingView.setText(R.string.code_sharing)
            // Index 0 puts the badge before the subtitle text in the row.
            binding().toolbar.llToolbarSubTitle.addView(codeSharingView, 0)
            binding().toolbar.tvToolbarSubTitle.visibility = View.VISIBLE
            // The subtitle fills order_code_share_desc with the carrier airline's short name and
            // the carrier flight number.
            binding().toolbar.tvToolbarSubTitle.text = getString(
                R.string.order_code_share_desc,
                ReferenceDataFacade.getCompanyShortName(homeTravelModel.CARRIERAIRLINECODE),
                homeTravelModel.carrierFlightNumber
            )
        } else {
            binding().toolbar.llToolbarSubTitle.visibility = View.GONE
        }
    }

    /**
     * Fills the screen from loaded details: toolbar texts, map route, bottom sheet, notice marquee
     * and the flight sections. Every read of tripDetailInfo here is null-safe except those inside
     * the marquee click handler.
     */
    private fun renderDetails(binding: ActivityETravelDetailsBinding, model: TravelDetailsAllModel) {
        // The codes are written onto homeTravelModel before updateCodeSharing redraws the title
        // and badge from that model.
        homeTravelModel.MCAIRLINECODE = model.tripDetailInfo?.mcAirlineCode
        homeTravelModel.MCFLIGHTNUMBER = model.tripDetailInfo?.mcFlightNumber

        homeTravelModel.CARRIERAIRLINECODE = model.tripDetailInfo?.carrierAirlineCode
        homeTravelModel.CARRIERFLIGHTNUMBER = model.tripDetailInfo?.carrierFlightNumber
        updateCodeSharing()
        // Flip the flag so that the toolbar style is applied again for the current scroll position
        this.isDarkToolbar = !this.isDarkToolbar
        // The forced pass is needed because updateCodeSharing just created a new badge with the
        // dark-style background; it recolours the badge to match the current scroll. Example: at
        // scrollY 0 with the flag false, the flip makes it true. Alpha 0 then takes the light
        // branch, which applies the white style and resets the flag to false.
        updateToolbarStyle(binding, binding.contentView.scrollY)

        sendToHelper(model.tripDetailInfo?.oldVersionBroadcastMsg ?: "")
        this.binding().contentView.visibility = View.VISIBLE
        binding.frameLayout.visibility = View.VISIBLE
        // Keep the map camera clear of the sheet as the sheet changes its state
        gaoDeBottomSheetBehavior.addBottomSheetCallback(object : GaoDeBottomSheetBehavior.BottomSheetCallback() {
            // State 3 fits the route with -1, state 4 with the peek height and state 6 with the
            // half-expanded height; any other state leaves the camera as it is.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    3 -> aMapFragment.fitCameraToRoute(-1)
                    4 -> aMapFragment.fitCameraToRoute(gaoDeBottomSheetBehavior.peekHeight)
                    6 -> aMapFragment.fitCameraToRoute(gaoDeBottomSheetBehavior.getHalfExpandedHeight())
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // Opens the sheet in state 6, the state paired with getHalfExpandedHeight; the explicit
        // fitCameraToRoute call below uses that same height.
        gaoDeBottomSheetBehavior.state = 6
        // A distance such as "1200" is shown as "1200km"; a missing distance stays an empty string
        // rather than "km".
        val flightDistance = model.tripDetailInfo?.fltDistance ?: ""
        val formattedDistance = if (flightDistance.isNotEmpty()) "${flightDistance}km" else flightDistance
        // Draws the route from the two airport codes and the loaded coordinates. flightNowStation
        // is parsed to an int by PriceFormatter.
        aMapFragment.drawRoute(
            //出发地三字码
            homeTravelModel.DEPARTURECODE,
            //目的地三字码
            homeTravelModel.AIRPORTCODE,
            //经纬度
            model.tripDetailInfo?.coordinate,
            PriceFormatter.parseIntFromString(model.tripDetailInfo?.flightNowStation),
            formattedDistance,
            model.tripDetailInfo?.fltDuration ?: ""
        )

        aMapFragment.fitCameraToRoute(gaoDeBottomSheetBehavior.getHalfExpandedHeight())
        // A non-empty notice list feeds the marquee; an empty or null list hides the notice strip.
        val notices = model.tripDetailInfo?.notice
        if (!notices.isNullOrEmpty()) {
            binding.llNotice.visibility = View.VISIBLE

            val noticeList: MutableList<CharSequence> = ArrayList()
            // Each entry is the bold title followed by the content, in list order, so the click
            // index i maps straight back to notices[i].
            for (noticeModel in notices) {
                noticeList.add(
                    SpannedTextFactory.create(noticeModel.title).setBold().setText(noticeModel.content).build()
                )
            }
            binding.xMarqueeView.setAdapter(MarqueeAdapter(noticeList) { view, sequence, i ->
                val params = WebOutbreakNoticeParams()
                params.flightNumber = homeTravelModel.flightNumberText
                params.departureAirport = homeTravelModel.DEPARTURECODE
                params.arriveAirport = homeTravelModel.AIRPORTCODE
                params.departureDate = model.tripDetailInfo!!.departureDate
                params.departureTime = model.tripDetailInfo!!.departureTime
                params.arriveDate = model.tripDetailInfo!!.arrivalDate
                params.arriveTime = model.tripDetailInfo!!.arrivalTime
                params.serviceType = "-105"
                val webViewEModel = WebViewEModel(notices[i].url ?: "")
                webViewEModel.webAppParams = params
                EWebViewActivity.start(self(), webViewEModel)
            })
        } else {
            binding.llNotice.visibility = View.GONE
        }

        binding.clFlightStatus.setData(model)

        // The check-in callback forwards to the presenter only when checkInType is true; false and
        // null are ignored.
        binding.clFlightDetails.bindTravelDetails(homeTravelModel, model) {
            if (it.checkInType == true) {
                presenterInstance.handleCheckIn(homeTravelModel, it)
            }
        }
        binding.clFlightInfo.bind(homeTravelModel, model)

        // When IFOPEN is exactly "Y", six sections are hidden without being bound. Any other
        // value, including null, binds all six.
        if (homeTravelModel.IFOPEN == "Y") {
            binding.clFlightTransit.visibility = View.GONE
            binding.clWaitingCounter.visibility = View.GONE
            binding.clPreFlight.visibility = View.GONE
            binding.clTravelEnjoy.visibility = View.GONE

            binding.clProgram.visibility = View.GONE
            binding.clPlaneInfo.visibility = View.GONE
        } else {
            binding.clFlightTransit.bindData(homeTravelModel, model)
            binding.clWaitingCounter.bind(homeTravelModel, model)
            binding.clPreFlight.bind(homeTravelModel, model)
            binding.clTravelEnjoy.bind(homeTravelModel, model)
            binding.clProgram.setData(homeTravelModel, model)
            binding.clPlaneInfo.bindData(homeTravelModel, model)
        }

        this.binding().contentView.visibility = View.VISIBLE
    }

    /**
     * Runs with the binding as receiver, so bare toolbar and contentView refer to it. Without the
     * intent extra it returns at once and nothing else is set up.
     */
    override fun ActivityETravelDetailsBinding.onBindingCreated() {
        homeTravelModel = intent.getParcelableExtra("homeTravelModel") ?: return
        binding().toolbarModel = ToolbarModel().apply {
            titleText = homeTravelModel.mcFlightNumber
            rightDrawable = getDrawable(R.drawable.icon_e_actionbar_more)
        }
        this.toolbar.ivRight.setOnClickListener { view ->
            showMorePopup(this@ETravelDetailsActivity, this, view)
        }
        // hasAlert changes only inside this callback, so it stays false when the callback does not
        // run.
        PermissionHelper.requestCalendarPermissions(self(), false) {
            hasAlert = CalendarHelper.queryCalendarId(self()) > 0
        }

        // The map fragment fills frame_layout; commit is asynchronous, so the fragment is not yet
        // attached when this method returns.
        aMapFragment = TravelDetailsAMapFragment()
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, aMapFragment).commit()
        // Transparent matches the alpha of 0 that updateToolbarStyle produces at scrollY 0.
        binding().toolbar.toolbar.setBackgroundColor(Color.TRANSPARENT)

        // The behaviour belongs to contentView, the same scroll view whose scrollY drives the
        // toolbar style.
        gaoDeBottomSheetBehavior = GaoDeBottomSheetBehavior.from(this.contentView)
        // Integer division truncates before the multiply. Height 2340 with a 130 nav bar gives 2210
        // / 10 = 221, times 5 = 1105 px.
        gaoDeBottomSheetBehavior.setHalfExpandedHeight(
            (AppUtil.getScreenHeight(this@ETravelDetailsActivity) - AppUtil.getNavBarHeight(this@ETravelDetailsActivity)) / 10 * 5
        )
        // Same base, times 2.5: 221 * 2.5 = 552.5, truncated to 552 px.
        gaoDeBottomSheetBehavior.peekHeight =
            ((AppUtil.getScreenHeight(this@ETravelDetailsActivity) - AppUtil.getNavBarHeight(this@ETravelDetailsActivity)) / 10 * 2.5).toInt()
        this.contentView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                onContentScrolled(this@ETravelDetailsActivity, this, v, scrollX, scrollY, oldScrollX, oldScrollY)
            })
        // Fills the title and badge from the intent model before details load; renderDetails calls
        // it again with the loaded codes.
        updateCodeSharing()
    }

    /**
     * Hides the map and content until showTravelDetails renders them, then asks the presenter to
     * load. homeTravelModel must already be set by onBindingCreated, or reading the lateinit
     * throws.
     */
    override fun TravelDetailsPresenter.onPresenterCreated() {
        binding().frameLayout.visibility = View.GONE
        binding().contentView.visibility = View.GONE
        loadTravelDetails(homeTravelModel)
    }

    /**
     * Presenter callback: keeps the model for the popup's calendar action, then renders.
     */
    override fun showTravelDetails(travelDetailsAllModel: TravelDetailsAllModel) {
        this.travelDetailsAllModel = travelDetailsAllModel
        renderDetails(binding(), travelDetailsAllModel)
    }

    /**
     * True only when the locale is simplified or traditional Chinese.
     */
    override fun isHelperEnabled(): Boolean {
        return LocaleHelper.isSimplifiedChinese() || LocaleHelper.isTraditionalChinese()
    }

    /**
     * On return, reapplies the background alpha for the current scroll position; colours and icons
     * change only if isDarkToolbar no longer matches.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ETravelDetailsActivity::class.java.name)
        super.onResume()
        updateToolbarStyle(binding(), binding().contentView.scrollY)
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * This and the lifecycle overrides below wrap their super calls with NBS instrumentation calls
     * and add no screen logic.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(ETravelDetailsActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ETravelDetailsActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ETravelDetailsActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ETravelDetailsActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ETravelDetailsActivity::class.java.name)
        super.onStop()
    }
}
