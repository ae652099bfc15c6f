/*
 * Shows the flight segments of one e-ticket trip as a list. start puts an ETicketTripModel into
 * the launching intent under "tripModel". When the binding is created, the activity reads that
 * model back, sets a flight-details toolbar, and gives the segments, the booking model and
 * ffMapInfo to ETicketTripAdapter on the recycler view. Each lifecycle override wraps its super
 * call in monitoring-agent calls keyed by the class name.
 */
package com.talrarix.elder.ticketbook.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import app.util.IntentUtils2
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.ticketbook.ETicketTripModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.ActivityEticketTripdetailBinding
import com.talrarix.elder.ticketbook.adapter.ETicketTripAdapter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

/**
 * E行程查看页
 */
@NBSInstrumented
class ETicketTripActivity : BaseEActivity<CommonPresenter, ActivityEticketTripdetailBinding>() {

    override fun ActivityEticketTripdetailBinding.onBindingCreated() {
        binding.toolbarModel = ToolbarModel(getString(R.string.flight_details))
        // The extra is read with the same key that start writes. If the activity is opened without
        // it, the extra is null and the cast to the non-null type throws during creation, so the
        // activity must be launched through start.
        val ticketTripModel = intent.getSerializableExtra("tripModel") as ETicketTripModel
        val segModels = ticketTripModel.segModels
        val ticketBookModel = ticketTripModel.ticketBookModel
        val ffMapInfo = ticketTripModel.ffMapInfo
        // toMutableList builds a new list, so the adapter gets its own mutable copy and changes to
        // it do not alter the model's segModels.
        val adapter = ETicketTripAdapter(segModels.toMutableList(), ticketBookModel, ffMapInfo)
        binding.recyclerView.adapter = adapter
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and ends after it, so the trace covers all of the
        // base class's create work, binding setup included.
        NBSTraceEngine.startTracing(ETicketTripActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ETicketTripActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ETicketTripActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ETicketTripActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ETicketTripActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ETicketTripActivity::class.java.name)
        super.onStop()
    }

    companion object {
        fun start(context: Context,ticketTripModel: ETicketTripModel) {
            // This key must match the one read in onBindingCreated.
            IntentUtils2.startActivityWithExtras(context, ETicketTripActivity::class.java, "tripModel" to ticketTripModel)
        }
    }
}
