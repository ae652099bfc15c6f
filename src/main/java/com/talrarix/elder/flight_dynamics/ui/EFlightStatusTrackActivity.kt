/*
 * Shows the tracking details of one flight. The launching screen passes a serializable map under
 * "item". onBindingCreated reads that map to fill in the airline icon, the flight number, and the
 * origin and destination airports and cities. onPresenterCreated then hands the same map to the
 * presenter's loadTrackInfo. When onSummaryLoaded receives a list, it builds a new adapter, sets a
 * header only when the state is "5", adds a footer, loads the list and attaches everything to the
 * recycler view. Because map is lateinit, it must be assigned in onBindingCreated before
 * onPresenterCreated reads it.
 */
package com.talrarix.elder.flight_dynamics.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.booking.CompanyIconUtils
import app.obterix.callback.FlightSummaryCallback
import app.reference.ReferenceDataFacade
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.databinding.ActivityEFlightDynTrackBinding
import com.talrarix.elder.databinding.LayoutEFooterFlightStatusTrackingBinding
import com.talrarix.elder.databinding.LayoutEHeaderFlightStatusTrackingBinding
import com.talrarix.elder.flight_dynamics.adapter.EFlightStatusTrackAdapter
import com.talrarix.elder.flight_dynamics.presenter.EFlightStatusTrackPresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import java.io.Serializable
import recycler.delegate.ViewBindingDelegate

@NBSInstrumented
class EFlightStatusTrackActivity :
    BaseEActivity<EFlightStatusTrackPresenter, ActivityEFlightDynTrackBinding>(), FlightSummaryCallback {

    /**
     * A new adapter is created on every onSummaryLoaded call. addFooter and updateHeader
     * dereference this field, so they may only run after that assignment.
     */
    private lateinit var adapter: EFlightStatusTrackAdapter
    /**
     * The flight record taken from the intent extra. The keys read from it are "state",
     * "flightNO", "org", "dst", "depTer" and "arrTer"; a missing key becomes an empty string.
     */
    private lateinit var map: MutableMap<String, Any?>
    /**
     * Set from the destination code in onBindingCreated and falls back to an empty string when the
     * city lookup returns null. The header shows this value.
     */
    var arrivalCity: String = ""
        private set
    /**
     * The origin city name, set in onBindingCreated and shown in the footer.
     */
    var departureCity: String = ""
        private set

    /**
     * The footer always shows the departure city. Only when checkEmpty is true and the list is
     * null or empty do the dot and the text switch to the blue point drawable and the text_3
     * colour; otherwise the footer keeps the layout's own styling.
     */
    private fun addFooter(checkEmpty: Boolean, list: List<Map<String, Any?>>?) {
        adapter.setFooter(object : ViewBindingDelegate<LayoutEFooterFlightStatusTrackingBinding>() {
            override fun LayoutEFooterFlightStatusTrackingBinding.bindBinding(holder: RecyclerHolder) = with(this) {
                tvItemFlightTrack.text = departureCity
                if (checkEmpty) {
                    if (list.isNullOrEmpty()) {
                        viewPoint1.setBackgroundResource(R.drawable.point_e_blue)
                        tvItemFlightTrack.setTextColor(
                            ContextCompat.getColor(this@EFlightStatusTrackActivity, R.color.text_3)
                        )
                    }
                }
            }
        })
    }

    private fun updateHeader() {
        // A missing state becomes an empty string, so the header is removed.
        val state = map["state"]?.toString() ?: ""
        // 仅当状态为 "5" 时显示头部
        if ("5" == state) {
            adapter.setHeader(object : ViewBindingDelegate<LayoutEHeaderFlightStatusTrackingBinding>() {
                override fun LayoutEHeaderFlightStatusTrackingBinding.bindBinding(holder: RecyclerHolder) = with(this) {
                    tvItemFlightTrack.text = arrivalCity
                }
            })
        } else {
            adapter.setHeader(null)
        }
    }

    override fun onSummaryLoaded(list: List<Map<String, Any?>>?) {
        val state = map["state"]?.toString() ?: ""
        // The flag passed here uses the same state test as updateHeader, so the header and this
        // adapter mode always agree.
        adapter = EFlightStatusTrackAdapter("5" == state)
        updateHeader()
        addFooter(true, list)
        adapter.setData(list)
        binding.recyclerViewFlightDynTrack.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewFlightDynTrack.adapter = adapter
    }

    override fun ActivityEFlightDynTrackBinding.onBindingCreated() {
        val title = getString(R.string.flight_status_tracking)
        setToolbarModel(ToolbarModel(title))
        @Suppress("UNCHECKED_CAST")
        map = intent.getSerializableExtra("item") as MutableMap<String, Any?>
        // flightNo must have at least two characters for the substring below. For example,
        // "CA1234" gives the icon key "CA", while a missing number gives an empty string and the
        // substring throws.
        val flightNo = map["flightNO"]?.toString() ?: ""
        ivFlightDyn.setImageResource(
            CompanyIconUtils.getCompanyIconRes(this@EFlightStatusTrackActivity, flightNo.substring(0, 2))
        )
        binding.tvFlightNumFlightDyn.text = map["flightNO"]?.toString() ?: ""
        val org = map["org"]?.toString() ?: ""
        val fromCity = ReferenceDataFacade.getCityNameByPar(org)
        val fromAirport = ReferenceDataFacade.getAirPortName2(org)
        // The airport name and terminal are joined with no separator, for example the airport name
        // followed directly by "T2".
        val fromText = fromAirport + (map["depTer"]?.toString() ?: "")
        val dst = map["dst"]?.toString() ?: ""
        val toCity = ReferenceDataFacade.getCityNameByPar(dst)
        val toAirport = ReferenceDataFacade.getAirPortName2(dst)
        val toText = toAirport + (map["arrTer"]?.toString() ?: "")
        tlFromCity.setTitleText(fromCity)
        tlFromCity.setTextText(fromText)
        tlToCity.setTitleText(toCity)
        tlToCity.setTextText(toText)
        // This repeats the lookup used for fromCity so the footer has a non-null copy of the name.
        departureCity = ReferenceDataFacade.getCityNameByPar(org) ?: ""
        arrivalCity = ReferenceDataFacade.getCityNameByPar(dst) ?: ""
    }

    override fun EFlightStatusTrackPresenter.onPresenterCreated() {
        // This reads the map field assigned in onBindingCreated.
        loadTrackInfo(map)
    }

    override fun isHelperEnabled(): Boolean {
        return false
    }

    /**
     * Each lifecycle override below wraps the matching super call with NBS begin/end or state
     * calls and does no other work.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(EFlightStatusTrackActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, EFlightStatusTrackActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(EFlightStatusTrackActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(EFlightStatusTrackActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(EFlightStatusTrackActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(EFlightStatusTrackActivity::class.java.name)
        super.onStop()
    }

    companion object {
        /**
         * Casting to Serializable succeeds only if the runtime map class implements it, as HashMap
         * does; any other map class throws ClassCastException here.
         */
        fun start(context: Context, map: Map<String, Any>) {
            val intent = Intent(context, EFlightStatusTrackActivity::class.java)
            intent.putExtra("item", map as Serializable)
            context.startActivity(intent)
        }
    }
}
