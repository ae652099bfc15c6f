/*
 * Runs a Weibo share through a short-lived activity so the SDK has an activity to return its
 * result to. share stores weak references to the message and the listener in the companion, then
 * starts this activity. onCreate takes the message and passes it to the Weibo client from
 * ShareManager. The result returns through onActivityResult to the client, which calls one of
 * onError, onCancel or onComplete. Each of these logs the outcome, notifies the listener with type
 * 2 and finishes the activity. The remaining overrides only add NBS instrumentation around the
 * framework calls.
 */
package com.talrarix.base.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.share.WbShareCallback
import platform.SharePlatform
import share2.PromptCallback
import share2.ShareManager
import com.zalnolia.talrarix.common.utils.AnalyticsTracker

@NBSInstrumented
class WeiboShareProxyActivity : Activity(), WbShareCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(WeiboShareProxyActivity::class.java.getName())
        super.onCreate(savedInstanceState)
        // The reference is weak, so if nothing else kept the message alive it may already be gone;
        // in that case the activity finishes without sharing.
        val weiboMessage = weiboMessageRef?.get()
        if (weiboMessage == null) {
            finish()
            // Called on the early-return path as well, so both paths through onCreate end with
            // this call.
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        val weiboClient = ShareManager.ShareClients.getWeiboClient()
        weiboClient.shareMessage(this, weiboMessage, false)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val weiboClient = ShareManager.ShareClients.getWeiboClient()
        // The result is passed to the client together with this activity, which then receives onError,
        // onCancel or onComplete.
        weiboClient.doResultIntent(intent, this)
    }

    /**
     * The log includes errorCode, errorMessage and errorDetail. The listener receives only the code and message, joined by a
     * colon.
     */
    override fun onError(error: UiError) {
        AnalyticsTracker.log("WeiboShareProxyActivity.onError--" + error.errorCode + "--" + error.errorMessage + "--" + error.errorDetail)
        listenerRef?.get()?.onPromptDetail(2, SharePlatform.getName(2), "${error.errorCode}:${error.errorMessage}")
        finish()
    }

    /**
     * A cancelled share is reported through onPrompt, success in onComplete through onAction, and
     * errors through onPromptDetail.
     */
    override fun onCancel() {
        AnalyticsTracker.log("WeiboShareProxyActivity.onCancel")
        listenerRef?.get()?.onPrompt(2, SharePlatform.getName(2))
        finish()
    }

    override fun onComplete() {
        AnalyticsTracker.log("WeiboShareProxyActivity.onComplete")
        listenerRef?.get()?.onAction(2, SharePlatform.getName(2))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, WeiboShareProxyActivity::class.java.getName())
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(WeiboShareProxyActivity::class.java.getName())
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(WeiboShareProxyActivity::class.java.getName())
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(WeiboShareProxyActivity::class.java.getName())
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(WeiboShareProxyActivity::class.java.getName())
        super.onStop()
    }

    companion object {
        /**
         * The companion holds one pending message and listener. A second call to share replaces
         * both references, so a proxy activity created after that sees only the newer message.
         */
        private var weiboMessageRef: Reference<WeiboMultiMessage>? = null
        private var listenerRef: Reference<PromptCallback?>? = null

        fun share(activity: Activity, weiboMessage: WeiboMultiMessage, listener: PromptCallback?) {
            weiboMessageRef = WeakReference(weiboMessage)
            // A null listener still produces a reference whose get returns null, so every callback
            // skips the notification.
            listenerRef = WeakReference(listener)
            activity.startActivity(Intent(activity, WeiboShareProxyActivity::class.java))
        }
    }
}
