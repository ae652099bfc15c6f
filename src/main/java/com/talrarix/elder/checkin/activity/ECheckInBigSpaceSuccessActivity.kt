/*
 * Check-in success screen using the big-space details presenter and binding, whose only own
 * behaviour is a toolbar titled with the check_in string. The lifecycle and key overrides wrap the
 * superclass call with NBS instrumentation, begin or start notices first and end notices after, so
 * recorded spans include the superclass work.
 */
package com.talrarix.elder.checkin.activity

import android.os.Bundle
import android.view.KeyEvent

import app.util.getString2 as getString

import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.checkin.presenter.ECheckInBigSpaceDetailsPresenter
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.databinding.ActivityECheckInBigSpaceDetailsBinding
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

@NBSInstrumented
class ECheckInBigSpaceSuccessActivity : BaseEActivity<ECheckInBigSpaceDetailsPresenter, ActivityECheckInBigSpaceDetailsBinding>() {
    /**
     * Sets the toolbar once the binding is created; getString is the getString2 extension imported
     * under that name and called on the binding.
     */
    override fun ActivityECheckInBigSpaceDetailsBinding.onBindingCreated() {
        toolbarModel = ToolbarModel(this.getString(R.string.check_in))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace opens before super.onCreate, so creation is measured, and activityCreateEndIns
        // closes it.
        NBSTraceEngine.startTracing(ECheckInBigSpaceSuccessActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Records the key code only; super's result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, ECheckInBigSpaceSuccessActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Begin before and end after super, as in onResume and onStart below.
        NBSAppInstrumentation.activityRestartBeginIns(ECheckInBigSpaceSuccessActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ECheckInBigSpaceSuccessActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ECheckInBigSpaceSuccessActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Stop gets a single notice before super.onStop and no end call.
        NBSApplicationStateMonitor.getInstance().activityStopped(ECheckInBigSpaceSuccessActivity::class.java.name)
        super.onStop()
    }
}
