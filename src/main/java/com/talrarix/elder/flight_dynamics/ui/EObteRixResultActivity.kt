/*
 * Shows a list of flight records for one query held in an ObteRixBean, and lets the user move that
 * query's date back and forth. The bean comes from the "data" extra. The first list comes from the
 * "flights" extra if one was passed; otherwise the presenter's loadResults is asked to load it.
 * Each date change (previous day, next day or the calendar picker) rewrites bean.date and the day
 * label, empties the adapter and calls loadResults again. The window built in initDateRange limits
 * how far the date can move. onExtraListReceived, the MapListCallback entry, replaces the adapter
 * contents, and tapping a row opens EObteRixDetailsActivity with a bean built from that row.
 */
package com.talrarix.elder.flight_dynamics.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.booking.DateFormatter
import app.obterix.callback.MapListCallback
import app.reference.ReferenceDataFacade
import app.util.DateUtils
import app.util.dpToPxInt as dpToPx
import com.talrarix.base.common.widget.refresh.AirLoadMoreView
import com.talrarix.base.common.widget.refresh.AirRefreshView
import com.talrarix.base.common.widget.refresh.RefreshLayoutBase
import com.talrarix.base.model.calendar.CalendarBaseModel
import com.talrarix.base.model.calendar.CalendarBaseMonthModel
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.calendar.CalendarEModel
import com.talrarix.elder.common.model.flight_dynamics.ObteRixBean
import com.talrarix.elder.databinding.ActivityELayoutObteRixResultBinding
import com.talrarix.elder.dialog.calendar.ui.DialogCalendar
import com.talrarix.elder.flight_dynamics.adapter.EObteRixResultAdapter
import com.talrarix.elder.flight_dynamics.presenter.EObteRixResultPresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import java.io.Serializable
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@NBSInstrumented
class EObteRixResultActivity :
    BaseEActivity<EObteRixResultPresenter, ActivityELayoutObteRixResultBinding>(),
    MapListCallback {

    /**
     * The current query; updateDate changes its date, and this same instance is passed to every
     * loadResults call.
     */
    private lateinit var bean: ObteRixBean
    /**
     * Set once by initDateRange and read by onViewClick and showDatePicker, so it must be set
     * before any click can arrive.
     */
    private lateinit var maxDate: CalendarBaseModel
    private lateinit var minDate: CalendarBaseModel
    /**
     * Created in initRecyclerView, so onExtraListReceived must not run before that.
     */
    private lateinit var adapter: EObteRixResultAdapter

    companion object {
        /**
         * The flights list is added only when it is non-null and non-empty, so an empty list makes
         * the activity load results itself.
         */
        fun start(
            context: Context,
            bean: ObteRixBean,
            flights: List<Map<String, Any?>>?
        ) {
            val intent = Intent(context, EObteRixResultActivity::class.java).apply {
                putExtra("data", bean)
                flights?.let {
                    if (it.isNotEmpty()) putExtra("flights", it as Serializable)
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * Replaces the whole list; a date change passes an empty list first so old rows vanish while
     * the reload runs.
     */
    override fun onExtraListReceived(flight: List<Map<String, Any?>>) {
        adapter.setData(flight)
    }

    /**
     * The order matters: the adapter exists before the initial list is set, and the date bounds
     * exist before any click.
     */
    override fun ActivityELayoutObteRixResultBinding.onBindingCreated() {
        bean = intent.getSerializableExtra("data") as ObteRixBean
        // Type 1 shows the route as "origin city-destination city"; any other type joins the
        // company ID and flight number, e.g. "AB" and "123" give "AB123".
        val toolbarModel = when {
            bean.type == 1 -> {
                val route = "${ReferenceDataFacade.getCityNameByPar(bean.org)}-${ReferenceDataFacade.getCityNameByPar(bean.dst)}"
                ToolbarModel(route)
            }
            else -> ToolbarModel(bean.companyId + bean.flightNum)
        }
        this.toolbarModel = toolbarModel
        initRecyclerView()

        refreshLayout.setEffectivePullDownRange(dpToPx(56).toInt())
        refreshLayout.setChildHeaderHeight(dpToPx(48).toInt())
        refreshLayout.isScrollEnable = true
        refreshLayout.isPullDownEnable = true
        // Only pull-to-refresh is active; the footer is set, but pull-up is off and onLoadMore
        // does nothing.
        refreshLayout.isPullUpEnable = false
        refreshLayout.setHeaderView(AirRefreshView(this@EObteRixResultActivity))
        refreshLayout.setFooterView(AirLoadMoreView(this@EObteRixResultActivity))
        refreshLayout.setOnRefreshListener(object : RefreshLayoutBase.OnRefreshListener {
            override fun onLoadMore() {}
            override fun onRefresh() {
                presenterInstance.loadResults(bean)
                // Close the refresh header after a short delay
                lifecycleScope.launch {
                    delay(1000)
                    withContext(Dispatchers.Main) { refreshLayout.finishRefresh() }
                }
            }
        })

        initDateRange()
        // A null date becomes "", which updateDate ignores, so the day label keeps its layout
        // text.
        updateDate(bean.date ?: "")
        // A list passed from the caller is shown as is, with no initial network load.
        if (intent.hasExtra("flights")) {
            val flights = intent.getSerializableExtra("flights") as MutableList<Map<String, Any>>
            onExtraListReceived(flights)
        } else {
            presenterInstance.loadResults(bean)
        }
    }

    /**
     * The window runs from 30 days ago to six months and one day ahead. One is added to
     * Calendar.MONTH because it is zero-based, so a raw 0 is stored as month 1.
     */
    private fun initDateRange() {
        val max = Calendar.getInstance().apply {
            add(Calendar.MONTH, 6)
            add(Calendar.DAY_OF_MONTH, 1)
        }
        maxDate = CalendarBaseModel().apply {
            year = max[Calendar.YEAR]
            month = max[Calendar.MONTH] + 1
            day = max[Calendar.DAY_OF_MONTH]
        }
        val min = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -30)
        }
        minDate = CalendarBaseModel().apply {
            year = min[Calendar.YEAR]
            month = min[Calendar.MONTH] + 1
            day = min[Calendar.DAY_OF_MONTH]
        }
    }

    private fun initRecyclerView() {
        adapter = EObteRixResultAdapter()
        binding.recyclerViewObteRixResult.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewObteRixResult.adapter = adapter
        // Missing map keys become empty strings. The company ID is always blank here, and the
        // favourite flag travels as a separate argument.
        adapter.setOnItemClickListener { _, item, _ ->
            val param = ObteRixBean().apply {
                companyId = ""
                flightNum = item["flightNO"]?.toString() ?: ""
                dst = item["flightArr"]?.toString() ?: ""
                org = item["flightDep"]?.toString() ?: ""
                date = item["flightDate"]?.toString() ?: ""
                flightId = item["flightId"]?.toString() ?: ""
                isStopOver = item["isStopOver"]?.toString() ?: ""
            }
            val isFav = item["isFav"]?.toString() ?: ""
            EObteRixDetailsActivity.startForResult(this, param, isFav, true)
        }
    }

    private fun showDatePicker(date: String) {
        // The bounds go to CalendarBaseMonthModel.simpleMax together with the current date to set
        // up the picker.
        val resultDate = CalendarBaseMonthModel.simpleMax(date, maxDate, minDate)
        // Choosing a date does the same as a day step: relabel, clear the rows, reload.
        DialogCalendar.show(this, CalendarEModel(), resultDate) { dateStr ->
            updateDate(dateStr)
            adapter.setData(arrayListOf())
            presenterInstance.loadResults(bean)
        }
    }

    /**
     * Dates of five characters or fewer are ignored, leaving bean.date unchanged. For a
     * "yyyy-MM-dd" string, substring(5) keeps "MM-dd", and the weekday name is added after it.
     */
    fun updateDate(date: String) {
        if (date.length > 5) {
            bean.date = date
            binding.tvCurrentDay.text =
                date.substring(5, date.length) + " " + DateFormatter.getWeekdayOfDate(date, resources)
        }
    }

    fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_current_day -> showDatePicker(bean.date ?: "")

            R.id.tv_next_day -> {
                // While immersion mode is on, day steps are ignored.
                if (isImmersionEnabled()) return
                val nextDate = DateUtils.addDays(bean.date, 1)
                // A step is accepted only when min ≤ new date < max. Since max is six months plus
                // one day ahead, the last day reachable is six months ahead. A step that is
                // refused leaves everything unchanged.
                if (DateUtils.compareDates(nextDate, maxDate.toPrice()) < 0 &&
                    DateUtils.compareDates(minDate.toPrice(), nextDate) <= 0) {
                    updateDate(nextDate)
                    adapter.setData(arrayListOf())
                    presenterInstance.loadResults(bean)
                }
            }

            R.id.tv_previous_day -> {
                if (isImmersionEnabled()) return
                val prevDate = DateUtils.addDays(bean.date, -1)
                if (DateUtils.compareDates(prevDate, maxDate.toPrice()) < 0 &&
                    DateUtils.compareDates(minDate.toPrice(), prevDate) <= 0) {
                    updateDate(prevDate)
                    adapter.setData(arrayListOf())
                    presenterInstance.loadResults(bean)
                }
            }
        }
    }

    /**
     * All three date controls go through onViewClick, so the bounds and immersion checks apply to
     * each of them.
     */
    override fun ActivityELayoutObteRixResultBinding.onBindingReady() {
        tvNextDay.setOnClickListener { onViewClick(it) }
        tvPreviousDay.setOnClickListener { onViewClick(it) }
        tvCurrentDay.setOnClickListener { onViewClick(it) }
    }

    override fun isHelperEnabled() = false

    /**
     * Tracing starts before super.onCreate so that it covers the base class's setup; the end
     * marker follows it.
     */
    override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracing(EObteRixResultActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, EObteRixResultActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(EObteRixResultActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(EObteRixResultActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(EObteRixResultActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(EObteRixResultActivity::class.java.name)
        super.onStop()
    }
}
