/*
 * Extends WebView so that touches and page loads feed one flag: a finger-down sets touchByUser, a
 * loadUrl of any address that is not a javascript: call clears it, and the view hands itself to
 * AirWebViewClient as its TouchStateProvider. init has to be called before the bridges are used.
 * It installs both clients, stores the JsBridge and builds a WebBridge, and from API 19 it also
 * registers three JavaScript interfaces. Scroll changes go to an optional listener, and activity
 * results go to the JsBridge.
 */
package com.talrarix.base.web.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.base.web.control.AirWebViewClient
import share.AnalyticsInterface
import webview.WebViewListener2
import webview2.CustomWebChromeClient
import webview2.JsBridge
import webview2.WebViewSetup
import app.jsbridge.WebBridge

open class MyWebView : WebView, AirWebViewClient.TouchStateProvider {
    private var jsBridge: JsBridge? = null
    private var jsHelper: WebBridge? = null
    private var touchByUser: Boolean = false
    private var scrollChangeListener: OnScrollChangeListener? = null

    constructor(context: Context) : super(context) {
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initWebView()
    }

    private fun initWebView() {
        if (!isInEditMode) {
            WebViewSetup.configure(this)
        }
    }


    private fun handleLoadedUrl(url: String) {
        if (TextUtils.isEmpty(url) || !url.startsWith("javascript:")) {
            resetTouchByUser()
        }
    }


    override fun isTouchActive(): Boolean {
        return touchByUser
    }

    @SuppressLint("JavascriptInterface")
    fun addJsInterfaces() {
        addJavascriptInterface(AnalyticsInterface(), "AnalyticsWebInterface")
        addJavascriptInterface(jsBridge!!, "__native__")
        addJavascriptInterface(jsHelper!!, "jsInterface")
    }

    fun releaseBridge() {
        if (jsBridge != null && Build.VERSION.SDK_INT >= 19) {
            jsBridge!!.destroy()
        }
    }

    // 重置用户交互状态
    protected fun resetTouchByUser() {
        setTouchByUser(false)
    }

    open fun setTouchByUser(touchByUser: Boolean) {
        this.touchByUser = touchByUser
    }

    fun init(
        activity: AppCompatActivity,
        listener: WebViewListener2?,
        chromeClient: CustomWebChromeClient,
        bridge: JsBridge?
    ) {
        // Set WebViewClient
        setWebViewClient(AirWebViewClient(this, activity, listener, this))
        // Init Js bridge
        jsBridge = bridge
        jsHelper = WebBridge(activity, this)
        // Init WebChromeClient
        setWebChromeClient(chromeClient)
        // This runs after both bridge fields are set above, which addJsInterfaces needs. SDK_INT >
        // 18 means API 19 and up, so on older versions no interface is registered.
        if (Build.VERSION.SDK_INT > 18) {
            addJsInterfaces()
        }
    }

    fun getOnScrollChangeListener(): OnScrollChangeListener? {
        return scrollChangeListener
    }

    fun setOnScrollChangeListener(listener: OnScrollChangeListener?) {
        scrollChangeListener = listener
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (jsBridge != null) {
            jsBridge!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun loadUrl(url: String) {
        var url = url
        // An interceptor, when set, may rewrite the address, and a null return keeps the given
        // one. The touch check below then runs on the address that was actually loaded.
        Companion.urlInterceptor?.let {
            it.invoke(this, url)?.let {
                url = it
            }
        }
        super.loadUrl(url)
        handleLoadedUrl(url)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangeListener?.onScrollChange(this, l, t, oldl, oldt)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 有用户触摸事件更新触摸标志
        if (event.action == MotionEvent.ACTION_DOWN) {
            setTouchByUser(true)
        }
        return super.onTouchEvent(event)
    }

    interface OnScrollChangeListener {
        fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    companion object {

        private var urlInterceptor: ((view: MyWebView, url: String) -> String?)? = null
    }
}
