/*
 * Drives a screen where the user confirms the phone number on file with an SMS code. The phone
 * field is filled from UserSession, and the save button stays disabled until a code is typed. A
 * click either hands the code straight back to the caller or asks EValidPhonePresenter to verify
 * it with the server, which calls refresh() on success. Either way the screen closes with
 * RESULT_OK, and the VALID_SOURCE launch extra picks the path.
 */
package com.talrarix.elder.valid.phone.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.databinding.ActivityEValidPhoneBinding
import com.talrarix.elder.valid.phone.presenter.EValidPhonePresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import app.view.PageView
import app.common.UserSession
import app.util.HtmlTextHelper
import app.util.getColor

/**
 * 验证手机
 */
@NBSInstrumented
class EValidPhoneActivity : BaseEActivity<EValidPhonePresenter, ActivityEValidPhoneBinding>(), PageView {

    /**
     * Launches the screen for a result and stores validSource in the VALID_SOURCE extra, which
     * onBindingCreated reads back.
     */
    companion object Launcher {

        /**
         * 启动方法
         * @param requestCode 请求码
         * @param validSource 验证来源
         */
        fun start(activity: Activity, requestCode: Int, validSource: Int) {
            val intent = Intent(activity, EValidPhoneActivity::class.java)
            intent.putExtra("VALID_SOURCE", validSource)
            activity.startActivityForResult(intent, requestCode)
        }

    }

    /**
     * Chooses the save path; it stays 0 when the extra is missing, and 0 sends the code to the
     * server.
     */
    private var validSource = 0

    override fun isHelperEnabled() = false

    override fun ActivityEValidPhoneBinding.onBindingCreated() {
        binding.toolbarModel = ToolbarModel(getText(R.string.phone_valid))
        validSource = intent.getIntExtra("VALID_SOURCE", 0)
        binding.ilPhoneNumber.apply {
            // Area code and number come from the session, so the user confirms the phone already
            // stored rather than typing a new one.
            setRalsaNex(UserSession.getAreaCode())
            contentText = UserSession.getPhone()
        }

        binding.ilSmsCode.bindActivity(binding.ilPhoneNumber, false, this@EValidPhoneActivity)
        binding.ilSmsCode.businessType = "13"

        // Runs on edits to the code field, so the save button follows whether any code has been
        // typed.
        val listener = SaveButtonUpdater(binding)
        binding.ilSmsCode.mEditTextListener = listener

        HtmlTextHelper.setTextWithLinks(binding.tvCustomerService,
            getString(R.string.valid_phone_customer_service),
            binding.getColor(R.color.text_107aee),
            false
        )
    }

    override fun ActivityEValidPhoneBinding.onBindingReady() {
        binding.btnSave.setOnClickListener { onSaveClick(binding) }
    }

    private fun onSaveClick(binding: ActivityEValidPhoneBinding) {
        if (binding.ilSmsCode.checkInput()) {
            // Sources 2 and 3 skip server checking: the typed code goes back to the caller in the
            // validCode extra. Any other value, including the default 0, submits phone, nation
            // code and SMS code through the presenter.
            if (validSource == 3 ||
                validSource == 2
            ) {
                val intent = Intent()
                intent.putExtra("validCode", binding.ilSmsCode.contentText)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                presenterInstance.submitPhoneVerification(
                    binding.ilPhoneNumber.contentText,
                    binding.ilPhoneNumber.nationCode,
                    binding.ilSmsCode.contentText
                )
            }
        }
    }

    /**
     * Called by the presenter after the server accepts the code; the result intent carries no
     * extras.
     */
    override fun refresh() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing hooks bracket the super call here and in the other lifecycle methods, so each
        // measured span includes the framework's work.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

    private class SaveButtonUpdater(
        private val binding: ActivityEValidPhoneBinding
    ) : () -> Unit {

        /**
         * Example: an empty or null code disables save, while 1234 enables it; checkInput still
         * runs on click.
         */
        override fun invoke() {
            binding.btnSave.isEnabled = !binding.ilSmsCode.contentText.isNullOrEmpty()
        }

    }

}
