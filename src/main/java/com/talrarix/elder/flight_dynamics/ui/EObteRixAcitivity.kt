/*
 * An activity screen that shows its bound layout with no extra setup and is opened through
 * newIntent or start. Each lifecycle callback is wrapped in networkbench agent calls: onCreate,
 * onRestart and onResume call a begin or trace hook before the superclass method and an end hook
 * after it. onStart and onStop report the class name to the application state monitor before
 * delegating, and onKeyDown records the key code before returning the superclass result.
 */
package com.talrarix.elder.flight_dynamics.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import app.util.IntentUtils2
import app.util.LocaleHelper
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.ActivityEObteRixBinding
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

@NBSInstrumented
class EObteRixAcitivity : BaseEActivity<CommonPresenter, ActivityEObteRixBinding>(){

    /**
     * The result comes straight from LocaleHelper.isEnabled, so this screen follows that shared
     * setting rather than deciding for itself.
     */
    override fun isHelperEnabled(): Boolean {
        return LocaleHelper.isEnabled()
    }

    override fun ActivityEObteRixBinding.onBindingCreated() {
        // This screen needs no extra view setup.
    }

    companion object {
        /**
         * newIntent only builds an explicit intent, leaving the caller to add extras or flags and
         * launch it; start hands the class to IntentUtils2 to launch directly.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context,EObteRixAcitivity::class.java)
        }
        fun start(context: Context){
            IntentUtils2.startActivityWithExtras(context, EObteRixAcitivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing begins before super.onCreate so the base class setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(EObteRixAcitivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(
            keyCode,
            EObteRixAcitivity::class.java.name
        )
        return super.onKeyDown(keyCode, event)
    }
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(EObteRixAcitivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(EObteRixAcitivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }
    override fun onStart() {
        NBSApplicationStateMonitor.getInstance()
            .activityStarted(EObteRixAcitivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(EObteRixAcitivity::class.java.name)
        super.onStop()
    }

}
