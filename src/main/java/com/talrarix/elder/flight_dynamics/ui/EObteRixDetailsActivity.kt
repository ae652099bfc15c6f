/*
 * Shows the detail screen for one flight: a map fragment behind a draggable bottom sheet that
 * holds the flight's status header, times, aircraft model, notices and route. It is opened either
 * with an ObteRixBean, which goes to presenterInstance.loadDetails, or with a ready list of
 * section maps, which it renders at once through onFlightListReceived. That method walks the
 * sections by their "type" key, binds each to its view and builds spoken text in an
 * ObteRixDetailsSpeechModel. Only after the loop does it draw the route and fill the notice
 * marquee, from values that several sections supplied. Scrolling the sheet fades the toolbar from
 * transparent to white and swaps its text and icon colors.
 */
package com.talrarix.elder.flight_dynamics.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import app.obterix.callback.FlightListCallback
import com.talrarix.base.common.behavior.GaoDeBottomSheetBehavior
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.common.WebOutbreakNoticeParams
import com.talrarix.base.travel.fragment.TravelDetailsAMapFragment
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.flight_dynamics.ObteRixBean
import com.talrarix.elder.common.model.flight_dynamics.ObteRixDetailsSpeechModel
import com.talrarix.elder.common.model.travel.TravelDetailsModel
import com.talrarix.elder.common.model.travel.TravelPlaneModel
import com.talrarix.elder.common.model.web.WebViewEModel
import com.talrarix.elder.databinding.ActivityELayoutObteRixDetailsBinding
import com.talrarix.elder.databinding.ItemEFlgDynDetailsFlightBinding
import com.talrarix.elder.flight_dynamics.presenter.EObteRixDetailsPresenter
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import app.common.JsonUtils
import app.ui.marquee.MarqueeAdapter
import app.util.AppUtil
import app.util.ColorHelper
import app.util.ListUtils
import app.util.LocaleHelper
import app.util.SpannedTextFactory
import java.io.Serializable
import kotlin.math.abs

/**
 * The NBS calls in the lifecycle overrides mark start and end points of each callback for the
 * networkbench agent; most bracket the super call, so base-class work falls inside the measured
 * span.
 */
@NBSInstrumented
class EObteRixDetailsActivity : BaseEActivity<EObteRixDetailsPresenter, ActivityELayoutObteRixDetailsBinding>(), FlightListCallback {

    /**
     * The two launch paths set different extras. The bean path sets "qry" to true, so
     * onBindingCreated reads "bean". startWithFlights leaves "qry" unset, so it reads as false,
     * the "flight" list is read instead, and "frontFlightShow" defaults to false.
     */
    companion object Navigator {
        fun createIntent(context: Context?, bean: ObteRixBean, isFav: String?, frontFlightShow: Boolean): Intent {
            return Intent(context, EObteRixDetailsActivity::class.java).apply {
                putExtra("bean", bean)
                putExtra("isFav", isFav)
                putExtra("qry", true)
                putExtra("frontFlightShow", frontFlightShow)
            }
        }

        /**
         * Launches with request code 214; the screen also calls this on itself to open the
         * previous flight, so one instance can start another.
         */
        fun startForResult(context: Activity, bean: ObteRixBean, isFav: String?, frontFlightShow: Boolean) {
            val intent = createIntent(context, bean, isFav, frontFlightShow)
            context.startActivityForResult(intent, 214)
        }

        /**
         * The list is cast to Serializable for the extra, so the runtime list must be a
         * serializable implementation such as ArrayList; onBindingCreated later reads its first
         * entry, so it must not be empty.
         */
        fun startWithFlights(context: Context, list: List<Map<String, Any?>>?) {
            val intent = Intent(context, EObteRixDetailsActivity::class.java)
            intent.putExtra("flight", list as Serializable)
            context.startActivity(intent)
        }
    }

    private lateinit var aMapFragment: TravelDetailsAMapFragment
    private lateinit var gaoDeBottomSheetBehavior: GaoDeBottomSheetBehavior<*>
    /**
     * Set only on the query path of onBindingCreated; on the list path it stays uninitialized, and
     * reading it there would throw UninitializedPropertyAccessException.
     */
    private lateinit var bean: ObteRixBean

