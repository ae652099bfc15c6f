/*
 * Hosts a MyWebView in an abstract activity; subclasses supply the toolbar, layout tweaks, URL
 * rewriting, dark mode and the back action at the first history entry. onCreate must run in this
 * order: set the layout, then initViews finds the containers and adds the toolbar, then
 * handleIntent builds the WebBaseModel, creates the web view and attaches it. The activity serves
 * as the listener for its web clients and updates progress, title and navigation from their
 * callbacks. onDestroy releases the bridge and the web view and clears the cached parameters.
 */
package com.talrarix.base.web.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.talrarix.base.R
import com.talrarix.base.model.common.WebBaseModel
import com.talrarix.base.ui.BaseActivity
import com.talrarix.base.web.view.MyWebView
import share.WebParamsCache
import webview.WebViewListener
import webview.WebViewListener2
import webview2.CustomWebChromeClient
import webview2.JsBridge

abstract class BaseWebActivity : BaseActivity(), WebViewListener2, WebViewListener, JsBridge.JsCallback {
    @JvmField
    var titleView: TextView? = null
    @JvmField
    var backButton: ImageView? = null
    @JvmField
    protected var webView: MyWebView? = null
    @JvmField
    var progressBar: ProgressBar? = null
    @JvmField
    var contentLayout: LinearLayout? = null
    @JvmField
    var toolbarLayout: LinearLayout? = null
    @JvmField
    var bottomLayout: LinearLayout? = null
    @JvmField
    var bottomOverLayout: LinearLayout? = null

    protected lateinit var webBaseModel: WebBaseModel

    /**
     * The lazy value defers JsBridge creation to first access; createPresenter needs webView to be
     * set, which loadModelFromIntent does before reading presenter.
     */
    private val presenterLazy = lazy { createPresenter() }
    protected val presenter: JsBridge
        get() = presenterLazy.value

    abstract fun createToolbarView(): View

    abstract fun configureLayout(params: LinearLayout.LayoutParams)

    abstract fun onBackUrl(currentUrl: String)

    abstract fun buildUrl(url: String): String

    abstract fun applyDarkMode()

    /**
     * Throws if called while webView is still null.
     */
    open fun createPresenter(): JsBridge = JsBridge(this, webView!!, this)

    open fun createWebViewClient(): CustomWebChromeClient = CustomWebChromeClient(this, this)

    /**
     * An override that skips loadModelFromIntent leaves webBaseModel uninitialized, and
     * onTitleChanged or onResourceLoad would then throw.
     */
    open fun handleIntent(intent: Intent) {
        loadModelFromIntent()
    }

    open fun onUrlChanged(url: String) {}

    /**
     * The back button becomes visible once history holds two or more entries and is never hidden
     * here; progress 100 hides the bar, while 40 makes it visible at 40.
     */
    private fun updateWebProgress(activity: BaseWebActivity, newProgress: Int) {
        val webBackForwardList = activity.webView!!.copyBackForwardList()
        if (webBackForwardList.size >= 2) {
            activity.backButton?.visibility = View.VISIBLE
        }
        if (newProgress == 100) {
            activity.progressBar!!.visibility = View.GONE
        } else {
            if (activity.progressBar!!.visibility == View.GONE) {
                activity.progressBar!!.visibility = View.VISIBLE
            }
            activity.progressBar!!.setProgress(newProgress)
        }
    }

    fun initViews() {
        contentLayout = findViewById(R.id.ll_content_web)
        toolbarLayout = findViewById(R.id.layout_toolbar)
        bottomLayout = findViewById(R.id.ll_webview_bottom)
        bottomOverLayout = findViewById(R.id.ll_webview_bottom_over)
        progressBar = findViewById(R.id.pb_loading)
        // The toolbar is added before the intent is handled, so the layout must provide
        // layout_toolbar.
        toolbarLayout!!.addView(createToolbarView())
        initImmersionBar()
    }

