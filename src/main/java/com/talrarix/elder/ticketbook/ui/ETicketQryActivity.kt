/*
 * Runs the flight-ticket query screen, where the user picks origin and destination airports, a
 * departure date and, for a round trip, a return date. Each edit to the four inputs runs
 * refreshAction, which enables the query button and passes a summary sentence to sendToHelper. The
 * query button runs validateInput, then checkRouteRestrictions, then dispatchSearch: supported
 * routes send a request map to the presenter's queryTravelTips, and other routes open the flight
 * list. The last search is kept in PreferenceStore under keys prefixed with the current date, and
 * restoreSavedState reloads it only while that date matches.
 */
package com.talrarix.elder.ticketbook.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.booking3.TripTypeChecker
import app.reference.ReferenceDataFacade
import app.util.DateUtils
import app.util.IntentUtils2
import app.util.LocaleHelper
import app.util.PreferenceStore
import app.util.getString2
import com.talrarix.base.model.common.AirPortModel
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.ticket_book.TicketRuleModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.calendar.CalendarEModel
import com.talrarix.elder.common.model.ticketbook.TicketEBookModel
import com.talrarix.elder.common.model.unity.ETipModel
import com.talrarix.elder.databinding.ActivityETicketqryBinding
import com.talrarix.elder.ticketbook.presenter.TQryPresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import contract.TQryView

/**
 * Activity bound to ActivityETicketqryBinding with TQryPresenter as its presenter; as a TQryView
 * it supplies isHelperEnabled and receives tips through showTravelTips.
 */
