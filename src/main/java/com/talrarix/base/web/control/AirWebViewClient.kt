/*
 * Routes a WebView's navigation, page events and SSL errors to a WebViewListener2 and the hosting
 * activity. Both shouldOverrideUrlLoading overloads first try handleUrl, which consumes
 * listener-claimed URLs, marker URLs, the listed external schemes, one host that needs a Referer
 * header and an exit URL; then they try the listener's shouldOverrideUrl. When neither claims the
 * URL, the touch flag and the current page URL decide between a normal WebView load and handing
 * the URL to listener.onPageFinished. Request interception always returns null, so no resource is
 * served from here.
 */
package com.talrarix.base.web.control

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import app.util.SslErrorDialog
import com.talrarix.base.web.view.MyWebView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient
import webview.WebViewListener2

@NBSInstrumented
class AirWebViewClient(
    private val webView: MyWebView,
    private val mActivity: AppCompatActivity,
    private val listener: WebViewListener2?,
    private val mWebviewTouch: TouchStateProvider
) : NBSWebViewClient() {

    /**
     * Supplies the touch flag used by shouldOverrideUrlLoading; while it reports false, unclaimed
     * URLs load in the WebView normally.
     */
    interface TouchStateProvider {
        fun isTouchActive(): Boolean
    }

    /**
     * Returns true for every URL with a listed prefix, even when no app can open it, because the
     * launch exception is swallowed and the WebView still skips that URL.
     */
    private fun openExternalApp(url: String): Boolean {
        if (
            url.startsWith("tel:") ||
            url.startsWith("sms:") ||
            url.startsWith("mailto:") ||
            url.startsWith("geo:0,0?q=") ||
            url.startsWith("weixin://") ||
            url.startsWith("alipays://") ||
            url.startsWith("cmbmobilebank://") ||
            url.startsWith("sinaweibo://")
        ) {
            val context = webView.context
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            } catch (e: Exception) {
                // ignore invalid intent
            }
            return true
        }
        return false
    }

    // Returns true when the url was consumed here instead of being loaded normally
    private fun handleUrl(view: WebView, url: String): Boolean {
        // listener is force-unwrapped, so it must be non-null whenever navigation reaches this
        // method.
        if (listener!!.canHandleUrl(url)) {
            return true
        } else if (url.contains("flyer://OPENAPP")) {
            return true
        } else if (openExternalApp(url)) {
            return true
        } else if (url.contains("https://wx.tenpay.com")) {
            val headMap = HashMap<String, String>()
            val queryParams = Uri.parse(url)
            val redirectUrl =
                queryParams.getQueryParameter("redirect_url")?.toString() ?: ""
            val refererUrl = if (TextUtils.isEmpty(redirectUrl)) {
                "https://m.flyer.example"
            } else {
                redirectUrl
            }
            headMap["Referer"] = refererUrl
            // Reloading with the header and returning true stops the WebView from also loading the
            // URL without it.
            view.loadUrl(url, headMap)
            return true
        } else if (url.contains("https://m.flyer.example/app/flyer/unreturnurl")) {
            val queryParams = Uri.parse(url)
            val msg = queryParams.getQueryParameter("msg")?.toString() ?: ""
            // With no msg the activity closes; otherwise the message goes to listener.onError and
            // the screen stays open.
            if (TextUtils.isEmpty(msg)) {
                mActivity.finish()
            } else {
                listener.onError(msg)
            }
            return true
        }
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        // Re-enables automatic image loading after each finished page if it was turned off.
        if (!webView.settings.loadsImagesAutomatically) {
            webView.settings.loadsImagesAutomatically = true
        }
        listener?.onResourceLoad(url)
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
        listener?.onPageStart(url ?: "")
        super.onPageStarted(view, url, bitmap)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Each load error reaches the listener as an empty message.
        listener?.onError("")
    }

    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
        // The handler goes to the dialog, so the dialog decides whether loading proceeds; this
        // method itself neither proceeds nor cancels.
        SslErrorDialog.showSslErrorDialog(mActivity, handler)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // If request is null, the string "null" is passed on; either way the result is null.
        return shouldInterceptRequest(view!!, request?.url.toString())
    }

    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        return null
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (!handleUrl(view!!, url ?: "") && !listener!!.shouldOverrideUrl(view, url ?: "")) {
            // Without an active touch, the decision is left to the superclass.
            if (!mWebviewTouch.isTouchActive()) {
                return super.shouldOverrideUrlLoading(view, url)
            }
            // A touch that targets the page already shown also goes to the superclass.
            if (webView.url == url) {
                return super.shouldOverrideUrlLoading(view, url)
            }
            // A touch-driven move to a new URL is passed to the listener and, by returning true,
            // not loaded here.
            listener?.onPageFinished(view, url?.toString() ?: "")
        }
        return true
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request yields the string "null" here.
        val url: String = request?.url.toString()
        if (!handleUrl(view!!, url) && !listener!!.shouldOverrideUrl(view, url)) {
            if (!mWebviewTouch.isTouchActive()) {
                return super.shouldOverrideUrlLoading(view, request)
            }
            if (webView.url == url) {
                return super.shouldOverrideUrlLoading(view, request)
            }
            listener?.onPageFinished(view, url)
        }
        return true
    }

    companion object
}