    /**
     * Records which toolbar styling was last applied, so updateToolbarAlpha restyles only when
     * alpha crosses its threshold; true means dark-gray text and black icons. Starting at true
     * makes the first low-alpha call apply the white styling.
     */
    private var isLightToolbarText = true

    public override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracing(EObteRixDetailsActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun ActivityELayoutObteRixDetailsBinding.onBindingCreated() {
        val qry = intent.getBooleanExtra("qry", false)
        var flightList: List<Map<String, Any?>>? = null
        if (qry) {
            bean = intent.getSerializableExtra("bean") as ObteRixBean
            val toolbarTitle = bean.companyId + bean.flightNum
            binding.toolbarModel = ToolbarModel(toolbarTitle)
            // No section list exists yet on this path, so nothing is rendered here; section data
            // is drawn only in onFlightListReceived, the FlightListCallback entry.
            presenterInstance.loadDetails(bean, intent.getStringExtra("isFav"), false)
        } else {
            flightList = intent.getSerializableExtra("flight") as List<Map<String, Any?>>?
            val toolbarTitle = flightList!![0]["flightNO"]?.toString() ?: ""
            binding.toolbarModel = ToolbarModel(toolbarTitle)
        }
        binding.viewNetworkProgram.ivNpQuestionClicklistener = {
            DialogAlert.showDialogWithCallback(this@EObteRixDetailsActivity, DialogModel(getString(R.string.string_internet_program_recommendation_dialog))) { }
        }
        // The fragment is created and committed before the list path reaches onFlightListReceived,
        // because showRouteMap and the sheet callback call drawRoute and fitCameraToRoute on it.
        aMapFragment = TravelDetailsAMapFragment()
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.frame_layout, aMapFragment).commit()

        // The toolbar starts transparent over the map; updateToolbarAlpha later paints it white as
        // the sheet content scrolls.
        binding.toolbar.toolbar.setBackgroundColor(Color.TRANSPARENT)

        gaoDeBottomSheetBehavior = GaoDeBottomSheetBehavior.from<View>(binding.svFligthDyn)
        // Sheet heights are fractions of the usable height. With 2000 px of screen left after the
        // navigation bar, anchor is 200, half-expanded is 1000 and peek is 500; integer division
        // makes 2005 give the same 200.
        val screenSize = AppUtil.getScreenHeight(this@EObteRixDetailsActivity) - AppUtil.getNavBarHeight(this@EObteRixDetailsActivity)
        val anchorForBottomspace = screenSize / 10
        gaoDeBottomSheetBehavior.setHalfExpandedHeight(anchorForBottomspace * 5)
        gaoDeBottomSheetBehavior.setPeekHeight((anchorForBottomspace * 2.5).toInt())

        // Each scroll of the sheet content recomputes the toolbar alpha from scrollY alone.
        binding.svFligthDyn.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            updateToolbarAlpha(binding, scrollY)
        })
        if (!qry) {
            // The list is shown only once the bottom sheet behavior exists
            onFlightListReceived(flightList, false)
        }
    }

    override fun ActivityELayoutObteRixDetailsBinding.onBindingReady() {
        // The cast assumes the base-info view inflates ItemEFlgDynDetailsFlightBinding; any other
        // binding type throws ClassCastException here.
        val itemBinding = binding.clFlightDynBaseinfo.binding as ItemEFlgDynDetailsFlightBinding
        // The gate map opens only when otherFlightInfo exists and carries a non-empty
        // "gateMapUrl"; otherwise the tap does nothing.
        itemBinding.tvBoardGate.setOnClickListener {
            val otherFlightInfo = binding.clFlightDynBaseinfo.otherFlightInfo
            if (otherFlightInfo != null) {
                val url = otherFlightInfo["gateMapUrl"]?.toString() ?: ""
                if (!TextUtils.isEmpty(url)) {
                    EWebViewActivity.startWithUrl(
                        this@EObteRixDetailsActivity, url,
                        getString(R.string.boarding_gate_map)
                    )
                }
            }
        }
        itemBinding.tvDepAirport.setOnClickListener { openDepartureAirportInfo() }
        itemBinding.tvArrAirport.setOnClickListener { openArrivalAirportInfo() }
        // Only the first and last entries of the stop list react, and only when their
        // "EFlightDynMoreAdapter_TYPE" is "0".
        binding.clFlightDynBaseinfo.setOnStartCityEndCityClickListener { _, data, pos ->
            var shouldReturn = false
            if (pos == 0) {
                if (TextUtils.equals("0", data["EFlightDynMoreAdapter_TYPE"]?.toString() ?: "")) {
                    openDepartureAirportInfo()
                    // shouldReturn stops a one-entry list, where index 0 is also the last index,
                    // from opening both departure and arrival airport info.
                    shouldReturn = true
                }
            }
            if (!shouldReturn && pos == binding.clFlightDynBaseinfo.getEFlightDynMoreAdapter().getData().size - 1) {
                if (TextUtils.equals("0", data["EFlightDynMoreAdapter_TYPE"]?.toString() ?: "")) {
                    openArrivalAirportInfo()
                }
            }
        }
        // Builds the query for EFlightStatusTrackActivity from the bound item. The terminals come
        // from otherFlightInfo here, while the airport screens read them from item.
        binding.layoutHeader.flightDynDetailsHeader.setOnClickListener {
            val item = binding.clFlightDynBaseinfo.item
            val qryBean = HashMap<String, String>()
            qryBean["dst"] = item["flightArr"]?.toString() ?: ""
            qryBean["org"] = item["flightDep"]?.toString() ?: ""
            qryBean["flightNO"] = item["flightNO"]?.toString() ?: ""
            qryBean["departTime"] = item["departTime"]?.toString() ?: ""
            // The date is the first ten characters of "flightDeptimePlan"; a shorter or missing
            // value makes substring throw, and this click handler does not catch it.
            qryBean["date"] = (item["flightDeptimePlan"]?.toString() ?: "").substring(0, 10)
            qryBean["depTer"] = binding.clFlightDynBaseinfo.otherFlightInfo["flightTerminal"]?.toString() ?: ""
            qryBean["arrTer"] = binding.clFlightDynBaseinfo.otherFlightInfo["flightHTerminal"]?.toString() ?: ""
            qryBean["state"] = item["flightStatusFlag"]?.toString() ?: ""
            qryBean["isStopOver"] = item["isStopOver"]?.toString() ?: ""
            qryBean["flightId"] = item["flightId"]?.toString() ?: ""
            EFlightStatusTrackActivity.start(this@EObteRixDetailsActivity, qryBean)
        }
        // Opens this same screen for the previous flight with isFav "0" and frontFlightShow false,
        // so that screen skips its own preFltInfo section.
        itemBinding.clPreFlight.setOnClickListener { view: View? -> startForResult(this@EObteRixDetailsActivity, binding.clFlightDynBaseinfo.getFlightDetailsQryBean(), "0", false) }
    }

    /**
     * Opens airport info for the arrival airport only when otherFlightInfo marks
     * "isAirportInfoShow_Arr" as "1"; the date follows the same ten-character rule as the header
     * query.
     */
    private fun openArrivalAirportInfo() {
        val isAirportInfoShow_Arr = binding.clFlightDynBaseinfo.otherFlightInfo["isAirportInfoShow_Arr"]?.toString() ?: ""
        if ("1" == isAirportInfoShow_Arr) {
            val item = binding.clFlightDynBaseinfo.item
            val map: MutableMap<String, String?> = HashMap<String, String?>()
            map["airport"] = item["flightArr"]?.toString() ?: ""
            map["date"] = (item["flightDeptimePlan"]?.toString() ?: "").substring(0, 10)
            map["terminal"] = item["flightHTerminal"]?.toString() ?: ""
            map["flightType"] = binding.clFlightDynBaseinfo.otherFlightInfo["flightType"]?.toString() ?: ""
            EObteRixAirportActivity.start(this@EObteRixDetailsActivity, map)
        }
    }

    /**
     * Mirrors openArrivalAirportInfo, using the departure airport and terminal and the
     * "isAirportInfoShow_Dep" flag.
     */
    private fun openDepartureAirportInfo() {
        val isAirportInfoShow_Dep = binding.clFlightDynBaseinfo.otherFlightInfo["isAirportInfoShow_Dep"]?.toString() ?: ""
        if ("1" == isAirportInfoShow_Dep) {
            val item = binding.clFlightDynBaseinfo.item
            val map: MutableMap<String, String?> = HashMap<String, String?>()
            map["airport"] = item["flightDep"]?.toString() ?: ""
            map["date"] = (item["flightDeptimePlan"]?.toString() ?: "").substring(0, 10)
            map["terminal"] = item["flightTerminal"]?.toString() ?: ""
            map["flightType"] = binding.clFlightDynBaseinfo.otherFlightInfo["flightType"]?.toString() ?: ""
            EObteRixAirportActivity.start(this@EObteRixDetailsActivity, map)
        }
    }

    /**
     * With canCompany true, only the base-info, detail and previous-flight sections bind; model,
     * plan, route and notice work is skipped. Each section runs in its own try, so a malformed
     * section is printed and the rest still bind. A null or empty list only syncs the toolbar and
     * moves the sheet to half expanded.
     */
    override fun onFlightListReceived(flightList: List<Map<String, Any?>>?, canCompany: Boolean) {
        updateToolbarAlpha(binding, binding.svFligthDyn.scrollY)
        // 6: half expanded
        gaoDeBottomSheetBehavior.setState(6)
        if (!flightList.isNullOrEmpty()) {
            val obteRixDetailsSpeechModel = ObteRixDetailsSpeechModel(this@EObteRixDetailsActivity)

            // These locals collect values from different sections so that showRouteMap and
            // setupNoticeMarquee can run once after the loop. A missing section leaves its
            // default, such as an empty flightPlan or an intVal of 0.
            var distence = ""
            var flightArr = ""
            var flightPlan = ""
            var flightDep = ""
            var fltDuration = ""
            var intVal = 0
            var noticeList = emptyList<Map<String, Any?>>()
            val webAppParams = WebOutbreakNoticeParams()
            for (map in flightList) {
                val type = map["type"]?.toString() ?: ""
                // shouldShowSection drops preFltInfo unless the screen was opened with
                // frontFlightShow true.
                if (!shouldShowSection(type)) continue
                try {
                    when (type) {
                        "fltBaseInfo" -> {
                            binding.clFlightDynBaseinfo.bindFlightTimes(map)
                            binding.clFlightDynBaseinfo.fillFlightTimesSpeech(map, obteRixDetailsSpeechModel)
                            bindFlightHeader(map)
                            setSpeechFlightStatus(map, obteRixDetailsSpeechModel)
                            // Plain toString on a map value turns a missing key into the string
                            // "null", not an empty string as the ?: "" reads elsewhere give.
                            distence = map["distence"].toString()
                            flightArr = map["flightArr"].toString()
                            flightDep = map["flightDep"].toString()
                            webAppParams.flightNumber = map["flightNO"].toString()
                            webAppParams.departureAirport = map["flightDep"].toString()
                            webAppParams.arriveAirport = map["flightArr"].toString()
                            webAppParams.departureDate = map["departDate"].toString()
                            webAppParams.departureTime = map["departTime"].toString()
                            webAppParams.arriveDate = map["arrivateDate"].toString()
                            webAppParams.arriveTime = map["arrivateTime"].toString()
                            webAppParams.serviceType = "94"
                        }
                        "evaluation" -> {}
                        "fltModelInfo" -> {
                            // continue here leaves both the when and the try and moves on to the
                            // next section.
                            if (canCompany) continue
                            // The program list is round-tripped through JSON to turn the raw map
                            // value into ProgramModel objects; without "moveInfos" the network
                            // program view is not updated.
                            map["moveInfos"]?.let {
                                binding.viewNetworkProgram.setData(
                                    this@EObteRixDetailsActivity,
                                    JsonUtils.parseLinkedList(JsonUtils.toJson(it), TravelPlaneModel.ProgramModel::class.java)
                                )
                            }
                            binding.clFlightModel.bindItem(map, obteRixDetailsSpeechModel)
                        }
                        "newfltPlanInfo" -> {
                            if (canCompany) continue
                            // If "flightPlan" is not a map, the cast throws ClassCastException;
                            // the catch below handles it and flightPlan keeps its earlier value.
                            flightPlan = (map["flightPlan"] as Map<String, Any?>)["coordinate"].toString()
                            fltDuration = map["fltDuration"].toString()
                            val val11 = map["flightNowStation"].toString()
                            // "flightNowStation" is parsed as a double and truncated, so "12.7"
                            // gives 12. A non-numeric value throws and is caught, leaving intVal
                            // unchanged while flightPlan and fltDuration keep what was already
                            // assigned.
                            intVal = val11.toDouble().toInt()
                        }
                        "fltDetailInfo" -> {
                            // The date comes from clFlightDynBaseinfo.item rather than from this
                            // section, so it reflects whatever that view holds when this section
                            // is reached. A value under ten characters aborts the section through
                            // the catch below.
                            val flightDeptimePlan = binding.clFlightDynBaseinfo.item["flightDeptimePlan"]?.toString() ?: ""
                            val substring11 = flightDeptimePlan.substring(0, 10)
                            binding.clFlightDynBaseinfo.bindOtherFlightInfo(map, substring11, obteRixDetailsSpeechModel)
                            // The notices are kept for setupNoticeMarquee after the loop; a
                            // "notice" value that is not a list throws, and noticeList stays
                            // empty.
                            noticeList = map["notice"] as List<Map<String, Any?>>
                        }
                        "fltPlanInfo" -> {
                            if (canCompany) continue
                            binding.flightMap.bindData(map) { }
                        }
                        "preFltInfo" -> {
                            binding.clFlightDynBaseinfo.bindPreFlight(map)
                            binding.clFlightDynBaseinfo.fillPreFlightSpeech(map, obteRixDetailsSpeechModel)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The speech model is sent once, after every shown section has had its chance to add
            // text.
            sendToHelper(obteRixDetailsSpeechModel.toString())
            // Route drawing and notices run only after the whole list is read, because they need
            // values gathered from several sections. A failure in either is printed and does not
            // stop the other.
            if (!canCompany) try {
                showRouteMap(flightPlan, fltDuration, flightArr, flightDep, distence, intVal)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!canCompany) try {
                setupNoticeMarquee(noticeList, webAppParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun isHelperEnabled(): Boolean {
        return LocaleHelper.isChinese()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(EObteRixDetailsActivity::class.java.name)
        super.onResume()
        // Repaints the toolbar background for the current scroll position on return. Icon and
        // status-bar styling change only if the threshold side differs from isLightToolbarText.
        updateToolbarAlpha(binding, binding.svFligthDyn.scrollY)
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, EObteRixDetailsActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(EObteRixDetailsActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(EObteRixDetailsActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(EObteRixDetailsActivity::class.java.name)
        super.onStop()
    }

    private fun setSpeechFlightStatus(map: Map<String, Any?>, obteRixDetailsSpeechModel: ObteRixDetailsSpeechModel) {
        // A missing status becomes an empty string, so the speech model never receives null here.
        obteRixDetailsSpeechModel.flightStatus = map["flightStatus"]?.toString() ?: ""
    }

    /**
     * Shows the map frame, then installs a sheet callback that refits the camera to the route
     * whenever the sheet settles. It uses the peek height when collapsed, the half-expanded height
     * when half open, and -1 when fully expanded.
     */
    private fun showRouteMap(flightPlan: String, fltDuration: String, flightArr: String, flightDep: String, distence: String, intVal: Int) {
        binding.frameLayout.setVisibility(View.VISIBLE)
        gaoDeBottomSheetBehavior.setBottomSheetCallback(object : GaoDeBottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            // States: 3 expanded, 4 collapsed, 6 half expanded
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    4 -> aMapFragment.fitCameraToRoute(gaoDeBottomSheetBehavior.getPeekHeight())
                    3 -> aMapFragment.fitCameraToRoute(-1)
                    6 -> aMapFragment.fitCameraToRoute(gaoDeBottomSheetBehavior.getHalfExpandedHeight())
                }
            }
        })
        // onFlightListReceived already set state 6 before this callback existed, so the explicit
        // fit after drawRoute positions the camera without depending on a state change.
        gaoDeBottomSheetBehavior.setState(6)
        // The distance gets a "km" suffix, so "1200" is passed as "1200km".
        aMapFragment.drawRoute(flightDep, flightArr, flightPlan, intVal, "${distence}km", fltDuration)
        aMapFragment.fitCameraToRoute(gaoDeBottomSheetBehavior.getHalfExpandedHeight())
    }

    /**
     * Turns each notice map into a NoticeModel and shows it in the marquee as its title and
     * content on two lines; an empty list returns without touching llNotice.
     */
    private fun setupNoticeMarquee(list: List<Map<String, Any?>>, webAppParams: WebOutbreakNoticeParams) {
        if (ListUtils.hasItems(list)) {
            val pbList = ArrayList<TravelDetailsModel.NoticeModel>()
            list.forEach { value ->
                val notice = TravelDetailsModel.NoticeModel().apply {
                    title = value["title"].toString()
                    content = value["content"].toString()
                    url = value["url"].toString()
                }
                pbList.add(notice)
            }
            if (ListUtils.hasItems(pbList)) {
                binding.llNotice.setVisibility(View.VISIBLE)
                // contentList keeps the order of pbList, so the position passed to the click
                // handler indexes the matching notice.
                val contentList = pbList.map {
                    SpannedTextFactory.create(it.title).setText("\n").setText(it.content).build()
                }
                binding.xMarqueeView.setAdapter(MarqueeAdapter(contentList) { v, text, position ->
                    val model = WebViewEModel(pbList[position].url ?: "")
                    // Every opened notice page receives the same flight parameters gathered from
                    // the fltBaseInfo section.
                    model.webAppParams = webAppParams
                    EWebViewActivity.start(this@EObteRixDetailsActivity, model)
                })
            } else binding.llNotice.setVisibility(View.GONE)
        }
    }

    /**
     * Fills the status header from the fltBaseInfo section, with "flightStatusFlag" choosing the
     * badge background. Flag "0" also shows the centered description. Flag "0" and unknown flags
     * set otherDescCenterVisibility to GONE (8); the others keep VISIBLE (0).
     */
    fun bindFlightHeader(item: Map<String, Any?>) {
        val headerBinding = binding.layoutHeader
        // 航班状态header
        val flightDetailsHeader = headerBinding.flightDynDetailsHeader
        flightDetailsHeader.setVisibility(View.VISIBLE)

        val mistiming = item["mistiming"]?.toString() ?: ""
        headerBinding.tvFlightStatusDescCenter.setText(mistiming)
        headerBinding.tvFlightStatusDescTop.setText(mistiming)
        // A delay reason is shown first; for flag "1", a non-empty cancel reason then overwrites
        // the title and text of the same row.
        val delayReason = item["delayReason"]?.toString() ?: ""
        if (!TextUtils.isEmpty(delayReason)) {
            headerBinding.tlFlightReason.setTitleText(getString(R.string.delay_realson))
            headerBinding.tlFlightReason.setTextText(item["delayReason"]?.toString() ?: "")
            headerBinding.tlFlightReason.setVisibility(View.VISIBLE)
        }
        val flightStatusFlag = item["flightStatusFlag"]?.toString() ?: ""
        var otherDescCenterVisibility = 0
        when (flightStatusFlag) {
            "0" -> {
                headerBinding.tvFlightStatusDescCenter.setVisibility(View.VISIBLE)
                headerBinding.tvFlightStatus.setBackgroundResource(R.drawable.bg_e_tv_flight_dyn_curser_yellow)
                otherDescCenterVisibility = 8
            }
            "1" -> {
                headerBinding.tvFlightStatus.setBackgroundResource(R.drawable.bg_e_tv_flight_dyn_curser_light_red)
                val cancelReason = item["cancelReason"]?.toString()?:""
                if (!TextUtils.isEmpty(cancelReason)) {
                    headerBinding.tlFlightReason.setVisibility(View.VISIBLE)
                    headerBinding.tlFlightReason.setTitleText(getString(R.string.cancel_realson))
                    headerBinding.tlFlightReason.setTextText(item["cancelReason"]?.toString()?:"")
                }
            }
            "2" -> {
                headerBinding.tvFlightStatus.setText(getString(R.string.plan_string))
                headerBinding.tvFlightStatus.setBackgroundResource(R.drawable.bg_e_tv_flight_dyn_curser_blue)
            }
            "3" -> headerBinding.tvFlightStatus.setBackgroundResource(R.drawable.bg_e_tv_flight_dyn_curser_orange)
            "4" -> headerBinding.tvFlightStatus.setBackgroundResource(R.drawable.bg_e_tv_flight_dyn_curser_blue)
            "5" -> headerBinding.tvFlightStatus.setBackgroundResource(R.drawable.bg_e_tv_flight_dyn_curser_green)
            else -> otherDescCenterVisibility = 8
        }
        headerBinding.tvFlightStatus.setText(item["flightStatus"]?.toString() ?: "")
        // With an irregular-flight message, that message fills the other-description line and the
        // top description takes otherDescCenterVisibility; without one, the center description
        // takes it instead. Flag "3" with no message, for example, leaves the center description
        // visible and hides the other line.
        val irrgularFltMsg = item["irrgularFltMsg"]?.toString() ?: ""
        if (!TextUtils.isEmpty(irrgularFltMsg)) {
            headerBinding.tvFlightStatusDescTop.setVisibility(otherDescCenterVisibility)
            headerBinding.tvFlightOtherDesc.setText(irrgularFltMsg)
            headerBinding.tvFlightOtherDesc.setVisibility(View.VISIBLE)
        } else {
            headerBinding.tvFlightStatusDescCenter.setVisibility(otherDescCenterVisibility)
            headerBinding.tvFlightOtherDesc.setVisibility(View.GONE)
        }
    }

    /**
     * Every section passes except preFltInfo, which passes only when the "frontFlightShow" extra
     * is true.
     */
    fun shouldShowSection(type: String): Boolean {
        return intent.getBooleanExtra("frontFlightShow", false) || !TextUtils.equals("preFltInfo", type)
    }

    /**
     * Alpha grows by about 5.1 per pixel of scroll and caps at 255: scrollY 20 gives 102, 26 gives
     * 132, and 50 or more gives 255. Above 127 the toolbar switches to dark-gray text, a black
     * back icon and a dark status-bar font; at or below 127 it uses white text and icons.
     */
    private fun updateToolbarAlpha(binding: ActivityELayoutObteRixDetailsBinding, scrollY: Int) {
        var alpha = minOf((abs(scrollY) * 0.1f * 51).toInt(), 255)
        binding.toolbar.toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
        if (alpha > 127) {
            // The flag guards the restyling, so text colors, icons and ImmersionBar are set once
            // per threshold crossing rather than on every scroll event.
            if (!isLightToolbarText) {
                isLightToolbarText = true
                binding.toolbar.tvLeft.setTextColor(ContextCompat.getColor(applicationContext, R.color.text_drak_gray))
                binding.toolbar.tvToolbarTitle.setTextColor(ContextCompat.getColor(applicationContext, R.color.text_drak_gray))
                binding.toolbar.tvLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_black_back, 0, 0, 0)
                binding.toolbar.ivRight.setImageResource(R.drawable.icon_e_actionbar_more)
                ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(ColorHelper.getNavigationBarColorRes()).init()
            }
        } else {
            if (isLightToolbarText) {
                isLightToolbarText = false
                binding.toolbar.tvLeft.setTextColor(Color.WHITE)
                binding.toolbar.tvToolbarTitle.setTextColor(Color.WHITE)
                binding.toolbar.ivRight.setImageResource(R.drawable.icon_e_gengduo)
                binding.toolbar.tvLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_back, 0, 0, 0)
                ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(ColorHelper.getNavigationBarColorRes()).init()
            }
        }
    }

}
