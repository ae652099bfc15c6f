/*
 * Receives WeChat Pay results and hands them to a callback registered through setPayCallback. The
 * activity creates its own WeChat API object and lets it parse the launching intent. That object
 * then delivers the payment outcome to onResp. Success reaches the callback as (true, empty
 * message) and a common failure as (false, error text). Other codes close the activity without
 * calling the callback.
 */
package com.zalnolia.talrarix.wxapi

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

@NBSInstrumented
class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    companion object Launcher {

        /**
         * Held in the companion, so it outlives any one activity instance. Each setPayCallback
         * call replaces it and null clears it, so it must be set before payment starts for the
         * result to arrive.
         */
        private var payCallback: ((Boolean, String) -> Unit)? = null

        /**
         * 设置支付结果回调
         */
        fun setPayCallback(callback: ((Boolean, String) -> Unit)?) {
            payCallback = callback
        }

    }

    /**
     * Assigned in onCreate, so onNewIntent depends on onCreate having already run.
     */
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the result now being handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(baseResp: BaseResp) {
        // For ERR_OK and ERR_COMM, the activity finishes only after a registered callback has run;
        // with no callback it stays open.
        when (baseResp.errCode) {
            // 支付成功
            BaseResp.ErrCode.ERR_OK -> {
                val callback = payCallback
                if (callback != null) {
                    callback.invoke(true, "")
                    finish()
                }
            }

            // 支付失败
            BaseResp.ErrCode.ERR_COMM -> {
                val callback = payCallback
                if (callback != null) {
                    callback.invoke(false, baseResp.errStr)
                    finish()
                }
            }

            else -> {
                // Any other code, such as a user cancel, closes the activity without telling the
                // callback.
                finish()
            }

        }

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

}
