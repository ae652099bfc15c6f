/*
 * Shows the signed-in member's basic details in read-only rows. When the presenter is created it
 * calls loadBasicInfo, and the EBasicInfoView callback showBasicInfo writes name, masked email,
 * birthday, nationality and formatted phone into the bound layouts. Lifecycle overrides wrap each
 * super call with NBS instrumentation markers.
 */
package com.talrarix.elder.person_center.member.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import member.EBasicInfoView
import app.util.LocaleHelper
import app.util.TextFormatUtils
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.person_center.MemberBasicInfoModel
import com.talrarix.elder.databinding.ActivityEBasicInfoBinding
import com.talrarix.elder.person_center.member.presenter.EBasicInfoPresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

@NBSInstrumented
class EMemberBasicInfoActivity : BaseEActivity<EBasicInfoPresenter, ActivityEBasicInfoBinding>(), EBasicInfoView {

    override fun ActivityEBasicInfoBinding.onBindingCreated() {
        this.toolbarModel = ToolbarModel(getText(R.string.basic_info))
    }

    override fun EBasicInfoPresenter.onPresenterCreated() {
        loadBasicInfo()
    }

    override fun showBasicInfo(model: MemberBasicInfoModel) {
        // A Chinese locale shows both name forms: lastName "A", firstName "B", enLastName "X" and
        // enFirstName "Y" give "AB    X/Y". Other locales join the English parts with no
        // separator, giving "XY".
        if (LocaleHelper.isChineseLocale()) {
            binding.tlUsername.setTextText(model.lastName + model.firstName + "    " + model.enLastName + "/" + model.enFirstName)
        } else {
            binding.tlUsername.setTextText(model.enLastName + model.enFirstName)
        }
        // A null email or phone part becomes an empty string before formatting; birthday and
        // nationality are passed through unchanged.
        binding.tlEmailAddress.setTextText(TextFormatUtils.maskEmail(model.email ?: ""))
        binding.tlDateOfBirth.setTextText(model.birthday)
        binding.tlNationality.setTextText(model.nationalityDesc)
        binding.tlMobilePhoneNo.setTextText(TextFormatUtils.formatPhone(model.areaCode ?: "", model.phone ?: "", true))
    }

    override fun isHelperEnabled(): Boolean {
        return false
    }


    companion object {
        /**
         * Launches with no extras; the screen takes no input beyond what its presenter loads.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, EMemberBasicInfoActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the creation work falls inside the traced span,
        // and the end marker follows it.
        NBSTraceEngine.startTracing(EMemberBasicInfoActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, EMemberBasicInfoActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(EMemberBasicInfoActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(EMemberBasicInfoActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The start event is reported before super.onStart. onStop reports the stop before
        // super.onStop and records no end marker.
        NBSApplicationStateMonitor.getInstance().activityStarted(EMemberBasicInfoActivity::class.java.name);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(EMemberBasicInfoActivity::class.java.name);
        super.onStop()
    }
}
