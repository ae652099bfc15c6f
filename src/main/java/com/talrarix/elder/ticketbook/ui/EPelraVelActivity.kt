/*
 * Shows cabin choices for the last flight in a TicketEBookModel, which it reads from the
 * TCabinPresenter. When the binding is created, it sets the toolbar title, sends the spoken prompt
 * and adds the segment header views. Once the presenter exists, it asks the presenter to load
 * cabin info. The TCabinView callback onCabinLoaded then fills the tip line, a one-time footer
 * with published prices and the banner data. The tip dialog opens from the toolbar's right text or
 * the tip line, and opens by itself only for single trips.
 */
package com.talrarix.elder.ticketbook.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.ticketbook.TicketEBookModel
import com.talrarix.elder.common.model.ticketbook.TicketECabinRespModel
import com.talrarix.elder.databinding.ActivityEPelravelBinding
import com.talrarix.elder.ticketbook.adapter.EPelraVelAdapter
import com.talrarix.elder.ticketbook.dialog.DialogETravelTip
import com.talrarix.elder.ticketbook.presenter.TCabinPresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import contract.TCabinView
import app.reference.ReferenceDataFacade
import app.ticket.ui.TicketViewBinder
import app.util.DateUtils
import app.util.IntentUtils2
import app.util.LocaleHelper

@NBSInstrumented
class EPelraVelActivity : BaseEActivity<TCabinPresenter, ActivityEPelravelBinding>(), TCabinView {

    private val adapter = EPelraVelAdapter()

    companion object {

        // The model is passed as the extra named flightInfo.
        fun start(context: Context, model: TicketEBookModel) {
            IntentUtils2.startActivityWithExtras(context, EPelraVelActivity::class.java,
                    "flightInfo" to model)
        }
    }

