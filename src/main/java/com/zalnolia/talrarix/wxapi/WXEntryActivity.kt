/*
 * Receives WeChat callbacks for shares started through ShareManager and passes each result to the
 * rest of the app as a local broadcast. The shared WeChat API from ShareManager parses the
 * launching intent and calls onReq or onResp on this activity. Requests are ignored. A response is
 * logged and broadcast with its error code and message, and then the activity finishes.
 */
package com.zalnolia.talrarix.wxapi

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import share2.ShareManager
import com.zalnolia.talrarix.common.utils.LogUtils2

@NBSInstrumented
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        ShareManager.ShareClients.getWxApi().handleIntent(intent, this)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the one being handled now.
        setIntent(intent)
        ShareManager.ShareClients.getWxApi().handleIntent(intent, this)
    }

    /**
     * Incoming requests from WeChat are ignored and the activity stays open.
     */
    override fun onReq(req: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        // 发送分享结果广播
        sendShareResultBroadcast(baseResp.errCode, baseResp.errStr)
        // This activity sets no content view, so it closes once the result has been sent.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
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

    /**
     * 发送分享结果广播
     */
    private fun sendShareResultBroadcast(errCode: Int, errMsg: String?) {
        LogUtils2.log("WXEntryActivity.onResp:$errCode--${errMsg.orEmpty()}")
        val intent = Intent()
        // Receivers must filter on this action, and LocalBroadcastManager delivers only within
        // this app's process. errMsg may be null: the log shows it as empty, but the extra carries
        // the null.
        intent.action = "action_wx_share_result"
        intent.putExtra("extra_share_error_code", errCode)
        intent.putExtra("extra_share_error_msg", errMsg)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

}