    protected fun loadModelFromIntent() {
        // geTuiParam takes precedence over webviewInfo.
        webBaseModel = if (intent.hasExtra("geTuiParam")) {
            val str = intent.getStringExtra("geTuiParam")!!
            // "url|title" or just "url"
            val strings = Regex("\\|").split(str, 0).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            webBaseModel = WebBaseModel(strings[0])
            if (strings.size >= 2) {
                // With two pieces, the second is passed first and the first second.
                WebBaseModel(strings[1], strings[0])
            } else {
                WebBaseModel(strings[0], true)
            }
        } else {
            // Without geTuiParam, the webviewInfo extra must hold a WebBaseModel or the cast
            // throws.
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("webviewInfo") as WebBaseModel
        }
        // These cached parameters are cleared again in onDestroy.
        WebParamsCache.cacheParams(this, webBaseModel.webAppParams)
        webView = MyWebView(this)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView!!.isVerticalScrollBarEnabled = false
        webView!!.isHorizontalScrollBarEnabled = false
        // Reading presenter here creates the JsBridge with the web view just built.
        webView!!.init(this, this, createWebViewClient(), presenter)
        // Subclasses adjust the params before they are applied.
        configureLayout(layoutParams)
        webView!!.layoutParams = layoutParams
        contentLayout!!.addView(webView)
        if (webBaseModel.toolbarDarkMode) {
            applyDarkMode()
        }
        webView!!.addJsInterfaces()
    }

    override fun onProgressChanged(newProgress: Int) {
        if (progressBar == null) {
            return
        }
        try {
            // The update runs on the UI thread; an exception thrown while posting is discarded.
            runOnUiThread { updateWebProgress(this, newProgress) }
        } catch (e: Exception) { }
    }

    override fun onTitleChanged(title: String) {
        // titleView is never assigned here, so titles show only if a subclass sets it.
        if (webBaseModel.titleFromWeb && titleView != null) {
            titleView!!.text = title
        }
    }

    override fun onPageFinished(view: WebView?, url: String) {
        // Receives URLs that AirWebViewClient declined on touch navigation and loads their
        // buildUrl rewrite instead.
        view?.loadUrl(buildUrl(url))
    }

    override fun onPageStart(url: String) {}

    override fun onResourceLoad(url: String) {
        if (webBaseModel.titleFromWeb && titleView != null && webView != null) {
            // Reads the web view's own title rather than anything derived from the URL.
            titleView!!.text = webView!!.title
        }
        onUrlChanged(url)
    }

    /**
     * Claims nothing by default, leaving the decision to AirWebViewClient's touch and same-URL
     * checks.
     */
    override fun shouldOverrideUrl(view: WebView?, url: String): Boolean = false

    override fun onBackPressed() {
        val currentWebView = webView
        if (currentWebView == null) {
            finish()
            return
        }
        val copyBackForwardList = currentWebView.copyBackForwardList()
        val currentItem = copyBackForwardList.currentItem
        val currentIndex = copyBackForwardList.currentIndex
        // With no history item the screen closes; at index 0 the subclass decides through
        // onBackUrl.
        if (currentItem == null) {
            finish()
        } else if (currentIndex == 0) {
            onBackUrl(currentItem.url)
        } else {
            val url = currentItem.url
            // A page carrying this marker closes the screen; the history step below still runs
            if (url != null && url.isNotEmpty() &&
                url.contains("transfer=webviewCloseH5")
            ) {
                finish()
            }
            // If canGoBack reports false past index 0, a one-step goBackOrForward is tried.
            if (webView!!.canGoBack()) {
                webView!!.goBack()
            } else {
                webView!!.goBackOrForward(-1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_base)
        initViews()
        handleIntent(intent)
    }

    override fun onDestroy() {
        if (webView != null) {
            // The bridge is released before the view is detached and destroyed; nulling webView
            // makes a later back press simply finish.
            webView!!.releaseBridge()
            // Assumes the web view is still attached to a ViewGroup.
            val webViewParent = webView!!.parent as ViewGroup
            webViewParent.removeView(webView)
            webView!!.removeAllViews()
            webView!!.destroy()
            webView = null
        }
        WebParamsCache.clearActivity(this)
        super.onDestroy()
    }

    companion object
}
