/*
 * Shows the detail of one message. start packs a MessageModel into the intent as the "data" extra,
 * and onBindingCreated reads it back. The message id is put into a detail page URL, which is
 * loaded into a WebView. The title and the plain text of the content are passed to the speech
 * helper. That helper is enabled only when LocaleHelper reports a Chinese locale. The remaining
 * overrides wrap lifecycle and key calls with NBS tracing.
 */
package com.talrarix.elder.unility.message.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.message.MessageModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.ActivityEMessageCenterNoticeDetailsBinding
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import app.speech.SpeechWindowBase
import app.speech.SpeechWindowPresenter
import app.util.LocaleHelper
import app.util.getString2

@NBSInstrumented
class ENoticeDetailsActivity : BaseEActivity<CommonPresenter, ActivityEMessageCenterNoticeDetailsBinding>() {

    companion object {
        /**
         * The "data" key must match the key read in onBindingCreated, or the screen shows only its
         * toolbar.
         */
        fun start(context: Context, model: MessageModel) {
            val intent = Intent(context, ENoticeDetailsActivity::class.java)
            intent.putExtra("data", model)
            context.startActivity(intent)
        }
    }

    override fun isHelperEnabled(): Boolean = LocaleHelper.isChinese()

    override fun createHelper(): SpeechWindowBase {
        return SpeechWindowPresenter(this)
    }

    override fun ActivityEMessageCenterNoticeDetailsBinding.onBindingCreated() {
        binding.toolbarModel = ToolbarModel(binding.getString2(R.string.notice_details))
        val data = intent.getParcelableExtra<MessageModel>("data")
        // When the extra is missing, nothing is loaded and the helper receives no text.
        if (data != null) {
            // Only msgid varies. The language and other query values are fixed.
            val url = "https://m.airline.example/ac/c/invoke/qryMsgDetail@pg" +
                    "?&lang=zhcn&msgId=${data.msgid}" +
                    "&jlFlag=1"
            binding.webView.loadUrl(url)
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.isVerticalScrollBarEnabled = false
            binding.webView.isHorizontalScrollBarEnabled = false

            val msgLittleTitle = data.msgLittleTitle
            // Html.fromHtml strips the markup. When the result is joined to the title as a string,
            // only the visible text reaches sendToHelper.
            val msgContentHtml = Html.fromHtml(data.msgContent)
            sendToHelper(msgLittleTitle + msgContentHtml)
        }
    }

    /**
     * Tracing starts before super.onCreate, so the binding setup in onBindingCreated is included
     * in the measured create time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * Unlike the other overrides, this one reports the stop before calling super and records no
     * end mark.
     */
    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }
}
