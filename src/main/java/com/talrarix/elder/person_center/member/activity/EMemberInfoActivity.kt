/*
 * Shows the member info hub: the current user's head portrait, which can be enlarged, and a
 * basic-info row that opens EMemberBasicInfoActivity. The portrait is set up once in
 * onBindingCreated from UserSession. The row's click handler is attached in onBindingReady, and
 * onClick routes by view id. Lifecycle overrides bracket super calls with NBS instrumentation
 * markers.
 */
package com.talrarix.elder.person_center.member.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import app.common.UserSession
import app.config.ServerConfig
import app.imagescale.nav.ImageScaleNavigator
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.ActivityEMemberInfoBinding
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import image.glide.GlideImageLoader

/**
 * a member info screen.
 */
@NBSInstrumented
class EMemberInfoActivity : BaseEActivity<CommonPresenter, ActivityEMemberInfoBinding>(), View.OnClickListener {

    override fun ActivityEMemberInfoBinding.onBindingCreated() {
        this.toolbarModel = ToolbarModel(getText(R.string.member_information))
        // The user is read once here. The portrait click listener keeps this snapshot, so a later
        // session change does not reach it until the binding is created again.
        val currentUser = UserSession.getCurrentUser()
        if (currentUser != null) {
            // The image URL is ServerConfig.baseUrl followed by headUrl as stored, with
            // ic_header_normal as placeholder.
            GlideImageLoader.loadWithPlaceholder(this@EMemberInfoActivity, ServerConfig.baseUrl + currentUser.headUrl,
                    this.ivHeadPortrait, R.drawable.ic_header_normal)
            this.ivHeadPortrait.setOnClickListener {
                // An empty headUrl makes the tap do nothing, since the URL would then be only the
                // base address.
                if (!TextUtils.isEmpty(currentUser.headUrl)) {
                    ImageScaleNavigator.startImageScaleWithTransition(self(), ServerConfig.baseUrl + currentUser.headUrl, this.ivHeadPortrait, true)
                }
            }
        } else {
            this.ivHeadPortrait.setImageResource(R.drawable.ic_header_normal)
            // A no-op listener still replaces any earlier listener and leaves the view clickable.
            this.ivHeadPortrait.setOnClickListener {
            }
        }
    }

    override fun ActivityEMemberInfoBinding.onBindingReady() {
        // The activity itself is the listener, so onClick must pick out tl_basic_info by id.
        this.tlBasicInfo.setOnClickListener(this@EMemberInfoActivity)
    }

    override fun onClick(v: View) {
        // Enter and exit markers bracket the dispatch; ids other than tl_basic_info fall through
        // with no action.
        NBSActionInstrumentation.onClickEventEnter(v, this)
        when (v.id) {
            R.id.tl_basic_info -> EMemberBasicInfoActivity.start(this)
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun isHelperEnabled(): Boolean {
        return false
    }

    companion object {
        fun start(context: Context) {
            // Starts with no extras; all content comes from UserSession and ServerConfig.
            context.startActivity(Intent(context, EMemberInfoActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This follows the same NBS pattern as the other lifecycle overrides: a begin marker
        // before super and an end marker after it.
        NBSTraceEngine.startTracing(EMemberInfoActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, EMemberInfoActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(EMemberInfoActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(EMemberInfoActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(EMemberInfoActivity::class.java.name);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(EMemberInfoActivity::class.java.name);
        super.onStop()
    }
}
