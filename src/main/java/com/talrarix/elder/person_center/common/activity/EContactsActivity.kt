/*
 * Hosts a single contacts fragment inside a frame layout under a frequent-contacts toolbar.
 * Launcher.start puts an optional contact id into the intent and launches the screen through the
 * caller's ActivityResultLauncher, so any result goes to that launcher's callback.
 * onBindingCreated reads the id back and passes it, with the fixed first argument 1, to the
 * fragment factory. Lifecycle and key overrides only add tracing around the superclass calls.
 */
package com.talrarix.elder.person_center.common.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.activity.result.ActivityResultLauncher

import app.util.getString2

import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.ActivityECommoninfoContactsBinding
import com.talrarix.elder.person_center.common.fragment.EContactsFragment
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

/**
 * Description：联系人
 */
@NBSInstrumented
class EContactsActivity : BaseEActivity<CommonPresenter, ActivityECommoninfoContactsBinding>() {

    companion object Launcher {
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>, contactId: String?) {
            val intent = Intent(context, EContactsActivity::class.java)
            // The key "contactId" must match the one read in onBindingCreated. A null id is stored
            // as a null extra and read back as null.
            intent.putExtra("contactId", contactId)
            launcher.launch(intent)
        }
    }

    override fun ActivityECommoninfoContactsBinding.onBindingCreated() {
        toolbarModel = ToolbarModel(getString2(R.string.frequent_contacts))

        // This uses replace rather than add, so running it again swaps out whatever is in
        // frame_layout instead of stacking a second fragment. commit is asynchronous, so the
        // fragment is not yet attached when this method returns.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame_layout,
                EContactsFragment.create(1, intent.getStringExtra("contactId")))
            .commit()
    }

    public override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracing(EContactsActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, EContactsActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(EContactsActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(EContactsActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(EContactsActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Only a stopped notification comes before super.onStop; there is no matching end call here.
     */
    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(EContactsActivity::class.java.name)
        super.onStop()
    }

}