@NBSInstrumented
class ETicketQryActivity : BaseEActivity<TQryPresenter, ActivityETicketqryBinding>(),
    TQryView {

    /**
     * Sets the toolbar title and points all four input views at the one shared refreshAction, so
     * an edit to any of them re-evaluates the button state and the summary sentence.
     */
    override fun ActivityETicketqryBinding.onBindingCreated() {

        toolbarModel =
            ToolbarModel(this.getString2(R.string.book_ticket))

        // 设置监听器
        startCityView.mEditTextListener = refreshAction
        endCityView.mEditTextListener = refreshAction
        goDateView.mEditTextListener = refreshAction
        backDateView.mEditTextListener = refreshAction
    }

    /**
     * Read live from the radio button, so querying, saving, route checks and speech all follow the
     * toggle as it stands when they run.
     */
    val isSingleTrip: Boolean
        get() = binding.rbSingle.isChecked

    /**
     * restoreSavedState runs after the rgTrip listener is attached, so its rgTrip.check call for a
     * round trip also fires updateReturnDateVisibility.
     */
    override fun ActivityETicketqryBinding.onBindingReady() {
        // 单击事件
        btnQuery.setOnClickListener {
            validateInput(this)
        }

        // 单程与往返的切换
        rgTrip.setOnCheckedChangeListener { _, checkedId ->
            updateReturnDateVisibility(this, checkedId)
        }

        restoreSavedState(this)
    }

    /**
     * Stored formats are "date#origin#destination" for the city pair and "date|oneTrip" or
     * "date|twoTrip" for the trip type, so "today#A#B" splits into three parts with origin at
     * index 1 and destination at index 2.
     */
    private fun restoreSavedState(binding: ActivityETicketqryBinding) {
        // 检查是否有历史记录需要恢复
        val currentDate = DateUtils.getCurrentDate()
        val lastPairStr = PreferenceStore.getString("last_city_name", "")
        val lastPair = Regex("#").split(lastPairStr, 0).toTypedArray()
        val lastQueryStr = PreferenceStore.getString("flight_bookticket_type", "")

        // Only the trip-type record's date prefix is compared with today; with no record, an older
        // record or a pair of fewer than three parts, the departure date just defaults to tomorrow
        // (today plus one day).
        if (lastQueryStr == null || lastQueryStr.isEmpty() || !lastQueryStr.startsWith(
                currentDate
            ) || lastPair.size < 3
        ) {
            binding.goDateView.setDateInfo(DateUtils.addDays(currentDate, 1))
            return
        }

        val lastQueryTypeArray = Regex("\\|").split(lastQueryStr, 0).toTypedArray()
        binding.startCityView.setCityInfo(ReferenceDataFacade.findAirportByPar(lastPair[1]))
        binding.endCityView.setCityInfo(ReferenceDataFacade.findAirportByPar(lastPair[2]))
        // The second field of the type record picks which saved date record to read; if it matches
        // neither check, the cities are restored but the dates are left as they are.
        if (TripTypeChecker.isOneTrip(lastQueryTypeArray[1])) {
            // The default "|today" splits into an empty part and today, so index 1 falls back to
            // today's date when no one-way date was saved.
            val lastGoTime = PreferenceStore.getString("flight_go_time", "|$currentDate")
            val goTimeArray = Regex("\\|").split(lastGoTime, 0).toTypedArray()
            binding.goDateView.setDateInfo(goTimeArray[1])
        } else if (TripTypeChecker.isTwoTrip(lastQueryTypeArray[1])) {
            // The round-trip record is "savedDate|goDate|backDate", giving the departure date at
            // index 1 and the return date at index 2.
            val lastGoBackTime = PreferenceStore.getString("flight_goback_time", "")
            val backTimeArray = Regex("\\|").split(lastGoBackTime, 0).toTypedArray()
            binding.goDateView.setDateInfo(backTimeArray[1])
            // Checking rb_goback fires the radio-group listener, which updates the return-date
            // view before the saved return date is set on it.
            binding.rgTrip.check(R.id.rb_goback)
            binding.backDateView.setDateInfo(backTimeArray[2])
        }
    }

    /**
     * Builds the request map with fixed fields (adt "1", cnn and inf "0", cabin "Economy") and a
     * segments list. A one-way trip sends one date/org/dst segment tagged "OW". A round trip adds
     * a second segment with origin and destination swapped and the return date, tagged "RT".
     */
    private fun queryFlights() {
        val map = HashMap<String, Any?>().apply {
            put("lang", LocaleHelper.getLanguage())
            put("type", "16")
            put("adt", "1")
            put("cnn", "0")
            put("inf", "0")
            put("cabin", "Economy")
            put("isgap", "0")
        }

        val segments = ArrayList<Any?>()
        val seg1: MutableMap<String?, Any?> = HashMap()
        val oDate = binding.goDateView.getDate()
        val org = binding.startCityView.getAirportModel()
        val dst = binding.endCityView.getAirportModel()
        seg1["date"] = oDate
        seg1["org"] = org.par
        seg1["dst"] = dst.par
        segments.add(seg1)
        if (isSingleTrip) {
            map["tripType"] = "OW"
        } else {
            val seg2: MutableMap<String?, Any?> = HashMap()
            seg2["date"] = binding.backDateView.getDate()
            seg2["dst"] = org.par
            seg2["org"] = dst.par
            segments.add(seg2)
            map["tripType"] = "RT"
        }

        map["segments"] = segments

        // 最后实际的请求
        presenterInstance.queryTravelTips(map)
    }

    /**
     * The button is enabled only when both cities have an airport and both date views report a
     * date; the summary is sent on every call, whether or not the button ends up enabled.
     */
    private val refreshAction: () -> Unit = {
        val ticketRule = binding
        // 通过四个 View 的输出来组合调用实际的刷新方法
        val availableToQuery = ticketRule.startCityView.hasAirport() &&
                ticketRule.endCityView.hasAirport() &&
                ticketRule.goDateView.hasDate() &&
                ticketRule.backDateView.hasDate()

        ticketRule.btnQuery.isEnabled = availableToQuery
        speakQuerySummary(ticketRule)
    }

    /**
     * Any checked id other than rb_single counts as a round trip; the departure date goes to the
     * return-date view with that flag, and the refresh re-evaluates the button and summary for the
     * new mode.
     */
    private fun updateReturnDateVisibility(
        binding: ActivityETicketqryBinding,
        checkedId: Int,
    ) {
        val isRoundTrip = checkedId != R.id.rb_single
        binding.backDateView.updateDate(isRoundTrip, binding.goDateView.getDate())
        refreshAction.invoke()
    }

/**
 * Uses the date views' displayed content instead of getDate, filling city names and dates into the
 * one-way or round-trip template before handing the sentence to sendToHelper.
 */
private fun speakQuerySummary(binding: ActivityETicketqryBinding) {
    // 获取始发地和目的地
    val original = binding.startCityView.getAirportModel()
    val destination = binding.endCityView.getAirportModel()

    // 获取日期
    val departureDate = binding.goDateView.getContent()

    // 构建语音消息
    if (isSingleTrip) {
        val speechMessage = getString(
            R.string.string_e_speechqry,
            original.cityName,
            destination.cityName,
            departureDate
        )
        sendToHelper(speechMessage)
    } else {
        val returnDate = binding.backDateView.getContent()
        val speechMessageRT = getString(
            R.string.string_e_speechqryback,
            original.cityName,
            destination.cityName,
            departureDate,
            returnDate
        )
        sendToHelper(speechMessageRT)
    }
}


    /**
     * Whether the helper is on is decided entirely by LocaleHelper.isEnabled.
     */
    override fun isHelperEnabled() = LocaleHelper.isEnabled()

    /**
     * A non-empty tip list opens the tip screen; a null or empty list goes straight to the flight
     * list.
     */
    override fun showTravelTips(tips: List<ETipModel>?) {
        if (!tips.isNullOrEmpty()) ETicketFlightTipActivity.start(
            this,
            tips
        ) else openFlightList()
    }

    /**
     * Writes the city pair, the date record for the current trip type and the trip type, each
     * prefixed with today. Only the record for the active type is overwritten, and on restore the
     * type record decides which one is read. A round trip, for example, stores "today|go|back" and
     * "today|twoTrip".
     */
    private fun saveSearchState() {
        val binding = this.binding
        val original = binding.startCityView.getAirportModel()
        val destination = binding.endCityView.getAirportModel()
        val currentDate = DateUtils.getCurrentDate()

        // 保存城市对
        PreferenceStore.putString(
            "last_city_name",
            "$currentDate#${original.par}#${destination.par}"
        )
        // 保存日期
        val tripType: String
        if (isSingleTrip) {
            // 单程，去程
            PreferenceStore.putString(
                "flight_go_time",
                "$currentDate|${binding.goDateView.getDate()}"
            )
            tripType = "oneTrip"
        } else {
            // 往返，去程和回程
            PreferenceStore.putString(
                "flight_goback_time",
                "$currentDate|${binding.goDateView.getDate()}|${binding.backDateView.getDate()}"
            )
            tripType = "twoTrip"
        }
        PreferenceStore.putString("flight_bookticket_type", "$currentDate|$tripType")

    }

    /**
     * true sends the request through the presenter for tips; false skips it and opens the flight
     * list directly.
     */
    private fun dispatchSearch(isSupported: Boolean) {
        if (isSupported) {
            queryFlights()
        } else {
            openFlightList()
        }
    }

    /**
     * 获取始发地、目的地等信息，检查有无限制
     *     判断城市对（单程：始发地-目的地；往返：始发地-目的地 和 目的地-始发地），
     *      有则跳航旅助手界面，无则跳航班界面
     */
    private fun checkRouteRestrictions(binding: ActivityETicketqryBinding) {
        val original: AirPortModel = binding.startCityView.getAirportModel()
        val destination: AirPortModel = binding.endCityView.getAirportModel()
        // Holds nationality pairs; for example, nationalities X and Y give "X-Y," one way and
        // "X-Y,Y-X," for a round trip.
        var routeCode = StringBuffer()
        routeCode.append(original.nationalityId + "-" + destination.nationalityId + ",")
        if (!isSingleTrip) {
            routeCode.append(destination.nationalityId + "-" + original.nationalityId + ",")
        }

        val ticketRule: TicketRuleModel? = ReferenceDataFacade.getTicketRule()
        var isSupport = false
        // A rule with both ends must match origin and destination exactly, or the reversed pair on
        // a round trip. A rule with only a start must equal the origin, or the destination on a
        // round trip; a rule with only an end must equal the destination, or the origin on a round
        // trip. Rules with neither end set are skipped, and the first match ends the loop.
        for (travelPar in ticketRule!!.travelPars!!) {
            val startPar: String? = travelPar.startPar
            val endPar: String? = travelPar.endPar

            if (!startPar.isNullOrEmpty() && !endPar.isNullOrEmpty()) {
                isSupport = (original.par == startPar && destination.par == endPar)
                if (!isSupport && !isSingleTrip) {
                    isSupport = (destination.par == startPar && original.par == endPar)
                }
            } else if (!startPar.isNullOrEmpty() && endPar.isNullOrEmpty()) {
                isSupport = (original.par == startPar)
                if (!isSupport && !isSingleTrip) {
                    isSupport = (destination.par == startPar)
                }
            } else if (startPar.isNullOrEmpty() && !endPar.isNullOrEmpty()) {
                isSupport = (destination.par == endPar)
                if (!isSupport && !isSingleTrip) {
                    isSupport = (original.par == endPar)
                }
            }
            if (isSupport) break
        }

        // If no route rule matched, any nation id found as a substring of the pair string marks
        // the route supported, so a single id matches in either position and either direction.
        if (!isSupport) {
            val routes = routeCode.toString()
            for (nationId in ticketRule.nationIds!!) {
                if (routes.contains(nationId)) {
                    // 在国家里
                    isSupport = true
                    break
                }
            }
        }
        dispatchSearch(isSupport)
    }

    /**
     * 验证必要输入项，并调用后续逻辑
     * 调用前判断输入项是否有值
     */
    private fun validateInput(binding: ActivityETicketqryBinding) {
        // The checks run in order and the first failing one shows its dialog and stops; only when
        // all pass does the route check run.
        val original = binding.startCityView.getAirportModel()
        val destination = binding.endCityView.getAirportModel()
        val origin = original.par
        val dest = destination.par
        val depDate = binding.goDateView.getDate()
        val retDate = binding.backDateView.getSelectDate()
        // Round-trip checks here follow whether the return-date view is visible, not the radio
        // button.
        val isTwoWay = binding.backDateView.visibility == View.VISIBLE

        when {
            origin.isNullOrEmpty() -> {
                DialogAlert.showDialog(this, DialogModel( getString(R.string.please_select_dep_city)))
                // 起飞城市为空，提示选择起飞城市
            }
            dest.isNullOrEmpty() -> {
                DialogAlert.showDialog(this, DialogModel(getString(R.string.please_select_arr_city)))
                // 目的地城市为空，提示选择目的地城市
            }
            depDate.isNullOrEmpty() -> {
                DialogAlert.showDialog(this, DialogModel(getString(R.string.please_select_dep_date)))
                // 出发日期为空，提示选择出发日期
            }
            isTwoWay && dest.isNullOrEmpty() -> {
                DialogAlert.showDialog(this, DialogModel(getString(R.string.please_select_arr_city)))
                // 往返行程且目的地城市为空，提示选择目的地城市
            }
            isTwoWay && retDate.isNullOrEmpty() -> {
                DialogAlert.showDialog(this, DialogModel(getString(R.string.please_select_return_date)))
                // 往返行程且返回日期为空，提示选择返回日期
            }
            // Rejects codes that are equal or where one contains the other; for example, "A" and
            // "AB" are refused.
            origin.contains(dest) || dest.contains(origin) -> {
                DialogAlert.showDialog(this, DialogModel(getString(R.string.select_identical_des_and_ori)))
                // 目的地与起飞地一致，不合逻辑，提示无效目的地城市
            }
            // Per the check's own comment, a result of 1 means the departure date is later than
            // the return date.
            isTwoWay && DateUtils.compareDateStrings(depDate, retDate) == 1 -> {
                DialogAlert.showDialog(this, DialogModel(getString(R.string.flight_not_last_back_date)))
                // 出发日期晚于返回日期，不合逻辑，提示返程日期有误
            }
            else -> {
                checkRouteRestrictions(binding)
            }
        }
    }

    /**
     * Saves the search before leaving, so returning later the same day restores these inputs; the
     * return date comes from getSelectDate, as in validateInput.
     */
    private fun openFlightList() {
        saveSearchState()
        val ticketEBookModel = TicketEBookModel(
            (binding).startCityView.getAirportModel(),
            (binding).endCityView.getAirportModel(),
            (binding).goDateView.getDate(),
            (binding).backDateView.getSelectDate(),
        )
        ETicketFlightActivity.start(this, ticketEBookModel)
    }

    /**
     * Sets both date views directly, without going through the radio-group toggle.
     */
    fun setDates(goDate: String, backDate: String) {
        with(binding) {
            goDateView.setDateInfo(goDate)
            backDateView.setDateInfo(backDate)
        }
    }

    fun getBackDate() = (binding).backDateView.getDate()
    fun getGoDate() = (binding).goDateView.getDate()
    /**
     * Builds the calendar model from the two airports' par values, a fixed true flag and each
     * airport's direct_trans_flag, with null replaced by an empty string.
     */
    fun createCalendarModel() = (binding).run {
        CalendarEModel(
            startCityView.getAirportModel().par,
            endCityView.getAirportModel().par,
            true,
            startCityView.getAirportModel().direct_trans_flag ?: "",
            endCityView.getAirportModel().direct_trans_flag ?: ""
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base activity's binding setup falls inside
        // the traced span closed by activityCreateEndIns.
        NBSTraceEngine.startTracing(ETicketQryActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode,ETicketQryActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ETicketQryActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ETicketQryActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ETicketQryActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ETicketQryActivity::class.java.name)
        super.onStop()
    }

    companion object Launcher {
        /**
         * With clearTop, three boolean extras named after activity flags go to IntentUtils2;
         * without it, the activity is started with no extras.
         */
        fun launch(context: Context, clearTop: Boolean = false) {
            if (clearTop) {
                IntentUtils2.startActivityWithExtras(
                    context,
                    ETicketQryActivity::class.java,
                    "FLAG_ACTIVITY_CLEAR_TOP" to true,
                    "FLAG_ACTIVITY_SINGLE_TOP" to true,
                    "FLAG_ACTIVITY_FINISH" to true
                )
            } else {
                IntentUtils2.startActivityWithExtras(
                    context,
                    ETicketQryActivity::class.java,
                )
            }

        }
    }
}