    /**
     * Hides the tip line when there is no tip model or it reports no tips. Otherwise it shows the
     * count from tipSize in the string_traveltip_num text.
     */
    private fun showTravelTip() {
        binding().tvFlightTip.let {
            val tipModel = presenterInstance.travelTip
            if (tipModel == null || !tipModel.isHaveTips) {
                it.visibility = View.GONE
            } else {
                it.text = getString(R.string.string_traveltip_num, tipModel.tipSize())
                it.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Builds one spoken prompt and hands it to sendToHelper: an opening string, one
     * string_e_speechcabin sentence per segment of the last flight, then a closing string. With no
     * segments, only the opening and closing are sent.
     */
    private fun showSpeechText() {
        val ticketBookModel = presenterInstance.mTicketBookModel
        // Takes the last flight entry, so flightInfoModels must not be empty here.
        val flightInfoModel = ticketBookModel.flightInfoModels[ticketBookModel.flightInfoModels.size - 1]
        val segments = flightInfoModel.flightSegmentList
        val builder = StringBuilder()
        builder.append(getString(R.string.string_e_speechchose))
        if (segments != null && segments.isNotEmpty()) {
            // Each segment's planned date (yyyy-MM-dd) and time are converted to the Chinese date
            // and hour-minute formats. Null airport codes or flight numbers become empty strings.
            segments.forEach { flightSegment ->
                val flightDate = DateUtils.convertDateSafe(
                        flightSegment.flightDepdatePlan, DateUtils.getFormat("yyyy-MM-dd"),
                        DateUtils.chineseDateFormat)

                val flightTime = DateUtils.convertDateSafe(
                        flightSegment.flightDeptimePlan, DateUtils.hourMinuteSecondFormat,
                        DateUtils.chineseHourMinuteFormat)

                val depPortName = ReferenceDataFacade.getAirPortName2(flightSegment.flightDep?:"")
                val arrPortName = ReferenceDataFacade.getAirPortName2(flightSegment.flightArr?:"")
                builder.append(getString(R.string.string_e_speechcabin, flightDate, flightTime,
                        depPortName, arrPortName, flightSegment.flightNo?:""))
            }
        }
        builder.append(getString(R.string.string_e_speechcabinn))
        sendToHelper(builder.toString())
    }

    /**
     * Shows the dialog only when a tip model exists and has tips. Otherwise the click handlers do
     * nothing.
     */
    private fun showTravelTipDialog() {
        presenterInstance.travelTip?.let {
            if (it.isHaveTips) {
                DialogETravelTip.showWithoutTitle(this, it)
            }
        }
    }

    /**
     * Runs only while the adapter has no footer, so repeated cabin loads keep the first footer.
     */
    private fun addFooter(ffDesc: String?, publishPrice : String?) {
        if (adapter.footerLayoutCount == 0) {
            val view = View.inflate(this, R.layout.footer_eticket_cabin, null)
            val tvFooterTipInfo = view.findViewById<TextView>(R.id.tv_tip_info)!!
            val ticketBookModel = presenterInstance.mTicketBookModel
            val flightInfoModel = ticketBookModel.flightInfoModels[ticketBookModel.flightInfoModels.size - 1]
            val segments = flightInfoModel.flightSegmentList
            val publishPriceBuffer = StringBuffer()
            if (segments != null && segments.isNotEmpty() && !publishPrice.isNullOrEmpty()) {
                // Prices are split on semicolons, one per segment, and a trailing empty piece is
                // not counted. For example, "800;600;" gives 800, 600 and an empty string, so
                // effectiveNum drops from 3 to 2. With two segments, two price lines are built.
                // With three segments the counts differ, and no price line is built.
                val priceArray = (publishPrice?:"").split(";")
                var effectiveNum = priceArray.size

                if (priceArray[priceArray.size - 1].isNullOrEmpty()) effectiveNum -= 1
                if (effectiveNum == segments.size) {
                    for (i in 0 until segments.size) {
                        // An empty price between separators skips its segment. For example,
                        // "800;;600" with three segments lists only the first and third.
                        if (priceArray[i].isNullOrEmpty()) continue

                        val segment = segments[i]
                        val depName = ReferenceDataFacade.getCityNameByPar(segment.flightDep?:"")
                        val arrName = ReferenceDataFacade.getCityNameByPar(segment.flightArr?:"")
                        // A line break is added before every item except the first one shown.
                        if (publishPriceBuffer.isNotEmpty()) {
                            publishPriceBuffer.append("\n")
                        }
                        val priceItem = getString(R.string.string_public_price, "$depName - $arrName",
                                getString(R.string.string_rmb) + priceArray[i])
                        publishPriceBuffer.append(priceItem)
                    }
                }
            }
            // The price lines fill string_ticket_cabin_tip. When ffDesc is present, it follows on
            // a new line.
            adapter.addFooterView(view)
            val tipInfo = getString(R.string.string_ticket_cabin_tip, publishPriceBuffer.toString())
            tvFooterTipInfo.text = if (ffDesc.isNullOrEmpty()) tipInfo else "$tipInfo\n$ffDesc"
        }
    }

    private fun setupTips() {
        showTravelTip()
        // Only single trips open the dialog by themselves; other trips just show the tip line.
        if (isSingleTrip()) {
            showTravelTipDialog()
        }
    }

    private fun setupToolbar(binding: ActivityEPelravelBinding) {
        binding.toolbarModel = ToolbarModel(presenterInstance.mTicketBookModel.getBarTitle(this))
        showSpeechText()
    }

    private fun setupHeader(binding: ActivityEPelravelBinding) {
        binding.recyclerviewCabin.adapter = adapter
        // setShowBegin gets true only when both isGoBack and isGoTravel are set.
        presenterInstance.mTicketBookModel.let { bookModel ->
            adapter.setShowBegin(bookModel.isGoBack && bookModel.isGoTravel)
            val flightInfoModel = bookModel.flightInfoModels[bookModel.flightInfoModels.size - 1]
            val nowSegments = flightInfoModel.flightSegmentList
            if (!nowSegments.isNullOrEmpty()) {
                val flightSegment = nowSegments[0]
                // A single segment with no stop stations gets one compact header. Any other case,
                // such as two segments or one segment with stops, gets one transit header per
                // segment, in segment order.
                if (nowSegments.size == 1 && flightSegment.stopStationList.isNullOrEmpty()) {
                    val headerView = View.inflate(this, R.layout.header_eticket_cabin, null)
                    TicketViewBinder.bindFlightSegmentCompact(headerView, flightSegment)
                    adapter.addHeaderView(headerView)
                } else {
                    for (i in 0 until nowSegments.size) {
                        val flightMoreTransitView = View.inflate(this, R.layout.layout_eticket_flight_more, null)
                        TicketViewBinder.bindTransitSegment(flightMoreTransitView, nowSegments, i)
                        adapter.addHeaderView(flightMoreTransitView)
                    }
                }
            }
        }
    }

    /**
     * True for a single trip, or whenever isGoTravel is false.
     */
    private fun isSingleTrip() = presenterInstance.mTicketBookModel.let {
        it.isSingle || !it.isGoTravel
    }

    override fun isHelperEnabled(): Boolean {
        return LocaleHelper.isEnabled()
    }
    /**
     * Tips are refreshed first, then the footer is added once, then the banner receives oneIndex
     * and FFCabins.
     */
    override fun onCabinLoaded(respModel: TicketECabinRespModel) {
        setupTips()
        addFooter(respModel.ffDesc, respModel.publishPrice)
        adapter.setBannerData(respModel.oneIndex, respModel.FFCabins)
    }

    override fun ActivityEPelravelBinding.onBindingCreated() {
        setupToolbar(this)
        setupHeader(this)
    }

    override fun TCabinPresenter.onPresenterCreated() {
        presenterInstance.loadCabinInfo()
    }

    override fun ActivityEPelravelBinding.onBindingReady() {
        toolbar.tvRight.setOnClickListener { showTravelTipDialog() }
        tvFlightTip.setOnClickListener { showTravelTipDialog() }
    }


    /**
     * Each lifecycle override wraps the super call in NBS calls: the start call comes before super
     * and the end call after, with the class name as the label.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(EPelraVelActivity:: class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, EPelraVelActivity:: class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(EPelraVelActivity:: class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(EPelraVelActivity:: class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(EPelraVelActivity:: class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(EPelraVelActivity:: class.java.name)
        super.onStop()
    }
}
